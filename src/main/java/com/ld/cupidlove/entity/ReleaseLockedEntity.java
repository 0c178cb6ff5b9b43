package com.ld.cupidlove.entity;

import java.math.BigDecimal;

/**
 * A release of locked stars, a row of the locked-release list (item_release_locked_list: name,
 * time, amount).
 */
public class ReleaseLockedEntity {
    private String remark;
    private BigDecimal amount;
    /**
     * createTime is a long time value and is 0 if never filled. amount is null until assigned.
     */
    private long createTime;

    public String getRemark() {
        return remark;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
