/*
 * Holds one profit record for a user: three int counters, a BigDecimal total, three double profit
 * figures, two long timestamps, a type string and a node count. Every accessor reads or writes a
 * single field with no checks or conversion, so callers get back exactly what was set.
 */
package com.ld.cupidlove.model.bean;

import java.math.BigDecimal;

public class MyPosBean {

    //邀请奖励
    private int invitationReward;
    //供应商返点
    private int supplyCount;
    //上级直推商家
    private int merchantCount;
    /**
     * The only BigDecimal here, so it keeps an exact decimal scale and stays null until set, while
     * the double profit fields below default to 0.0.
     */
    private BigDecimal allProfit;
    /**
     * Both timestamps are raw longs with no unit or zone handling in this class; when unset they
     * read 0.
     */
    private long createTime;
    private double freezeProfit;
    private int id;
    private double raiseProfit;
    /**
     * A free-form String; no fixed set of values is enforced here.
     */
    private String type;
    private long updateTime;
    private int userId;
    private double yesterdayProfit;
    /**
     * Reads zero until set, like the other int counters.
     */
    private int nodeCount;

    public int getInvitationReward() {
        return invitationReward;
    }

    public void setInvitationReward(int invitationReward) {
        this.invitationReward = invitationReward;
    }

    public int getSupplyCount() {
        return supplyCount;
    }

    public void setSupplyCount(int supplyCount) {
        this.supplyCount = supplyCount;
    }

    public int getMerchantCount() {
        return merchantCount;
    }

    public void setMerchantCount(int merchantCount) {
        this.merchantCount = merchantCount;
    }

    public BigDecimal getAllProfit() {
        return allProfit;
    }

    public void setAllProfit(BigDecimal allProfit) {
        this.allProfit = allProfit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getFreezeProfit() {
        return freezeProfit;
    }

    public void setFreezeProfit(double freezeProfit) {
        this.freezeProfit = freezeProfit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getRaiseProfit() {
        return raiseProfit;
    }

    public void setRaiseProfit(double raiseProfit) {
        this.raiseProfit = raiseProfit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setYesterdayProfit(double yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    public void setNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
    }
}
