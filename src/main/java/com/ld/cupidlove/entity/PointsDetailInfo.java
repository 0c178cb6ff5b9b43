/*
 * Extends PointsDetailEntity with what the point detail screens need: a tagline, the hash, scene
 * and tag lists, the ways to play, a recommending user, and check-in figures. Everything is
 * read-only.
 */
package com.ld.cupidlove.entity;

import java.util.List;

/**
 * The detail of a check-in point as its detail screens show it.
 */
public class PointsDetailInfo extends PointsDetailEntity {
    private String tagline;
    private String hash;
    /**
     * Has no initializer and no setter, so it is null unless filled; check it before iterating,
     * and do the same for tags and playWays.
     */
    private List<String> scenes;
    private List<String> tags;
    private List<PlayWaysInfo> playWays;
    private UserInfo recommendUser;
    /**
     * Primitive, so it reads false when the data omits it.
     */
    private boolean marked;
    /**
     * Both counts are ints that default to 0, unlike the text count that PunchAddressEntity
     * carries.
     */
    private int pointMarkUserTotalNum;
    private int pointMarkUserTodayNum;

    public String getTagline() {
        return tagline;
    }

    public String getHash() {
        return hash;
    }

    public List<String> getScenes() {
        return scenes;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<PlayWaysInfo> getPlayWays() {
        return playWays;
    }

    public UserInfo getRecommendUser() {
        return recommendUser;
    }

    public boolean isMarked() {
        return marked;
    }

    public int getPointMarkUserTotalNum() {
        return pointMarkUserTotalNum;
    }

    public int getPointMarkUserTodayNum() {
        return pointMarkUserTodayNum;
    }
}
