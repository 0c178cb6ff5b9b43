/*
 * Aggregates one record built from nested objects and scalar values. It holds a DynamicEntity, two
 * UserInfo objects, a PointsInfo, a play-way name and code pair, a completion time, a hash, two
 * picture references, a stars amount, a user count and text content. All members are plain
 * accessors with no checks, so every reference field may be null.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class BoatEntity {

    private DynamicEntity dynamic;
    /**
     * A primitive long, so an unset value reads as 0.
     */
    private long finishedTime;
    private String hash;
    private String image;
    private UserInfo myUser;
    private String pic;
    private PointsInfo point;
    /**
     * A BigDecimal keeps the decimal amount exact, so compare it with compareTo; equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal starsAmount;
    private UserInfo taUser;
    /**
     * The count is kept as a String, so it must be parsed before any arithmetic or numeric
     * comparison.
     */
    private String markUserNum;//用户数
    private String content;//描述和对话
    private PlayWayInfo playWay;

    public PointsInfo getPoint() {
        return point;
    }

    public void setPoint(PointsInfo point) {
        this.point = point;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public BigDecimal getStarsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(BigDecimal starsAmount) {
        this.starsAmount = starsAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserInfo getMyUser() {
        return myUser;
    }

    public void setMyUser(UserInfo myUser) {
        this.myUser = myUser;
    }

    public UserInfo getTaUser() {
        return taUser;
    }

    public void setTaUser(UserInfo taUser) {
        this.taUser = taUser;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMarkUserNum() {
        return markUserNum;
    }

    public void setMarkUserNum(String markUserNum) {
        this.markUserNum = markUserNum;
    }

    public DynamicEntity getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicEntity dynamic) {
        this.dynamic = dynamic;
    }

    public PlayWayInfo getPlayWay() {
        return playWay;
    }

    public void setPlayWay(PlayWayInfo playWay) {
        this.playWay = playWay;
    }

    /**
     * A non-static inner class, so each PlayWayInfo holds a reference to an enclosing BoatEntity,
     * and code outside needs an outer instance to create one.
     */
    public class PlayWayInfo
    {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }


}
