/*
 * Callback pair: a preparation hook, then a finishing Bitmap delivery.
 */
package com.ld.cupidlove.callback;

import android.graphics.Bitmap;

//接口回调
public interface OnLoadListener {
    void onPrepare();
    void onFinish(Bitmap bmp);
}
