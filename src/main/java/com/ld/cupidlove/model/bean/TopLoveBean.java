/*
 * Pairs a sender's avatar and snedName with a receiver's avatar and name, plus two double amounts
 * and a time description held as text. Fields are set and read as they are, with no formatting or
 * validation.
 */
package com.ld.cupidlove.model.bean;

public class TopLoveBean {

    /**
     * loveAmount and userAmount are separate doubles; the bean does not derive either one from the
     * other.
     */
    private double loveAmount;
    private String recieverAvatar;
    private String recieverName;
    private String sendAvatar;
    private String snedName;
    /**
     * Already text, so any ordering or date arithmetic must happen before this value is set.
     */
    private String timeDesc;
    private double userAmount;

    public double getLoveAmount() {
        return loveAmount;
    }

    public void setLoveAmount(double loveAmount) {
        this.loveAmount = loveAmount;
    }

    public String getRecieverAvatar() {
        return recieverAvatar;
    }

    public void setRecieverAvatar(String recieverAvatar) {
        this.recieverAvatar = recieverAvatar;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getSnedName() {
        return snedName;
    }

    public void setSnedName(String snedName) {
        this.snedName = snedName;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public double getUserAmount() {
        return userAmount;
    }

    public void setUserAmount(double userAmount) {
        this.userAmount = userAmount;
    }
}
