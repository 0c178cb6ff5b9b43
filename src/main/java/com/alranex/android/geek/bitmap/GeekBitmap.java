package com.alranex.android.geek.bitmap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into ImageViews through Glide; the source may be a URL, a "file://" path, a file
 * path or a drawable resource.
 */
public class GeekBitmap {

    public static void display(Context context, ImageView imageView, String url) {
        // Glide loads only on the main thread; callers such as upload callbacks run on others.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> display(context, imageView, url));
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * With original true the image is decoded at its own size instead of the view's, so views
     * that size themselves to the picture (wrap_content, adjustViewBounds) get the full image.
     */
    public static void display(Context context, ImageView imageView, String url, boolean original) {
        if (original) {
            display(context, imageView, url, new RequestOptions().override(Target.SIZE_ORIGINAL));
        } else {
            display(context, imageView, url);
        }
    }

    public static void display(Context context, ImageView imageView, String url, RequestOptions options) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> display(context, imageView, url, options));
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
