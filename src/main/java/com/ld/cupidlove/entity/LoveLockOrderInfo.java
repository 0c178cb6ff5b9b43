/*
 * Carries one order's data as a bean: a BigDecimal amount, an order number, a scene type and a
 * needPay flag kept as text.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class LoveLockOrderInfo {

    private BigDecimal amount;
    /**
     * needPay is a String, not a boolean, so callers compare its text; it is null until set.
     */
    private String needPay;
    private String orderNo;
    private String sceneType;

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
