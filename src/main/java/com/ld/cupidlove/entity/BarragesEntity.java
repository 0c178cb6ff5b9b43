package com.ld.cupidlove.entity;

/**
 * One barrage line shown over a place; the last id of a page is the cursor for the next.
 */
public class BarragesEntity {
    /**
     * Keep it exactly as received, since it becomes the cursor for the next page.
     */
    private String id;
    private String nickName;
    private String content;

    public String getId() {
        return id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
