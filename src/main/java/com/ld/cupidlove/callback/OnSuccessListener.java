/*
 * Callback interface with a single no-argument onSuccess hook.
 */
package com.ld.cupidlove.callback;

//接口回调
public interface OnSuccessListener {
    void onSuccess();
}
