/*
 * Top-level contract for binding a feed row with a shared media manager, plus onDestrory to
 * release what the binding acquired.
 */
package com.ld.cupidlove.activity.love.databind.dynamic;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.manage.MediaManager;

public interface OnBindDynamicListener {
    void startBind(Context context, int type, BaseViewHolder holder, Object item, MediaManager mediaManager);

    void onDestrory();
}
