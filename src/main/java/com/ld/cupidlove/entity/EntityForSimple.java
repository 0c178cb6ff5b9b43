/*
 * Holds many optional values as public fields, read and written directly, with accessors only for
 * the checked flag. Boxed Integer, Boolean and BigDecimal fields stay null when unset. The
 * primitive type and num default to 0.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class EntityForSimple {

    public int type;

    public String userName;

    /**
     * A boxed Integer, so unboxing it in arithmetic throws NullPointerException when it was never
     * set.
     */
    public Integer purchaseNo;

    public BigDecimal cbitProfit;

    public String createTime;

    public BigDecimal amount;

    public String address;
    public String alipayNo;
    public String avatar;
    public String bankNo;

    public String mobile;
    public String nickName;
    public int num;

    public Integer inDirectNum;
    public Integer inDirectPurchaseNo;

    public Boolean isOpened;

    public BigDecimal loveCloudCbit;

    public BigDecimal sumAmount;
    public BigDecimal todayAmount;
    public BigDecimal waitAmount;
    public String weixinNo;
    public BigDecimal profitAmount;

    public BigDecimal subAmount;
    public BigDecimal inDirRmb;
    public BigDecimal inDirCbit;
    public BigDecimal dirRmb;
    public BigDecimal dirCbit;
    public Integer directPurchaseNo;
    public Integer directNum;

    public BigDecimal sureAmount;
    public BigDecimal overAmount;

    public BigDecimal rbmProfit;

    /**
     * Package-private, unlike the other fields, so outside the package it is used through
     * isChecked and setChecked.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Starts at 0 instead of null, so unboxing it is safe until someone sets it to null.
     */
    public Integer yearNum = 0;
}
