/*
 * Holds one blessing read-only. It carries both a nested UserInfo and flat avatar and nickName
 * fields for the writer, and both comment and content as text.
 */
package com.ld.cupidlove.entity;

/**
 * A blessing on a love record or dynamic, with who wrote it.
 */
public class WitnessCommentEntity {
    private int id;
    private UserInfo user;
    private String avatar;
    private String nickName;
    private String comment;
    /**
     * Kept apart from comment; the two are separate fields.
     */
    private String content;
    /**
     * wishTime and createTime are separate longs, and either one reads 0 when it is not filled.
     */
    private long wishTime;
    private long createTime;

    public int getId() {
        return id;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public long getWishTime() {
        return wishTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
