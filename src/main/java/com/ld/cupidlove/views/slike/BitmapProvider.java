package com.ld.cupidlove.views.slike;

import android.graphics.Bitmap;

/**
 * Where the like animation takes its pictures from.
 */
public class BitmapProvider {

    /**
     * Must not return null: each picture's width and height are read and the picture is drawn as
     * is.
     */
    public interface Provider {

        /**
         * Any one of the provider's pictures, picked at random.
         */
        Bitmap getRandomBitmap();
    }
}
