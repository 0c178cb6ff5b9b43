/*
 * Holds one user's crystal totals as a plain bean: five energy amounts, invite and love send and
 * receive counts, and names and avatars for the user and for a paired love side. Values come in
 * only through the setters and go out unchanged through the getters, and no field is worked out
 * from another.
 */
package com.ld.cupidlove.entity;

public class LoveCrystalEntity {

    /**
     * The five energy fields are Integer, so each starts null and its getter can return null; code
     * that unboxes the result into an int needs a non-null value first.
     */
    private Integer sumEnergy;
    private Integer lineEnergy;
    private Integer shareEnergy;
    private Integer gameEnergy;
    private Integer shopEnergy;
    /**
     * The count fields are primitive int, so unlike the energy fields they read 0 until set.
     */
    private int inviteNum;
    /**
     * loveAvatar and loveName are returned as stored, with no URL handling, unlike the avatar
     * getters in MainFirstPageEntity.
     */
    private String loveAvatar;
    private String loveName;
    private int reviceLoveNum;
    private int sendLoveNum;
    /**
     * sumNum is stored as given; nothing here adds reviceLoveNum and sendLoveNum into it.
     */
    private int sumNum;
    private String userAvatar;
    private String userName;

    public Integer getSumEnergy() {
        return sumEnergy;
    }

    public void setSumEnergy(Integer sumEnergy) {
        this.sumEnergy = sumEnergy;
    }

    public Integer getLineEnergy() {
        return lineEnergy;
    }

    public void setLineEnergy(Integer lineEnergy) {
        this.lineEnergy = lineEnergy;
    }

    public Integer getShareEnergy() {
        return shareEnergy;
    }

    public void setShareEnergy(Integer shareEnergy) {
        this.shareEnergy = shareEnergy;
    }

    public Integer getGameEnergy() {
        return gameEnergy;
    }

    public void setGameEnergy(Integer gameEnergy) {
        this.gameEnergy = gameEnergy;
    }

    public Integer getShopEnergy() {
        return shopEnergy;
    }

    public void setShopEnergy(Integer shopEnergy) {
        this.shopEnergy = shopEnergy;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getLoveAvatar() {
        return loveAvatar;
    }

    public void setLoveAvatar(String loveAvatar) {
        this.loveAvatar = loveAvatar;
    }

    public String getLoveName() {
        return loveName;
    }

    public void setLoveName(String loveName) {
        this.loveName = loveName;
    }

    public int getReviceLoveNum() {
        return reviceLoveNum;
    }

    public void setReviceLoveNum(int reviceLoveNum) {
        this.reviceLoveNum = reviceLoveNum;
    }

    public int getSendLoveNum() {
        return sendLoveNum;
    }

    public void setSendLoveNum(int sendLoveNum) {
        this.sendLoveNum = sendLoveNum;
    }

    public int getSumNum() {
        return sumNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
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
