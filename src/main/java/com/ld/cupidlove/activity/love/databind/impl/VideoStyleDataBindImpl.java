/*
 * Binds the video part of a list item. When a video URL is present, it hides the drill row and
 * picture list and inflates the video stub. It then loads the cover image, shows a reward badge
 * when the reward is positive, and opens VideoCustomActivity on tap. With no URL it only hides the
 * video stub.
 */
package com.ld.cupidlove.activity.love.databind.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.VideoCustomActivity;
import com.ld.cupidlove.activity.love.databind.OnVideoStyleListener;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.math.BigDecimal;

public class VideoStyleDataBindImpl implements OnVideoStyleListener {
    @Override
    public void onBindVideoStyle(Context context, String videoImg, String videoUrl, BigDecimal reward, BaseViewHolder helper) {
        // Not every item layout has these views, so ll_drill and rv_pic are null-checked before
        // use; the stub is assumed present.
        final LinearLayout ll_drill = helper.getView(R.id.ll_drill);
        final ViewStub viewStubVideo = helper.getView(R.id.viewStub_video);
        final RecyclerView rv_pic = helper.getView(R.id.rv_pic);
        if (!TextUtils.isEmpty(videoUrl)) {
            if (ll_drill != null) {
                ll_drill.setVisibility(View.GONE);
            }
            // Making a ViewStub visible inflates it on first use, so iv_video, ll_videoDrill and
            // tv_videoDrillNum can only be looked up after this call.
            viewStubVideo.setVisibility(View.VISIBLE);
            final ImageView ivVideo = helper.getView(R.id.iv_video);
            if (rv_pic != null) {
                rv_pic.setVisibility(View.GONE);
            }
            final LinearLayout llVideoDrill = helper.getView(R.id.ll_videoDrill);
            final TextView tv_videoDrillNum = helper.getView(R.id.tv_videoDrillNum);
            if (llVideoDrill != null) {
                // The badge shows only for a strictly positive reward; a null, zero or negative
                // reward hides it.
                if (reward != null && reward.compareTo(BigDecimal.ZERO) > 0) {
                    llVideoDrill.setVisibility(View.VISIBLE);
                    // The reward text passes through BigDecimalUtil.rvZeroAndDot before it is put
                    // into the template.
                    tv_videoDrillNum.setText(String.format("送给大家%s", BigDecimalUtil.rvZeroAndDot(reward.toString())));
                } else {
                    llVideoDrill.setVisibility(View.GONE);
                }
            }
            GeekBitmap.display(context, ivVideo, videoImg);
            ivVideo.setOnClickListener(v -> {
                // DoubleUtils.isFastDoubleClick swallows a rapid second tap, so the player is not
                // launched twice.
                if (!DoubleUtils.isFastDoubleClick()) {
                    // A null context throws instead of quietly ignoring the tap.
                    if (context != null) {
                        Log.e("播放视频", "videoUrl------------------" + videoUrl);
                        Intent intent = new Intent(context, VideoCustomActivity.class);
                        // These extra keys must match the ones the player activity looks up.
                        intent.putExtra("videoPath", videoUrl);
                        intent.putExtra("isExternalPreviewVideo", true);
                        context.startActivity(intent);
                    } else {
                        throw new NullPointerException("Starting the PictureSelector Activity cannot be empty ");
                    }
                }
            });
        } else {
            // With no URL only the stub is hidden; ll_drill and rv_pic keep whatever visibility
            // they already had.
            viewStubVideo.setVisibility(View.GONE);
        }
    }
}
