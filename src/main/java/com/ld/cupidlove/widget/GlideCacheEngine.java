/*
 * A single shared instance that, for a given URL, returns the absolute path of the image cached by
 * ImageCacheUtils. If no cached file exists, it returns an empty string.
 */
package com.ld.cupidlove.widget;

import android.content.Context;

import com.ld.cupidlove.utils.ImageCacheUtils;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * <pre>
 *     desc   : 缓存图片到本地
 * </pre>
 */

public class GlideCacheEngine implements CacheResourcesEngine {
    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        // The empty string is the result when no cache file is found, so callers get a non-null
        // path either way.
        String path = "";
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        if (cacheFile != null) {
            path = cacheFile.getAbsolutePath();
        }
        return path;
    }

    private GlideCacheEngine() {

    }

    /**
     * The null check is repeated inside the class lock so that two threads racing past the first
     * check still create only one instance.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
