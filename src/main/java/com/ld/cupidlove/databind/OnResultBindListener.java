package com.ld.cupidlove.databind;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Fills a result screen, or its off-screen share copy, from one entity; both layouts carry the
 * same view ids.
 */
public interface OnResultBindListener<T> {
    /**
     * helper wraps the root of whichever layout is being filled.
     */
    void startBind(Context context, T entity, BaseViewHolder helper);
}
