/*
 * Holds three node-related counts from one response: invitationNum, isNodeNum and nodeNum. All are
 * primitive int, so each reads 0 until its setter is called.
 */
package com.ld.cupidlove.entity;

public class NodeStatisticsEntity {

    private int invitationNum;
    private int isNodeNum;
    private int nodeNum;

    public int getInvitationNum() {
        return invitationNum;
    }

    public void setInvitationNum(int invitationNum) {
        this.invitationNum = invitationNum;
    }

    public int getIsNodeNum() {
        return isNodeNum;
    }

    public void setIsNodeNum(int isNodeNum) {
        this.isNodeNum = isNodeNum;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
    }
}
