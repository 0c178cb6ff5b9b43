package com.ld.cupidlove.entity;

/**
 * A paid love lock and its two people.
 */
public class LoveLockEntity {
    private String id;
    /**
     * fromUser and toUser are null until assigned. Check both before reading their fields.
     */
    private UserInfo fromUser;
    private UserInfo toUser;

    public String getId() {
        return id;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public UserInfo getToUser() {
        return toUser;
    }
}
