package com.ld.cupidlove.model.bean;

/**
 * A system message.
 */
public class MessageListBean {
    private String content;
    /**
     * A raw number; format it before showing it.
     */
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
