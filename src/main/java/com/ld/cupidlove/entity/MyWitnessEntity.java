/*
 * Holds one witness record on top of the fields it inherits: sender, receiver and user names and
 * avatars, remark, content, goods name, check flags, a group avatar and a count.
 * MainFirstPageEntity shares several of these field names, but the getters here return stored
 * values untouched, so avatars are not turned into URLs. createTime is a long and loveRecordId an
 * int, where MainFirstPageEntity keeps both as Strings.
 */
package com.ld.cupidlove.entity;

/**
 * Extends WitnessInfo, so an instance also carries whatever that superclass holds; nothing here
 * overrides its members.
 */
public class MyWitnessEntity extends WitnessInfo{

    private String type;
    private String checkWish;
    private String checkWitness;
    private String goodsName;
    private String conetnt;
    /**
     * createTime and loveRecordId are primitives, so they read 0, never null, when nothing sets
     * them.
     */
    private long createTime;
    private int loveRecordId;
    private String recieverUserAvatar;
    private String recieverUserName;
    private String remark;
    private String sendUserAvatar;
    private String sendUserName;
    private String userAvatar;
    private String userName;
    /**
     * moreAvatar is kept as one String that nothing here splits into separate avatars, and
     * countNum is stored apart from it.
     */
    private String moreAvatar;
    private int countNum;

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getMoreAvatar() {
        return moreAvatar;
    }

    public void setMoreAvatar(String moreAvatar) {
        this.moreAvatar = moreAvatar;
    }

    public String getCheckWish() {
        return checkWish;
    }

    public void setCheckWish(String checkWish) {
        this.checkWish = checkWish;
    }

    public String getCheckWitness() {
        return checkWitness;
    }

    public void setCheckWitness(String checkWitness) {
        this.checkWitness = checkWitness;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLoveRecordId() {
        return loveRecordId;
    }

    public void setLoveRecordId(int loveRecordId) {
        this.loveRecordId = loveRecordId;
    }

    public String getConetnt() {
        return conetnt;
    }

    public void setConetnt(String conetnt) {
        this.conetnt = conetnt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the raw stored avatar; anything that needs a full URL must build it.
     */
    public String getRecieverUserAvatar() {
        return recieverUserAvatar;
    }

    public void setRecieverUserAvatar(String recieverUserAvatar) {
        this.recieverUserAvatar = recieverUserAvatar;
    }

    public String getRecieverUserName() {
        return recieverUserName;
    }

    public void setRecieverUserName(String recieverUserName) {
        this.recieverUserName = recieverUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * sendUserAvatar likewise comes back as stored, with no host prefix.
     */
    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
