/*
 * Extends Photo with its own ossUrl field, and both overrides read and write that field instead of
 * anything Photo stores.
 */
package com.ld.cupidlove.entity;

import com.mangjikeji.android.photoview.entity.Photo;

public class WindingPhoto extends Photo {
    private String ossUrl;

    @Override
    public String getOssUrl() {
        return ossUrl;
    }

    @Override
    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }
}
