/*
 * Binds a voice clip row and toggles its playback through a MediaManager passed in by the caller,
 * with a VoiceWaveView animating while audio plays. A tap pauses playback if anything is playing.
 * Otherwise it records the row as the adapter's play position, refreshing the row that played
 * before, and loads the clip. The load is given two callbacks: the first pauses and stops the
 * wave, the second plays and starts it. The instance keeps the most recently bound wave view and
 * manager so that onDestory can release them.
 */
package com.ld.cupidlove.activity.love.databind.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.OnVoicePlayListener;
import com.ld.cupidlove.adapter.EveryonePlayAdapter;
import com.ld.cupidlove.adapter.Main_FirstPageAdapter;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.widget.audio.VoiceUtils;
import com.ld.cupidlove.widget.audio.VoiceWaveView;

public class VoicePlayDataBindImpl implements OnVoicePlayListener {

    /**
     * Reassigned on every bind, so this field and onDestory refer to the wave view of the last row
     * bound.
     */
    private VoiceWaveView wave_view;
    private MediaManager mediaManager;

    @Override
    public void onPalyVoice(Context context, int duration, String voiceUrl, BaseViewHolder helper, BaseQuickAdapter baseQuickAdapter, MediaManager mediaManager) {
        this.mediaManager = mediaManager;
        if (!TextUtils.isEmpty(voiceUrl)) {
            helper.getView(R.id.ll_voice).setVisibility(View.VISIBLE);
            wave_view = helper.getView(R.id.wave_view);
            // Recycled rows may carry a running or drawn wave, so it is stopped and cleared before
            // reuse.
            wave_view.stop();
            wave_view.clear();
            // The URL is stored as the tag and checked again before loading, so a wave view
            // without a URL never starts loading.
            wave_view.setTag(voiceUrl);
            VoiceUtils.initVoiceView(wave_view);
            final ViewGroup llVoice = helper.getView(R.id.ll_voice);
            helper.setText(R.id.tv_voiceDuration, duration + "s");
            llVoice.setOnClickListener(v -> {
                // isPlaying is checked on the manager itself, so a tap on any row while audio
                // plays pauses it rather than switching clips.
                if (mediaManager.isPlaying()) {
                    mediaManager.pause();
                    wave_view.stop();
                } else {
                    // Only the two known adapter types track a play position; any other adapter
                    // skips straight to loading.
                    if (baseQuickAdapter != null) {
                        if (baseQuickAdapter instanceof Main_FirstPageAdapter) {
                            Main_FirstPageAdapter firstPageAdapter = (Main_FirstPageAdapter) baseQuickAdapter;
                            int playPosition = firstPageAdapter.getPlayPosition();
                            // If another row was playing (-1 means none), it is notified so it
                            // rebinds, and the stop and clear at the top of this method reset its
                            // wave view.
                            if (helper.getAdapterPosition() != playPosition && playPosition != -1) {
                                baseQuickAdapter.notifyItemChanged(playPosition);
                            }
                            firstPageAdapter.setPlayPosition(helper.getAdapterPosition());
                        } else if (baseQuickAdapter instanceof EveryonePlayAdapter) {
                            EveryonePlayAdapter everyonePlayAdapter = (EveryonePlayAdapter) baseQuickAdapter;
                            int playPosition = everyonePlayAdapter.getPlayPosition();
                            if (helper.getAdapterPosition() != playPosition && playPosition != -1) {
                                baseQuickAdapter.notifyItemChanged(playPosition);
                            }
                            everyonePlayAdapter.setPlayPosition(helper.getAdapterPosition());
                        }
                    }
                    if (!TextUtils.isEmpty((String) wave_view.getTag())) {
                        // Loading is asynchronous; playback and the wave animation start only from
                        // the second callback, not right after this call.
                        mediaManager.intiSoundResoure(voiceUrl, mp -> {
                            mediaManager.pause();
                            wave_view.stop();
                        }, mp -> {
                            mediaManager.play();
                            wave_view.start();
                        });
                    }
                }
            });
        } else {
            // No URL means no voice section at all for this row.
            helper.getView(R.id.ll_voice).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestory() {
        // Both fields stay null until the first bind with a voice URL, hence the checks.
        if (mediaManager != null) {
            mediaManager.release();
        }
        if (wave_view != null) {
            wave_view.stop();
        }
    }
}
