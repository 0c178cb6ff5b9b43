/*
 * Plain mutable holder for one crystal summary: four Integer counters that start at zero, the
 * sender's and receiver's avatar and name, a state string and a love energy name. It has no logic
 * of its own; each getter returns its field as stored and each setter overwrites it, so every
 * value comes from whoever fills the object.
 */
package com.ld.cupidlove.entity.main;

public class DefaultCrystalEntity {
    /**
     * The four counters start at 0 rather than null, so a getter returns 0 until a setter runs; a
     * setter can still store null, and auto-unboxing that null into an int would throw.
     */
    private Integer loveCount=0;
    private Integer goodsCount=0;
    private Integer playCount=0;
    private Integer loveEnergy=0;
    private String sendUserAvatar;
    private String recieverUserAvatar;
    private String sendUserName;
    private String recieverUserName;
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public String getRecieverUserAvatar() {
        return recieverUserAvatar;
    }

    public void setRecieverUserAvatar(String recieverUserAvatar) {
        this.recieverUserAvatar = recieverUserAvatar;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getRecieverUserName() {
        return recieverUserName;
    }

    public void setRecieverUserName(String recieverUserName) {
        this.recieverUserName = recieverUserName;
    }

    public Integer getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(Integer loveCount) {
        this.loveCount = loveCount;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    public Integer getLoveEnergy() {
        return loveEnergy;
    }

    public void setLoveEnergy(Integer loveEnergy) {
        this.loveEnergy = loveEnergy;
    }

    /**
     * Declared after the accessors but still an ordinary instance field; it starts null, unlike
     * the counters above.
     */
    private String loveEnergyName;

    public String getLoveEnergyName() {
        return loveEnergyName;
    }

    public void setLoveEnergyName(String loveEnergyName) {
        this.loveEnergyName = loveEnergyName;
    }
}
