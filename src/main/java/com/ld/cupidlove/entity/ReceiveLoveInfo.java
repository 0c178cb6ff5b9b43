/*
 * Holds one record of love sent from one user to another, with both users' ids, names and avatars,
 * amounts, fees and rates, a transaction hash, timestamps and attached media. Most accessors read
 * and write a field as is. The picture, video and voice getters instead derive their result from
 * packed strings. getPic joins goodsPic and pic with a comma. videoUrl and voiceUrl each hold two
 * parts separated by ';', which AppUtils.getStringToList splits; the getters pick one part and
 * pass addresses through StringUtils.getRealUrl. Setters always store raw input, so splitting
 * happens again on every read.
 */
package com.ld.cupidlove.entity;

import android.text.TextUtils;

import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class ReceiveLoveInfo{

    private Integer id;
    /**
     * Separate from sendAvatar and recieverAvatar further down; each avatar field has its own
     * accessors, and none falls back to another.
     */
    private String sendUserAvatar;
    private String recieverUserAvatar;
    private Integer sendUserId;
    private Integer recieverUserId;
    /**
     * A plain long, so a missing value reads as 0 rather than null; createTime and updateTime
     * behave the same way.
     */
    private long transactionTime;
    private BigDecimal amount;//数量
    private BigDecimal fee;//手续费
    private BigDecimal feeRate;//费率
    private String remark;//    备注
    private String transactionHash;//交易hash
    private String gas;//手续费GAS
    private long createTime;
    private long updateTime;
    private String goodsName;
    private String goodsPic;
    private String recieverUserName;
    private String sendUserName;
    private BigDecimal splitAmount; //本次送花获取令牌数量
    private BigDecimal starsAmount; //用户开通星

    public BigDecimal getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(BigDecimal splitAmount) {
        this.splitAmount = splitAmount;
    }

    public BigDecimal getStarsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(BigDecimal starsAmount) {
        this.starsAmount = starsAmount;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getRecieverUserName() {
        return recieverUserName;
    }

    public void setRecieverUserName(String recieverUserName) {
        this.recieverUserName = recieverUserName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    /**
     * Accessors for the reamrk field, which is distinct from remark; writing one leaves the other
     * unchanged.
     */
    public String getReamrk() {
        return reamrk;
    }

    public void setReamrk(String reamrk) {
        this.reamrk = reamrk;
    }

    private String reamrk;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public BigDecimal getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(BigDecimal feeRate) {
        this.feeRate = feeRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSenderScreenshot() {
        return senderScreenshot;
    }

    public void setSenderScreenshot(String senderScreenshot) {
        this.senderScreenshot = senderScreenshot;
    }

    public String getRecieverScreenshot() {
        return recieverScreenshot;
    }

    public void setRecieverScreenshot(String recieverScreenshot) {
        this.recieverScreenshot = recieverScreenshot;
    }

    /**
     * Exposes the Boolean isFirst as getFirst/setFirst and returns null when it was never set, so
     * unboxing the result into a boolean would throw.
     */
    public Boolean getFirst() {
        return isFirst;
    }

    public void setFirst(Boolean first) {
        isFirst = first;
    }

    private String senderScreenshot;
    private String recieverScreenshot;

    private Boolean isFirst;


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

    private String nickName;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String logo;

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getRecieverAvatar() {
        return recieverAvatar;
    }

    public void setRecieverAvatar(String recieverAvatar) {
        this.recieverAvatar = recieverAvatar;
    }

    private String sendAvatar;
    private String recieverAvatar;

    private String author;


    private String pic;

    /**
     * Without goodsPic, pic is returned unchanged and may be null. With goodsPic, it comes first
     * and pic is appended after a comma only when pic is non-empty: goodsPic "a.jpg" with pic
     * "b.jpg" gives "a.jpg,b.jpg"; with pic null it gives "a.jpg". TextUtils.isEmpty treats null
     * and "" alike.
     */
    public String getPic() {
        if (TextUtils.isEmpty(goodsPic)){
            return pic;
        }else {
            return goodsPic+(TextUtils.isEmpty(pic)?"":","+pic);
        }

    }

    /**
     * Stores only pic, while getPic merges goodsPic at read time, so passing a getPic result back
     * in here would put goodsPic in twice.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;
    private String videoUrl;  //格式：缩略图;视频地址


    /**
     * Expects the packed "address;duration" form; a bare address is still converted by
     * getVoiceUrl, but its duration then reads as "0".
     */
    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * With at least two ';' parts, the second part is the video address: "t.jpg;v.mp4" yields
     * getRealUrl("v.mp4"). With fewer parts the whole string is converted, and getVideoPic returns
     * that same value.
     */
    public String getVideoUrl() {
        List<String> stringToList = AppUtils.getStringToList(videoUrl, ";");
        if (stringToList.size()>=2){
            return StringUtils.getRealUrl(stringToList.get(1));
        }else
        return StringUtils.getRealUrl(videoUrl);
    }

    /**
     * Takes the first part as the thumbnail, so "t.jpg;v.mp4" gives getRealUrl("t.jpg"). Both
     * video getters ignore any parts after the second.
     */
    public String getVideoPic() {
        List<String> stringToList = AppUtils.getStringToList(videoUrl, ";");
        if (stringToList.size()>=2){
            return StringUtils.getRealUrl(stringToList.get(0));
        }else
            return StringUtils.getRealUrl(videoUrl);
    }

    /**
     * Stored raw; both video getters split this value again on every read.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The audio address is the first part, so "a.mp3;15" gives getRealUrl("a.mp3"); a value
     * without ';' is converted whole.
     */
    public String getVoiceUrl() {
        List<String> stringToList = AppUtils.getStringToList(voiceUrl, ";");
        if (stringToList.size()>=2){
            return StringUtils.getRealUrl(stringToList.get(0));
        }else
            return StringUtils.getRealUrl(voiceUrl);

    }

    /**
     * Returns the second part as plain text, neither parsed nor converted ("15" in the example
     * above), and "0" when there are fewer than two parts.
     */
    public String getVoiceDuration() {
        List<String> stringToList = AppUtils.getStringToList(voiceUrl, ";");
        if (stringToList.size()>=2){
            return stringToList.get(1);
        }else
            return "0";
    }

    private String voiceUrl;  //格式：音频地址;时长
}
