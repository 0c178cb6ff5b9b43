/*
 * Holds two BigDecimal amounts and a creation time. The time is a primitive long that reads 0 when
 * unset.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class ExchangeRecordEntity {

    private BigDecimal amount;
    private BigDecimal starsAmount;
    private long createTime;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getStarsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(BigDecimal starsAmount) {
        this.starsAmount = starsAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
