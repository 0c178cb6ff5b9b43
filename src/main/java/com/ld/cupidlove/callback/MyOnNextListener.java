/*
 * Callback interface with a single no-argument onNext hook.
 */
package com.ld.cupidlove.callback;

//接口回调
public interface MyOnNextListener {
    void onNext();
}
