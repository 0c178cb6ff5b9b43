package com.ld.cupidlove.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A love article of the community list. The list shows platform news (type 1, the top article)
 * and love witness articles (type 2, every other one) with different rows.
 */
public class MultipleICommunityItemEntity implements MultiItemEntity {
    private String id;
    private String title;
    private String source;
    private String content;
    private String coverImage;
    private String bigCoverImage;
    private int readNum;
    /**
     * publishTime is a long time value and is 0 if never filled.
     */
    private long publishTime;
    private boolean hot;
    /**
     * This defaults to 2, so every article gets a witness row. Only setItemType can make one a
     * platform-news row, type 1, as the top article.
     */
    private int itemType = 2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBigCoverImage() {
        return bigCoverImage;
    }

    public int getReadNum() {
        return readNum;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * It is named getHot rather than isHot, but it still returns the boolean hot.
     */
    public boolean getHot() {
        return hot;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
