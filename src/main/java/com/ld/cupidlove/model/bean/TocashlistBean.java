package com.ld.cupidlove.model.bean;

import java.math.BigDecimal;

/**
 * A withdrawal and its review state.
 */
public class TocashlistBean {
    private String address;
    /**
     * BigDecimal keeps the withdrawn amount exact.
     */
    private BigDecimal amount;
    /**
     * Text, so compare it as text rather than as a number.
     */
    private String auditStatus;
    private long createTime;

    public String getAddress() {
        return address;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public long getCreateTime() {
        return createTime;
    }
}
