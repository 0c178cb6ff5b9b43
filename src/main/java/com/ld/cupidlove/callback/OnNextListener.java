/*
 * Callback whose onNext passes along one untyped Object value.
 */
package com.ld.cupidlove.callback;

//接口回调
public interface OnNextListener {
    void onNext(Object s);
}
