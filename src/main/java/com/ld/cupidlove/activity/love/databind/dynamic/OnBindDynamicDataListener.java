/*
 * Contract for filling one feed row from an item, with type passed through so the binder can
 * choose its wording.
 */
package com.ld.cupidlove.activity.love.databind.dynamic;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnBindDynamicDataListener {
    void startBind(Context content, int type, BaseViewHolder helper, Object item);
}
