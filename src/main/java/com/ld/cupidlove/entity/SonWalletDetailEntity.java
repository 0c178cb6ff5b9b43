/*
 * Holds one row of the income lists, read-only. The same shape serves node, merchant, supplier and
 * share rows, so each list reads only the fields that apply to it.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

/**
 * A row of the node, merchant, supplier or share income lists; inType is "income" for money in.
 */
public class SonWalletDetailEntity {
    /**
     * A String, so compare it with equals, not ==.
     */
    private String inType;
    /**
     * BigDecimal; use compareTo, since equals also compares scale.
     */
    private BigDecimal amount;
    private String remark;
    private String nickName;
    private String avatar;
    private String telNo;
    /**
     * Present for rows that name a shop; other rows may leave it null.
     */
    private String shopName;
    private long createTime;

    public String getInType() {
        return inType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTelNo() {
        return telNo;
    }

    public String getShopName() {
        return shopName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
