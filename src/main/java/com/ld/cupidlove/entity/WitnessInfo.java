/*
 * Serializable holder for a list of avatar strings, witness and wish counts, witnessed and wished
 * strings, and a BigDecimal splitAmount; every accessor passes its value through unchanged.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WitnessInfo implements Serializable {
    private List<String> avatars;
    private int witnessNum;
    private int wishNum;
    private String witnessed;
    private String wished;

    public String getWished() {
        return wished;
    }

    public void setWished(String wished) {
        this.wished = wished;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public int getWitnessNum() {
        return witnessNum;
    }

    public void setWitnessNum(int witnessNum) {
        this.witnessNum = witnessNum;
    }

    public int getWishNum() {
        return wishNum;
    }

    public void setWishNum(int wishNum) {
        this.wishNum = wishNum;
    }

    public String getWitnessed() {
        return witnessed;
    }

    public void setWitnessed(String witnessed) {
        this.witnessed = witnessed;
    }

    public BigDecimal getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(BigDecimal splitAmount) {
        this.splitAmount = splitAmount;
    }

    /**
     * Declared after its accessors; field order has no effect on how they reach it.
     */
    private BigDecimal splitAmount;
}
