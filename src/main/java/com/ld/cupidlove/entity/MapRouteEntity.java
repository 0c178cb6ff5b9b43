/*
 * Holds one map route's title, intro, pictures, type, line id, walk count and a user avatar as a
 * Serializable bean. The id and walk count are boxed fields read through int getters, with setters
 * overloaded for int and Integer.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;

public class MapRouteEntity implements Serializable {

    /**
     * walkNum starts at 0, but mapLineId starts null, so getMapLineId throws NullPointerException
     * on unboxing until a line id is set.
     */
    private Integer walkNum = 0;
    private String bgPic;
    private String infoBgPic;
    private String mapIntro;
    private Integer mapLineId;
    private String mapPic;
    private String mapTitle;
    private String mapType;
    private String userAvatar;

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getInfoBgPic() {
        return infoBgPic;
    }

    public void setInfoBgPic(String infoBgPic) {
        this.infoBgPic = infoBgPic;
    }

    public String getMapIntro() {
        return mapIntro;
    }

    public void setMapIntro(String mapIntro) {
        this.mapIntro = mapIntro;
    }

    public int getMapLineId() {
        return mapLineId;
    }

    /**
     * Overloads setMapLineId(Integer): an int argument picks this one, and a boxed or null
     * argument picks the other.
     */
    public void setMapLineId(int mapLineId) {
        this.mapLineId = mapLineId;
    }

    public String getMapPic() {
        return mapPic;
    }

    public void setMapPic(String mapPic) {
        this.mapPic = mapPic;
    }

    public String getMapTitle() {
        return mapTitle;
    }

    public void setMapTitle(String mapTitle) {
        this.mapTitle = mapTitle;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public int getWalkNum() {
        return walkNum;
    }

    public void setWalkNum(int walkNum) {
        this.walkNum = walkNum;
    }

    public void setMapLineId(Integer mapLineId) {
        this.mapLineId = mapLineId;
    }

    /**
     * Accepts null, after which getWalkNum throws when it unboxes the field.
     */
    public void setWalkNum(Integer walkNum) {
        this.walkNum = walkNum;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
