/*
 * Contract for starting voice playback in a list row for a clip of a given duration, with
 * onDestory releasing that playback afterwards.
 */
package com.ld.cupidlove.activity.love.databind;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.manage.MediaManager;

public interface OnVoicePlayListener {
    void onPalyVoice(Context context,int duration,String url,BaseViewHolder holder,BaseQuickAdapter mAdapter,MediaManager mediaManager);

    void onDestory();
}
