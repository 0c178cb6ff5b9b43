/*
 * Holds one serializable snapshot of the game's main state. It keeps string flags such as isAuth,
 * isTree, isNeedWatering and isUserTreeFinish, watering and notice strings, and a long last update
 * time. It also keeps integer love and water-drop counts, a user love tree id and a watering
 * count. Three numbered needWaterDrop values share suffixes with three treePic strings. Every
 * accessor returns or stores its field unchanged, so no method checks the values against each
 * other.
 */
package com.ld.cupidlove.entity.game;

import java.io.Serializable;

public class GameMainInfo implements Serializable {
    /**
     * The is-prefixed fields are Strings, not booleans, so any test on them is a text comparison
     * and an unset one is null.
     */
    private String isAuth;
    private String isTree;
    private String isNeedWatering;
    private long lastUpdateTime;
    private String userWatering;
    private String loveWatering;
    private String loveName;
    private String isUserTreeFinish;
    private String userNotice;

    public String getUserNotice() {
        return userNotice;
    }

    public void setUserNotice(String userNotice) {
        this.userNotice = userNotice;
    }

    public String getLoveName() {
        return loveName;
    }

    public void setLoveName(String loveName) {
        this.loveName = loveName;
    }

    public String getIsUserTreeFinish() {
        return isUserTreeFinish;
    }

    public void setIsUserTreeFinish(String isUserTreeFinish) {
        this.isUserTreeFinish = isUserTreeFinish;
    }

    /**
     * These ints default to 0 when never set, so a 0 cannot be told apart from a value that was
     * never supplied.
     */
    private int loveValue;
    private int waterDropValue;
    private int receiveDrop;
    /**
     * Kept as three separate fields rather than an array, so code that picks a stage by number
     * must switch on it, and adding a fourth stage means new fields and accessors here.
     */
    private int needWaterDropOne;
    private int needWaterDropTwo;
    private int needWaterDropThree;
    private int waterDrop;
    private int userLoveTreeId;
    private int wateringNum;
    /**
     * Stored as given with no URL conversion, unlike UserInfo.getAvatar, which passes its value
     * through StringUtils.
     */
    private String treePicOne;
    private String treePicTwo;
    private String treePicThree;



    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getIsTree() {
        return isTree;
    }

    public void setIsTree(String isTree) {
        this.isTree = isTree;
    }

    public String getIsNeedWatering() {
        return isNeedWatering;
    }

    public void setIsNeedWatering(String isNeedWatering) {
        this.isNeedWatering = isNeedWatering;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getReceiveDrop() {
        return receiveDrop;
    }

    public void setReceiveDrop(int receiveDrop) {
        this.receiveDrop = receiveDrop;
    }

    public String getUserWatering() {
        return userWatering;
    }

    public void setUserWatering(String userWatering) {
        this.userWatering = userWatering;
    }

    public String getLoveWatering() {
        return loveWatering;
    }

    public void setLoveWatering(String loveWatering) {
        this.loveWatering = loveWatering;
    }

    public int getLoveValue() {
        return loveValue;
    }

    public void setLoveValue(int loveValue) {
        this.loveValue = loveValue;
    }

    public int getWaterDropValue() {
        return waterDropValue;
    }

    public void setWaterDropValue(int waterDropValue) {
        this.waterDropValue = waterDropValue;
    }

    public int getNeedWaterDropOne() {
        return needWaterDropOne;
    }

    public void setNeedWaterDropOne(int needWaterDropOne) {
        this.needWaterDropOne = needWaterDropOne;
    }

    public int getNeedWaterDropTwo() {
        return needWaterDropTwo;
    }

    public void setNeedWaterDropTwo(int needWaterDropTwo) {
        this.needWaterDropTwo = needWaterDropTwo;
    }

    public int getNeedWaterDropThree() {
        return needWaterDropThree;
    }

    public void setNeedWaterDropThree(int needWaterDropThree) {
        this.needWaterDropThree = needWaterDropThree;
    }

    public int getWaterDrop() {
        return waterDrop;
    }

    public void setWaterDrop(int waterDrop) {
        this.waterDrop = waterDrop;
    }

    public int getUserLoveTreeId() {
        return userLoveTreeId;
    }

    public void setUserLoveTreeId(int userLoveTreeId) {
        this.userLoveTreeId = userLoveTreeId;
    }

    public int getWateringNum() {
        return wateringNum;
    }

    public void setWateringNum(int wateringNum) {
        this.wateringNum = wateringNum;
    }

    public String getTreePicOne() {
        return treePicOne;
    }

    public void setTreePicOne(String treePicOne) {
        this.treePicOne = treePicOne;
    }

    public String getTreePicTwo() {
        return treePicTwo;
    }

    public void setTreePicTwo(String treePicTwo) {
        this.treePicTwo = treePicTwo;
    }

    public String getTreePicThree() {
        return treePicThree;
    }

    public void setTreePicThree(String treePicThree) {
        this.treePicThree = treePicThree;
    }
}
