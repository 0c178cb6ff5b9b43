// Stand-in for the photoview picker module (com.mangjikeji.android.photoview, not served by any registry): only the members this app calls.
package com.mangjikeji.android.photoview.entity;

import java.io.Serializable;

/**
 * A picked photo: the path of its local file, and the OSS key once it is uploaded.
 */
public class Photo implements Serializable {
    private String photoPath;
    private String ossUrl;

    public Photo() {
    }

    public Photo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }
}
