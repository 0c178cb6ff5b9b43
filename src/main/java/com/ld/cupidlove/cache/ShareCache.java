/*
 * Stores one ShareData in StringCache as a JSON string under SHARE_DATA and rebuilds it on every
 * read. A missing or empty string yields null instead of an object.
 */
package com.ld.cupidlove.cache;

import android.text.TextUtils;

import com.ld.cupidlove.entity.ShareData;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;

/**
 * 保存分享信息
 */
public class ShareCache extends StringCache {
    private final static String SHARE_DATA="SHARE_DATA";

    public static void putShareData(ShareData shareData) {
        put(SHARE_DATA, JSONUtil.toString(shareData));
    }

    public static ShareData getShareData() {
        String data = get(SHARE_DATA);
        // TextUtils.isEmpty treats null and "" alike, so neither is handed to the JSON parser.
        if (!TextUtils.isEmpty(data)) {
            return JSONUtil.getObj(data, ShareData.class);
        }
        return null;
    }

    public static boolean clean() {
        return remove(SHARE_DATA) && remove(SHARE_DATA);
    }

    /**
     * Parses the stored JSON on each call just to test for null.
     */
    public static boolean isEmpty() {
        return getShareData() == null;
    }
}
