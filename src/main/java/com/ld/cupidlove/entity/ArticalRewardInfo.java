/*
 * Holds a boolean reward flag and an amount kept as text, read and written only through plain
 * accessors.
 */
package com.ld.cupidlove.entity;

public class ArticalRewardInfo {

   private boolean reward;
   private String amount;

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
