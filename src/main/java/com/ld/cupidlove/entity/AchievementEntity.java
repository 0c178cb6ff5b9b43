package com.ld.cupidlove.entity;

/**
 * One achievement in the achievement list: its name and icon.
 */
public class AchievementEntity {
    private String name;
    /**
     * The icon address as received; no host is added in this class.
     */
    private String ico;

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }
}
