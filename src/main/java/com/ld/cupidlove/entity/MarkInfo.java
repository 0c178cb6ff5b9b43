/*
 * Holds two text values, rewarded and amount, both package-private, so code in the same package
 * can read them without the getters.
 */
package com.ld.cupidlove.entity;

public class MarkInfo {
    String rewarded;

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    String amount;
}
