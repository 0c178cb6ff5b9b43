/*
 * Holds one withdrawal rule: an amount, an isFull string, a raise value, and the needed and
 * current counts. All accessors pass values through unchanged. An unset amount or raise therefore
 * reaches callers as null, unlike the zero defaults in WalletDetailEntity.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

public class WithdrawRuleEntity {
    private BigDecimal amount;
    private String isFull;
    private BigDecimal raise;
    private int needNum;
    private int currentNum;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public BigDecimal getRaise() {
        return raise;
    }

    public void setRaise(BigDecimal raise) {
        this.raise = raise;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }
}
