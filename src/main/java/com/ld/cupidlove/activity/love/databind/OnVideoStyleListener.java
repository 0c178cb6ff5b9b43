/*
 * Callback contract for filling a list row's video area from a cover image URL, a video URL and a
 * star amount.
 */
package com.ld.cupidlove.activity.love.databind;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public interface OnVideoStyleListener {
    void onBindVideoStyle(Context context, String imgUrl, String videoUrl, BigDecimal stars, BaseViewHolder viewHolder);
}
