/*
 * Decodes the four like pictures into bitmaps once per call and returns a provider that hands back
 * one of those same bitmaps on each request, picked uniformly at random.
 */
package com.ld.cupidlove.views.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ld.cupidlove.R;

import java.util.Random;

/**
 * Makes the picture sources of SuperLikeLayout.
 */
public class BitmapProviderFactory {

    private static final int[] LIKE_PICTURES = {R.mipmap.icon_praise_select, R.mipmap.icon_love_select,
            R.mipmap.ic_heart3, R.mipmap.icon_love};

    /**
     * The like pictures, decoded once at the screen's full resolution.
     */
    public static BitmapProvider.Provider getHDProvider(Context context) {
        final Bitmap[] bitmaps = new Bitmap[LIKE_PICTURES.length];
        for (int i = 0; i < LIKE_PICTURES.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), LIKE_PICTURES[i]);
        }
        final Random random = new Random();
        // nextInt(4) gives 0 to 3, so each bitmap is equally likely, and the same bitmap may come
        // twice in a row.
        return () -> bitmaps[random.nextInt(bitmaps.length)];
    }
}
