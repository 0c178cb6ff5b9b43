package com.ld.cupidlove.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds only some corners of the loaded image, by a radius in pixels.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * Part of hashCode and of the disk cache key. Changing it, or renaming a CornerType, makes
     * earlier cached results miss.
     */
    private static final String ID = "com.ld.cupidlove.utils.GlideRoundedCornersTransform";

    /**
     * Which corners are rounded. TOP and TOP_LEFT_TOP_RIGHT both round the two top corners.
     */
    public enum CornerType {
        TOP, TOP_LEFT_TOP_RIGHT
    }

    private final int radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result has the source's size; outWidth and outHeight are not used. A pool bitmap
        // from get, unlike getDirty, starts cleared, so the area outside the rounded shape stays
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A reused bitmap may carry hasAlpha false, which would draw the cleared corners opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A rounded rectangle over the whole image, then the bottom part drawn square again, so
        // only the top corners stay round.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Math.min keeps the square part inside the image when the radius is taller than it.
        canvas.drawRect(new RectF(0, Math.min(radius, height), width, height), paint);
        return result;
    }

    /**
     * equals, hashCode and updateDiskCacheKey must all use radius and cornerType. Otherwise Glide
     * serves a cached image made with another radius.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return other.radius == radius && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 20 with TOP adds ID + "20TOP".
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
