/*
 * Pairs a UserInfo with that user's finished count, last mark time as a long and a sort number
 * kept as text. user is null until set, while finishedNum and lastMarkTime read 0.
 */
package com.ld.cupidlove.entity;

public class PointUserInfo {

    private UserInfo user;
    private int finishedNum;
    private long lastMarkTime;
    private String sortNo;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public long getLastMarkTime() {
        return lastMarkTime;
    }

    public void setLastMarkTime(long lastMarkTime) {
        this.lastMarkTime = lastMarkTime;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
