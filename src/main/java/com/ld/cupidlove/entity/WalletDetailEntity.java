/*
 * Holds one wallet record: amount, fee, nickname, time, type and inType codes, address and
 * sonRemark. The amount and fee getters normalise on read, returning zero for null and stripping
 * trailing zeros, while every other getter returns its field as stored.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class WalletDetailEntity {
    private BigDecimal amount;
    private BigDecimal fee;
    private String nickName;
    private long time;
    private String type;
    private String inType;
    private String address;
    private String sonRemark;

    public String getSonRemark() {
        return sonRemark;
    }

    public void setSonRemark(String sonRemark) {
        this.sonRemark = sonRemark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInType() {
        return inType;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns a new value on each call and leaves the field untouched; 2.50 reads as 2.5 and 10
     * reads as 1E+1, so plain digits need toPlainString.
     */
    public BigDecimal getAmount() {
        if (amount == null)
            return new BigDecimal(0).stripTrailingZeros();
        return amount.stripTrailingZeros();
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Follows the same null-to-zero and stripping rule as getAmount.
     */
    public BigDecimal getFee() {
        if (fee == null)
            return new BigDecimal(0).stripTrailingZeros();
        return fee.stripTrailingZeros();
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }
}
