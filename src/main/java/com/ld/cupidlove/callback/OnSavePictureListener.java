/*
 * Three-stage callback for saving a picture: prepare, success, finish.
 */
package com.ld.cupidlove.callback;

//接口回调
public interface OnSavePictureListener {
    void onPrepare();
    void onSuccess();
    void onFinish();
}
