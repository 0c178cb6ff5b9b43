/*
 * Holds two invitation figures, a count and a summed amount, both plain ints, so unset values read
 * as 0.
 */
package com.ld.cupidlove.entity;

public class StatisticeEntity {

    private int invitaionCount;
    /**
     * Declared as int, so this sum can only hold whole amounts.
     */
    private int invitaionSumAmount;

    public int getInvitaionCount() {
        return invitaionCount;
    }

    public void setInvitaionCount(int invitaionCount) {
        this.invitaionCount = invitaionCount;
    }

    public int getInvitaionSumAmount() {
        return invitaionSumAmount;
    }

    public void setInvitaionSumAmount(int invitaionSumAmount) {
        this.invitaionSumAmount = invitaionSumAmount;
    }
}
