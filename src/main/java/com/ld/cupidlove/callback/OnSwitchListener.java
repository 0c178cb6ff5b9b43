/*
 * Callback with two hooks: switching and loading more items.
 */
package com.ld.cupidlove.callback;

//接口回调
public interface OnSwitchListener {
    void onSwitch();
    void onLoadMore();
}
