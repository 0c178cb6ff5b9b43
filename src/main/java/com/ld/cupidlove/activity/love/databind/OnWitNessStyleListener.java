/*
 * Contract for binding one list item's witness section into a row holder, given the adapter that
 * owns the row.
 */
package com.ld.cupidlove.activity.love.databind;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public interface OnWitNessStyleListener {
    void startBind(Context content, BaseQuickAdapter mAdapter, BaseViewHolder helper, Object item);
}
