package com.ld.cupidlove.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One dynamic of the love map: a check-in message, a love lock, a love expression or a love boat,
 * as playWay says. Each kind names its two people through its own pair of users: sendUser and
 * receiveUser for an expression, fromUser and toUser for a lock, myUser and taUser for a boat, and
 * user alone for a message.
 */
public class DynamicEntity implements MultiItemEntity, Serializable {
    private String id;
    private String dynamicId;
    private String playWay;
    private String pointId;
    private String pointName;
    private DynamicEntity point;
    private UserInfo user;
    private UserInfo sendUser;
    private UserInfo receiveUser;
    private UserInfo fromUser;
    private UserInfo toUser;
    private UserInfo myUser;
    private UserInfo taUser;
    private String content;
    private String remark;
    private String image;
    private String pic;
    private String videoUrl;
    private String voiceUrl;
    private long createTime;
    private BigDecimal starsAmount;
    private BigDecimal splitAmount;
    private String showStatus;
    private WitnessInfo witness;

    public String getId() {
        return id;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getPlayWay() {
        return playWay;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public DynamicEntity getPoint() {
        return point;
    }

    public UserInfo getUser() {
        return user;
    }

    public UserInfo getSendUser() {
        return sendUser;
    }

    public UserInfo getReceiveUser() {
        return receiveUser;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public UserInfo getMyUser() {
        return myUser;
    }

    public UserInfo getTaUser() {
        return taUser;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getImage() {
        return image;
    }

    public String getPic() {
        return pic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getStarsAmount() {
        return starsAmount;
    }

    public BigDecimal getSplitAmount() {
        return splitAmount;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public WitnessInfo getWitness() {
        return witness;
    }

    /**
     * The pictures of pic, which holds them separated by ",".
     */
    public List<String> getImgList() {
        // Entries are passed on as split, with no host added, unlike the video and voice getters.
        return AppUtils.getStringToList(pic, ",");
    }

    /**
     * videoUrl holds "cover;video": this is the video, or the whole value when there is no ";".
     */
    public String getVideoUrl() {
        // Example: "a.jpg;b.mp4" gives b.mp4 with the host added. A value with no ";" is taken as
        // the video itself, so getVideoPic then returns the same address.
        List<String> list = AppUtils.getStringToList(videoUrl, ";");
        // The check is >= 2 rather than == 2, so anything after a second ";" is ignored.
        if (list.size() >= 2) {
            return StringUtils.getRealUrl(list.get(1));
        }
        return StringUtils.getRealUrl(videoUrl);
    }

    /**
     * The cover part of "cover;video", or the whole value when there is no ";".
     */
    public String getVideoPic() {
        List<String> list = AppUtils.getStringToList(videoUrl, ";");
        if (list.size() >= 2) {
            return StringUtils.getRealUrl(list.get(0));
        }
        return StringUtils.getRealUrl(videoUrl);
    }

    /**
     * voiceUrl holds "audio;duration": this is the audio, or the whole value when there is no ";".
     */
    public String getVoiceUrl() {
        // Here the file comes first, the reverse of videoUrl. For example, "v.mp3;12" gives v.mp3,
        // with duration "12".
        List<String> list = AppUtils.getStringToList(voiceUrl, ";");
        if (list.size() >= 2) {
            return StringUtils.getRealUrl(list.get(0));
        }
        return StringUtils.getRealUrl(voiceUrl);
    }

    /**
     * The seconds part of "audio;duration", "0" when there is none.
     */
    public String getVoiceDuration() {
        List<String> list = AppUtils.getStringToList(voiceUrl, ";");
        // The duration is returned as text and is not checked to be a number.
        return list.size() >= 2 ? list.get(1) : "0";
    }

    /**
     * The row type follows playWay: 1 check-in message, 2 love lock, 3 love expression (also on
     * the love wall), 5 love boat; any other kind is -1.
     */
    @Override
    public int getItemType() {
        // The constant goes first so that a null playWay falls through to -1 instead of throwing.
        if ("MESSAGE_MARK".equals(playWay)) {
            return 1;
        } else if ("LOVE_LOCK".equals(playWay)) {
            return 2;
        } else if ("LOVE".equals(playWay) || "LOVE_WALL".equals(playWay)) {
            // LOVE_WALL shares type 3 with LOVE, so both use the expression row.
            return 3;
        } else if ("LOVE_BOAT".equals(playWay)) {
            // 4 is not used. A BaseMultiItemQuickAdapter matches these numbers to layouts, so
            // changing one moves that kind to another row.
            return 5;
        }
        return -1;
    }
}
