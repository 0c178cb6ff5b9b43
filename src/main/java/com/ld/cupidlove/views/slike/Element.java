/*
 * Drawable item placed by evaluate from frame size and progress, exposing its bitmap, paint and
 * position.
 */
package com.ld.cupidlove.views.slike;

import android.graphics.Bitmap;
import android.graphics.Paint;

public interface Element {
    void evaluate(int xOfFrame, int yOfFrame, double progress);
    Bitmap getBitmap();

    Paint getPaint();

    int getX();

    int getY();
}
