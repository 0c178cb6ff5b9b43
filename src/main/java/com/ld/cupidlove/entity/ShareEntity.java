package com.ld.cupidlove.entity;

import java.math.BigDecimal;

/**
 * A reward for someone I invited.
 */
public class ShareEntity {
    /**
     * The invited person's name, which is the row's label.
     */
    private String receiveUserName;
    private BigDecimal amount;
    private long createTime;

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
