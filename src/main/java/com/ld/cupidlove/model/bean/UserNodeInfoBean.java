/*
 * Holds a node's name with two double amounts, daysProfit and posBond, each read and written
 * directly; the doubles read 0.0 and the name null until set.
 */
package com.ld.cupidlove.model.bean;

public class UserNodeInfoBean {

    private double daysProfit;
    private String nodeName;
    private double posBond;

    public double getDaysProfit() {
        return daysProfit;
    }

    public void setDaysProfit(double daysProfit) {
        this.daysProfit = daysProfit;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public double getPosBond() {
        return posBond;
    }

    public void setPosBond(double posBond) {
        this.posBond = posBond;
    }
}
