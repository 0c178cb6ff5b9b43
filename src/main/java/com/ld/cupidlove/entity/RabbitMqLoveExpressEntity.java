/*
 * Serializable carrier for one love-express event between a sender and a receiver: a record id,
 * both users' ids, nick names and avatars, an amount, a goods name and picture, a love level and a
 * count. Setters store what they are given. Most getters return the stored field unchanged. The
 * three picture getters are the exception: they pass the stored path through
 * StringUtils.getRealPicThumbUrl, so readers see the converted value while the field keeps the raw
 * one.
 */
package com.ld.cupidlove.entity;

import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class RabbitMqLoveExpressEntity implements Serializable {

    private Integer loveRecordId;

    private Integer sendUserId;
    private Integer recieverUserId;

    /**
     * Starts at zero rather than null, so an instance whose amount was never set reads as
     * BigDecimal.ZERO; setAmount can still store null.
     */
    private BigDecimal amount= BigDecimal.ZERO;

    private String sendNickName;
    private String recieverNickName;


    public Integer getLoveRecordId() {
        return loveRecordId;
    }

    public void setLoveRecordId(Integer loveRecordId) {
        this.loveRecordId = loveRecordId;
    }

    public Integer getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(Integer sendUserId) {
        this.sendUserId = sendUserId;
    }

    public Integer getRecieverUserId() {
        return recieverUserId;
    }

    public void setRecieverUserId(Integer recieverUserId) {
        this.recieverUserId = recieverUserId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * These avatar fields are only exposed through converting getters, while their setters take
     * the raw path.
     */
    private String sendAvatar;
    private String recieverAvatar;

    public String getSendNickName() {
        return sendNickName;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public String getRecieverNickName() {
        return recieverNickName;
    }

    public void setRecieverNickName(String recieverNickName) {
        this.recieverNickName = recieverNickName;
    }

    public String getSendAvatar() {
        // The conversion runs on every read; the field itself is never rewritten.
        return StringUtils.getRealPicThumbUrl(sendAvatar);
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getRecieverAvatar() {
        return StringUtils.getRealPicThumbUrl(recieverAvatar);
    }

    public void setRecieverAvatar(String recieverAvatar) {
        this.recieverAvatar = recieverAvatar;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        // Same conversion as the avatar getters, applied to the stored goods picture path.
        return StringUtils.getRealPicThumbUrl(goodsPic);
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    private String goodsName;

    private String goodsPic;

    public Integer getLoveLevel() {
        return loveLevel;
    }

    public void setLoveLevel(Integer loveLevel) {
        this.loveLevel = loveLevel;
    }

    private Integer loveLevel;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }


    private Integer num;


}
