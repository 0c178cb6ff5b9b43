/*
 * An image loader for XPopup that loads each image through GlideUtil, scaled to the screen width.
 * Strings marked as files are passed unchanged, and others go through StringUtils.getRealUrl
 * first. The uri is always cast to String.
 */
package com.ld.cupidlove.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.yalantis.ucrop.util.ScreenUtils;

import java.io.File;

public class CustomXPopupImageLoader implements XPopupImageLoader {

    private Context mContext;
    private Boolean isFile;

    public CustomXPopupImageLoader(Context context, boolean isFile) {
        this.mContext = context;
        this.isFile = isFile;
    }

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        // The flag is fixed at construction, so one loader treats all its images either as local
        // paths or as URLs.
        if (isFile) {
            GlideUtil.showImageWidthRatio(mContext, (String) uri, imageView, ScreenUtils
                    .getScreenWidth(mContext), null);
        } else {
            GlideUtil.showImageWidthRatio(mContext, StringUtils.getRealUrl((String) uri), imageView, ScreenUtils.getScreenWidth(mContext),
                    null);
        }
    }

    /**
     * No file is offered for the image; this always returns null.
     */
    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        return null;
    }
}
