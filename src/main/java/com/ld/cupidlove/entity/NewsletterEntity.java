/*
 * Holds one newsflash read-only: a title, its text and when it was created.
 */
package com.ld.cupidlove.entity;

/**
 * One newsflash.
 */
public class NewsletterEntity {
    private String title;
    private String content;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
