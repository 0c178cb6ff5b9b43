package com.ld.cupidlove.entity;

import java.math.BigDecimal;

/**
 * The total of locked stars still to be released.
 */
public class LockedTotalEntity {
    /**
     * A BigDecimal keeps the locked total exact. It is null until assigned.
     */
    private BigDecimal amountCbit;

    public BigDecimal getAmountCbit() {
        return amountCbit;
    }
}
