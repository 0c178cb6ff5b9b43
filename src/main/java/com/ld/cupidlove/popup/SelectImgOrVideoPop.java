/*
 * Bottom sheet with three choices: pick images, pick one video, or cancel. The image and video
 * choices open the PictureSelector gallery from the hosting activity with request code
 * CHOOSE_REQUEST and close the sheet. setMaxNum and setCanSelectVideo configure those choices and
 * must be called before the user taps.
 */
package com.ld.cupidlove.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectImgOrVideoPop extends BottomPopupView {
    private Context mContext;
    /**
     * Defaults to false, so the video choice is refused unless setCanSelectVideo(true) was called.
     */
    private boolean isCanSelectVideo;

    public SelectImgOrVideoPop(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public void setCanSelectVideo(boolean b) {
        isCanSelectVideo = b;
    }

    /**
     * Image limit passed to maxSelectNum; it stays 0 unless setMaxNum is called.
     */
    int maxNum;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_pic = findViewById(R.id.tv_pic);
        TextView tv_video = findViewById(R.id.tv_video);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_pic.setOnClickListener(v -> {
            // The context is cast to Activity, so this popup must be created with an Activity
            // context or the tap throws ClassCastException; the picker result is delivered to that
            // activity's onActivityResult.
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxNum)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            dismiss();
        });
        tv_video.setOnClickListener(v -> {
            // When video is not allowed, the user gets a toast saying video and voice cannot be
            // posted together, and no picker opens.
            if (!isCanSelectVideo) {
                ToastFactory.toastShort(mContext, "视频与语音不能同时发布");
                dismiss();
                return;
            }
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxVideoSelectNum(1)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CHOOSE_REQUEST is the request code of both pickers, so images and video share this branch.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            PictureSelector.obtainMultipleResult(data);
        }
    }

    public void setMaxNum(int i) {
        maxNum = i;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_img_video;
    }
}
