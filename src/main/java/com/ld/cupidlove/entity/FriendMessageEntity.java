/*
 * Holds one received friend message, read-only. There are no setters, so its fields keep whatever
 * values they were filled with.
 */
package com.ld.cupidlove.entity;

/**
 * A message a friend sent to me.
 */
public class FriendMessageEntity {
    private String avatar;
    private String nickName;
    private String content;
    private long createTime;
    /**
     * Primitive, so it defaults to false; a message built without setting it reads as unread.
     */
    private boolean alreadyRead;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isAlreadyRead() {
        return alreadyRead;
    }
}
