/*
 * Fetches the local file Glide caches for an image URL, blocking the calling thread until the
 * download finishes. Both methods print the exception and return null on any failure.
 */
package com.ld.cupidlove.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 获取图片的缓存文件，需在后台线程中调用
 */

public class ImageCacheUtils {
    /**
     * 4.x的获取缓存的方法
     */
    public static File getCacheFileTo4x(Context context, String imgUrl) {
        try {
            // downloadOnly requests the source file, and submit().get() waits for it, so calling
            // this on the main thread blocks that thread.
            File file = Glide.with(context)
                    .downloadOnly()
                    .load(imgUrl)
                    .submit()
                    .get();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 3.x的获取缓存的方法
     */
    public static File getCacheFileTo3x(Context context, String imgUrl) {
        try {
            // This variant sizes the download at Target.SIZE_ORIGINAL in both dimensions and waits
            // on the FutureTarget in the same way.
            FutureTarget<File> future = Glide.with(context)
                    .load(imgUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            File cacheFile = future.get();
            return cacheFile;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
