package com.ld.cupidlove.entity.game;

/**
 * One watering of my tree, by whom and how much.
 */
public class GameWaterRecordEntity {
    private String userAvatar;
    private String userNickName;
    /**
     * waterNumber is an int count and is 0 when not filled. createTime is a long time value.
     */
    private int waterNumber;
    private long createTime;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getWaterNumber() {
        return waterNumber;
    }

    public long getCreateTime() {
        return createTime;
    }
}
