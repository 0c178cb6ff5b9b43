/*
 * Models one entry of a mixed list: a record between a sender and a receiver, with text, pictures,
 * voice or video, goods details and amounts. The itemType set at construction or through
 * setItemType is what getItemType hands to the library's multi-item adapter to pick a layout.
 * Several getters do not return the stored text: avatars become full URLs, the packed voice and
 * video strings are split on semicolons into their parts, and the picture string is split on
 * commas into a list. Setters store values as given, so each conversion runs again on every read.
 */
package com.ld.cupidlove.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainFirstPageEntity extends WitnessInfo implements MultiItemEntity, Serializable {
    /**
     * Item type codes returned by getItemType; a new entry uses TYPE_STYLE_ONE unless the int
     * constructor or setItemType gives another.
     */
    public static final int TYPE_STYLE_ONE = 1;
    public static final int TYPE_STYLE_TWO = 2;
    public static final int TYPE_STYLE_THREE = 3;
    private String id;
    private String type;
    private String loveRecordId;
    private String sendUserAvatar;
    private String recieverUserAvatar;
    private String sendUserName;
    private String recieverUserName;
    private String reamrk;
    private String pic;
    private String address;
    private String createTime;
    private boolean isFirst;
    private BigDecimal amount;
    private int itemType = TYPE_STYLE_ONE;
    private String checkWish;
    private String checkWitness;
    /**
     * voiceUrl and videoUrl may pack two parts separated by a semicolon; the getters below pick a
     * part by its position.
     */
    private String voiceUrl;
    private String videoUrl;
    private String moreAvatar;
    private int countNum;
    /**
     * imgList is filled only by setImgList; getImgList reads pic instead.
     */
    private List<String> imgList;
    private Integer authorUserId;
    private String tableType;
    private String goodsPic;
    private String goodsName;
    /**
     * Starts at zero with scale 2, so getSurplusAmount returns no null until null is set;
     * userMerchantId likewise starts at 0 rather than null.
     */
    private BigDecimal surplusAmount = new BigDecimal("0.00");
    private Integer userMerchantId = 0;
    private BigDecimal starsAmount;

    /**
     * The no-arg constructor yields TYPE_STYLE_ONE, matching the field initializer.
     */
    public MainFirstPageEntity() {
        imgList = new ArrayList<>();
        this.itemType = TYPE_STYLE_ONE;
    }

    public MainFirstPageEntity(int itemType) {
        imgList = new ArrayList<>();
        this.itemType = itemType;
    }

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns starsAmount, which setStarsAmount fills; it is null until then.
     */
    public BigDecimal getStartsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(BigDecimal starsAmount) {
        this.starsAmount = starsAmount;
    }


    public String getLoveRecordId() {
        return loveRecordId;
    }

    public void setLoveRecordId(String loveRecordId) {
        this.loveRecordId = loveRecordId;
    }


    public String getSendUserAvatar() {
        // Prefixes the stored value with a fixed image host; Java string concatenation turns a
        // null value into the text null, so an unset avatar still gives a non-null string.
        return "http://images.example/" + sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public String getRecieverUserAvatar() {
        // Unlike the sender avatar, the stored value goes through StringUtils.getRealPicThumbUrl
        // rather than a fixed prefix.
        return StringUtils.getRealPicThumbUrl(recieverUserAvatar);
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

    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getReamrk() {
        return reamrk;
    }

    public void setReamrk(String reamrk) {
        this.reamrk = reamrk;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public Integer getUserMerchantId() {
        return userMerchantId;
    }

    public void setUserMerchantId(Integer userMerchantId) {
        this.userMerchantId = userMerchantId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(Integer authorUserId) {
        this.authorUserId = authorUserId;
    }


    public String getVideoUrl() {
        // Splits videoUrl on semicolons and uses the second part when there are two or more,
        // otherwise the whole string. For example, stored a;b gives b here and a from getVideoPic,
        // while a value with no semicolon passes whole to getRealUrl in both.
        List<String> imageUrl = AppUtils.getStringToList(videoUrl, ";");
        if (imageUrl.size() >= 2) {
            return StringUtils.getRealUrl(imageUrl.get(1));
        } else {
            return StringUtils.getRealUrl(videoUrl);
        }
    }

    public String getVideoPic() {
        List<String> imageUrl = AppUtils.getStringToList(videoUrl, ";");
        if (imageUrl.size() >= 2) {
            return StringUtils.getRealUrl(imageUrl.get(0));
        } else {
            return StringUtils.getRealUrl(videoUrl);
        }
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        // Takes the first semicolon part, or the whole string when there are fewer than two;
        // getVoiceDuration reads the second part of the same value.
        List<String> imageUrl = AppUtils.getStringToList(voiceUrl, ";");
        if (imageUrl.size() >= 2) {
            return StringUtils.getRealUrl(imageUrl.get(0));
        } else {
            return StringUtils.getRealUrl(voiceUrl);
        }
    }

    public String getVoiceDuration() {
        // Defaults to the text 0, which is kept when voiceUrl is empty or has no second part; for
        // stored a;15 the result is 15. The emptiness check runs before splitting, which the URL
        // getters do not do.
        String duration = "0";
        if (!TextUtils.isEmpty(voiceUrl)) {
            List<String> imageUrl = AppUtils.getStringToList(voiceUrl, ";");
            if (imageUrl.size() >= 2) {
                duration = imageUrl.get(1);
            }
        }
        return duration;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getMoreAvatar() {
        return moreAvatar;
    }

    public void setMoreAvatar(String moreAvatar) {
        this.moreAvatar = moreAvatar;
    }

    public List<String> getImgList() {
        // Built fresh from pic on every call by splitting on commas, so changes to the returned
        // list do not reach pic, and a list passed to setImgList is not what comes back here.
        return AppUtils.getStringToList(getPic(), ",");
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }


    /**
     * The adapter calls this to choose the view type; it returns the value set in the constructor
     * or by setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
