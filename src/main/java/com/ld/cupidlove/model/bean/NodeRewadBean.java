package com.ld.cupidlove.model.bean;

import java.math.BigDecimal;

/**
 * A mining reward.
 */
public class NodeRewadBean {
    private String remark;
    /**
     * BigDecimal so reward amounts add up exactly.
     */
    private BigDecimal amount;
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
