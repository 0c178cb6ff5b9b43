/*
 * Holds four BigDecimal amounts. Each getter returns its amount with trailing zeros stripped, so
 * the stored value keeps its scale and callers get the shortest form. Each amount has to be set
 * before its getter is called.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class FreezeEntity {

    /**
     * merchantFreeAmount : 0
     * nodeFreeAmount : 0
     * supplyFreeAmount : 0
     * tocashFreeAmount : 0
     */

    private BigDecimal merchantFreeAmount;
    private BigDecimal nodeFreeAmount;
    private BigDecimal supplyFreeAmount;
    private BigDecimal tocashFreeAmount;

    public BigDecimal getMerchantFreeAmount() {
        // stripTrailingZeros turns 10.500 into 10.5 but 100 into 1E+2, so use toPlainString to
        // display the result; on a null field this call throws NullPointerException.
        return merchantFreeAmount.stripTrailingZeros();
    }

    public void setMerchantFreeAmount(BigDecimal merchantFreeAmount) {
        this.merchantFreeAmount = merchantFreeAmount;
    }

    public BigDecimal getNodeFreeAmount() {
        return nodeFreeAmount.stripTrailingZeros();
    }

    public void setNodeFreeAmount(BigDecimal nodeFreeAmount) {
        this.nodeFreeAmount = nodeFreeAmount;
    }

    public BigDecimal getSupplyFreeAmount() {
        return supplyFreeAmount.stripTrailingZeros();
    }

    public void setSupplyFreeAmount(BigDecimal supplyFreeAmount) {
        this.supplyFreeAmount = supplyFreeAmount;
    }

    public BigDecimal getTocashFreeAmount() {
        return tocashFreeAmount.stripTrailingZeros();
    }

    public void setTocashFreeAmount(BigDecimal tocashFreeAmount) {
        this.tocashFreeAmount = tocashFreeAmount;
    }
}
