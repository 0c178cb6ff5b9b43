/*
 * Holds one system notice read-only, with an int id, a title, the content, a cover and a creation
 * time.
 */
package com.ld.cupidlove.entity;

/**
 * A system notice; cover is a picture path.
 */
public class SystemNoticeEntity {
    private int id;
    private String title;
    private String content;
    /**
     * Kept as a path rather than a ready address.
     */
    private String cover;
    private long createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }
}
