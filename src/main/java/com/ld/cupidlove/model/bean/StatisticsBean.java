/*
 * Carries two int counts, an overall count and a node count, each with a plain getter and setter
 * and each zero until set.
 */
package com.ld.cupidlove.model.bean;

public class StatisticsBean {
    private int allCount;
    private int nodeCount;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    public void setNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
    }
}
