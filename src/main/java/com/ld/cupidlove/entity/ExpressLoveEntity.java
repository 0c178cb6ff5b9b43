/*
 * Carries one love expression, or one commemorative gift's message, as a mutable bean: callers
 * fill it through the setters and then read it back through the getters. Only the four derived
 * getters compute anything. Each one splits a packed media field on ";" every time it is called
 * and picks a part by position. Nothing is cached, so a later setVideoUrl or setVoiceUrl shows up
 * at once in what they return. The class is Serializable, so every field value must be
 * serializable too if the object is written out.
 */
package com.ld.cupidlove.entity;

import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * What a love expression (or a commemorative gift's message) is made of, filled in step by step and
 * sent by LoveBo.addLove or GoodsBo.pubMerchandises. videoUrl holds "cover;video" and voiceUrl
 * "audio;duration" as uploaded.
 */
public class ExpressLoveEntity implements Serializable {
    private String telNo;
    private String nickName;
    private String author;
    private String avatar;
    private String remark;
    /**
     * Primitive, so it reads 0.0 until setLongitude is called; an unset location cannot be told
     * apart from a real zero coordinate.
     */
    private double longitude;
    private double latitude;
    private String address;
    private String showLobby;
    /**
     * Kept as text, not a number, so callers must parse it themselves before doing any arithmetic
     * with it.
     */
    private String splitAmount;
    private String sceneType;
    private String loveMapDynamicPublic;
    private String isPublic;
    private String pic;
    private String videoUrl;
    private String voiceUrl;
    /**
     * Writing this object with Java serialization needs GiftEntity to be Serializable as well
     * whenever this field is set; otherwise the write throws NotSerializableException.
     */
    private GiftEntity giftEntity;
    /**
     * Primitive, so it reads 0 until setNum is called.
     */
    private int num;
    private String userMerchantId;

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShowLobby() {
        return showLobby;
    }

    public void setShowLobby(String showLobby) {
        this.showLobby = showLobby;
    }

    public String getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(String splitAmount) {
        this.splitAmount = splitAmount;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getLoveMapDynamicPublic() {
        return loveMapDynamicPublic;
    }

    public void setLoveMapDynamicPublic(String loveMapDynamicPublic) {
        this.loveMapDynamicPublic = loveMapDynamicPublic;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public GiftEntity getGiftEntity() {
        return giftEntity;
    }

    public void setGiftEntity(GiftEntity giftEntity) {
        this.giftEntity = giftEntity;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUserMerchantId() {
        return userMerchantId;
    }

    public void setUserMerchantId(String userMerchantId) {
        this.userMerchantId = userMerchantId;
    }

    /**
     * The video part of videoUrl, "" when there is none.
     */
    public String getRealVideoUrl() {
        // The video is the second part, so at least two parts are required. For "c.jpg;v.mp4" the
        // parts are [c.jpg, v.mp4], and the result is getRealUrl("v.mp4"). A value with one part,
        // such as "v.mp4", gives "".
        List<String> list = AppUtils.getStringToList(videoUrl, ";");
        return list.size() >= 2 ? StringUtils.getRealUrl(list.get(1)) : "";
    }

    /**
     * The cover part of videoUrl, "" when there is none.
     */
    public String getVideoPic() {
        // Takes the first part, but only when a second part also exists. A lone cover such as
        // "c.jpg" still gives "", just as getRealVideoUrl does.
        List<String> list = AppUtils.getStringToList(videoUrl, ";");
        return list.size() >= 2 ? StringUtils.getRealUrl(list.get(0)) : "";
    }

    /**
     * The audio part of voiceUrl, "" when there is none.
     */
    public String getRealVoiceUrl() {
        List<String> list = AppUtils.getStringToList(voiceUrl, ";");
        // One part is enough here, unlike the video getters. For "a.amr" the result is
        // getRealUrl("a.amr"), while getVoiceDuration for that same value falls back to "0".
        return list.isEmpty() ? "" : StringUtils.getRealUrl(list.get(0));
    }

    /**
     * The seconds part of voiceUrl, "0" when there is none.
     */
    public String getVoiceDuration() {
        List<String> list = AppUtils.getStringToList(voiceUrl, ";");
        // Returned as the raw second part, not passed through getRealUrl. For "a.amr;12" the
        // result is "12".
        return list.size() >= 2 ? list.get(1) : "0";
    }
}
