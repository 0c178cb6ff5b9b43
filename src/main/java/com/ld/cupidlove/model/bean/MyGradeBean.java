/*
 * Carries two int node totals, the user's own and the team's, through plain getters and setters;
 * each reads zero until set.
 */
package com.ld.cupidlove.model.bean;

public class MyGradeBean {
    private int myNodeTotal;
    private int teamNodeTotal;

    public int getMyNodeTotal() {
        return myNodeTotal;
    }

    public void setMyNodeTotal(int myNodeTotal) {
        this.myNodeTotal = myNodeTotal;
    }

    public int getTeamNodeTotal() {
        return teamNodeTotal;
    }

    public void setTeamNodeTotal(int teamNodeTotal) {
        this.teamNodeTotal = teamNodeTotal;
    }
}
