/*
 * Read-only holder for one comment. The goods fields and the merchant fields are separate sets, so
 * a reader must use the set that matches the comment's kind; the other set's strings may be null
 * and its rating 0.
 */
package com.ld.cupidlove.entity;

/**
 * A comment on goods (avatar, nickName, grade) or on a merchant (userAvatar, userName, star).
 */
public class CommentEntity {
    private String avatar;
    private String nickName;
    /**
     * A float, so a fractional rating such as 4.5 is kept.
     */
    private float grade;
    private String userAvatar;
    private String userName;
    private float star;
    private long createTime;
    private String content;
    private String pic;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public float getGrade() {
        return grade;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public float getStar() {
        return star;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
