/*
 * Serializable holder of a love gift's sender-entered values, all kept as strings: contact phone,
 * nickname, remark, author, password and stars amount, plus the goods id and order-detail id.
 * Every field except mallOrderDetailId has a setter. That one is only read, so it can only get a
 * value through deserialization or reflection.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * What the sender fills in for a love gift, passed along the gift screens as "CONTENT" and sent by
 * GoodsBo; the order's jsonData holds the same fields.
 */
public class AddGoodsGiftInfo implements Serializable {
    private String telNo;
    private String nickName;
    private String remark;
    private String author;
    private String pwd;
    /**
     * Kept as a string, not a number, so no parsing or rounding happens here, and any check of the
     * amount is left to whoever reads it.
     */
    private String starsAmount;
    private String merchandiseId;
    private String mallOrderDetailId;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getStarsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(String starsAmount) {
        this.starsAmount = starsAmount;
    }

    public String getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public String getMallOrderDetailId() {
        return mallOrderDetailId;
    }
}
