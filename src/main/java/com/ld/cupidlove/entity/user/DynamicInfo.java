/*
 * Holds one feed item as a serializable bean, with plain getters and setters for ids, text,
 * picture, several UserInfo roles, a WitnessInfo and two BigDecimal amounts. The media fields work
 * differently: videoUrl and voiceUrl each pack two values in one string. Their getters split that
 * string on ';' and pick an entry by position instead of returning the stored text. Each media URL
 * getter passes its pick through StringUtils.getRealUrl before returning it.
 */
package com.ld.cupidlove.entity.user;

import android.text.TextUtils;

import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.WitnessInfo;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DynamicInfo implements Serializable {

    private String id;

    private String dynamicId;

    private long createTime;

    private String remark;

    private String pic;

    private String videoUrl;

    private String voiceUrl;

    private String playWay;

    private UserInfo myUser;

    private WitnessInfo witness;

    private UserInfo taUser;

    private String showStatus;

    private BigDecimal starsAmount;

    private BigDecimal splitAmount;

    private UserInfo fromUser;

    private UserInfo toUser;

    private UserInfo sendUser;

    private UserInfo receiveUser;



    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public WitnessInfo getWitness() {
        return witness;
    }

    public void setWitness(WitnessInfo witness) {
        this.witness = witness;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public String getPlayWay() {
        return playWay;
    }

    public void setPlayWay(String playWay) {
        this.playWay = playWay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        // Splits videoUrl on ';'. With two or more entries the second one is returned, so a stored
        // "cover.jpg;clip.mp4" yields "clip.mp4" here and "cover.jpg" from getVideoPic. With fewer
        // entries the whole stored string is used, so getVideoUrl and getVideoPic then return the
        // same value.
        List<String> list = AppUtils.getStringToList(videoUrl,";");
        String url;
        if (list.size() >= 2) {
            url = list.get(1);
            return StringUtils.getRealUrl(url);
        }
        return StringUtils.getRealUrl(videoUrl);
    }

    public String getVideoPic() {
        // Mirrors getVideoUrl but takes entry 0 instead of entry 1. The picture part must come
        // first in the stored string for the two getters to return different values.
        List<String> list = AppUtils.getStringToList(videoUrl,";");
        String url;
        if (list.size() >= 2) {
            url = list.get(0);
            return StringUtils.getRealUrl(url);
        }
        return StringUtils.getRealUrl(videoUrl);
    }
    /**
     * Stores the packed string as given. The split is redone on every read in the getters.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        // Voice uses the same packing: entry 0 is returned here, and entry 1 is read by
        // getVoiceDuration.
        List<String> list = AppUtils.getStringToList(voiceUrl,";");
        String url;
        if (list.size() >= 2) {
            url = list.get(0);
            return StringUtils.getRealUrl(url);
        }
        return StringUtils.getRealUrl(voiceUrl);
    }

    public String getVoiceDuration() {
        // Stays "0" when voiceUrl is null or empty or has fewer than two entries. Otherwise entry
        // 1 is returned as text without being parsed, e.g. "a.mp3;15" gives "15".
        String duration = "0";
        if (!TextUtils.isEmpty(voiceUrl)) {
            List<String> list = AppUtils.getStringToList(voiceUrl,";");
            if (list.size() >= 2) {
                duration = list.get(1);
            }
        }
        return duration;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public BigDecimal getStarsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(BigDecimal starsAmount) {
        this.starsAmount = starsAmount;
    }

    public BigDecimal getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(BigDecimal splitAmount) {
        this.splitAmount = splitAmount;
    }

    public UserInfo getSendUser() {
        return sendUser;
    }

    public void setSendUser(UserInfo sendUser) {
        this.sendUser = sendUser;
    }

    public UserInfo getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(UserInfo receiveUser) {
        this.receiveUser = receiveUser;
    }
}
