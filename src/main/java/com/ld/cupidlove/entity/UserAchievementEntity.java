/*
 * Serializable set of counts for merchants, nodes and suppliers, kept twice: once for the user's
 * own totals (the my prefix) and once for the team (the team prefix), each read and written
 * unchanged.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;

public class UserAchievementEntity implements Serializable {


    /**
     * All six fields are primitive ints, so absent values read as 0, never null.
     */
    private int myMerchantTotal;//商户数量
    private int myNodeTotal;//节点数量
    private int mySupplyTotal;//供应商数量

    /**
     * The same three categories for the team; their labels repeat those above, so the prefix is
     * what tells the two sets apart.
     */
    private int teamMerchantTotal;//商户数量
    private int teamNodeTotal;//节点数量
    private int teamSupplyTotal;//供应商数量

    public int getMyMerchantTotal() {
        return myMerchantTotal;
    }

    public void setMyMerchantTotal(int myMerchantTotal) {
        this.myMerchantTotal = myMerchantTotal;
    }

    public int getMyNodeTotal() {
        return myNodeTotal;
    }

    public void setMyNodeTotal(int myNodeTotal) {
        this.myNodeTotal = myNodeTotal;
    }

    public int getMySupplyTotal() {
        return mySupplyTotal;
    }

    public void setMySupplyTotal(int mySupplyTotal) {
        this.mySupplyTotal = mySupplyTotal;
    }

    public int getTeamMerchantTotal() {
        return teamMerchantTotal;
    }

    public void setTeamMerchantTotal(int teamMerchantTotal) {
        this.teamMerchantTotal = teamMerchantTotal;
    }

    public int getTeamNodeTotal() {
        return teamNodeTotal;
    }

    public void setTeamNodeTotal(int teamNodeTotal) {
        this.teamNodeTotal = teamNodeTotal;
    }

    public int getTeamSupplyTotal() {
        return teamSupplyTotal;
    }

    public void setTeamSupplyTotal(int teamSupplyTotal) {
        this.teamSupplyTotal = teamSupplyTotal;
    }
}
