/*
 * Callback pair: a preparation hook, then a Bitmap handed over.
 */
package com.ld.cupidlove.callback;

import android.graphics.Bitmap;

//接口回调
public interface OnGetBitmapListener {
    void onPrepare();
    void getBitmap(Bitmap bmp);
}
