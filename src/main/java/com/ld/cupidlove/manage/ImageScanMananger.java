/*
 * Routes image previewing and picking for screens. Previews go through DialogManager's image
 * viewer, while picking starts either a photo activity or the PictureSelector gallery for a
 * result. Picking results arrive in the calling activity's onActivityResult, under CHOOSE_AVATAR
 * for the photo activity and PictureConfig.CHOOSE_REQUEST for the gallery, so the activity tells
 * the two apart by these codes.
 */
package com.ld.cupidlove.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.mangjikeji.android.photoview.PhotoActivity;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择及预览管理类
 */

public class ImageScanMananger {

    /**
     * Request code shared by both single-image pickers, so their results cannot be told apart by
     * code alone.
     */
    public static final int CHOOSE_AVATAR = 1;

    /**
     * 预览大图
     */
    public static void scanBigImage(Context mContext, int clickIndex, List<String> pictures, Boolean... animation) {
        // Passes the varargs array through unchanged, so the animation rule in showImageScanPop
        // applies here too.
        DialogManager.getInstance().showImageScanPop(mContext, clickIndex, pictures, animation);
    }

    /**
     * 预览大图
     */
    public static void scanSingleBigImage(Context mContext, int clickIndex, String imageUrl, Boolean... animation) {
        // The URL becomes a one-item list, so only a clickIndex of 0 points at an image.
        List<String> pictures = new ArrayList<>();
        pictures.add(imageUrl);
        DialogManager.getInstance().showImageScanPop(mContext, clickIndex, pictures, animation);
    }

    /**
     * 单图选择
     */

    public static void selectSingleImage(Activity mContext) {
        Intent photoIntent1 = new Intent(mContext, PhotoActivity.class);
        mContext.startActivityForResult(photoIntent1, CHOOSE_AVATAR);
    }


    /**
     * 单图选择带裁剪框
     */

    public static void selectSingleCropImage(Activity mContext) {
        Intent photoIntent1 = new Intent(mContext, PhotoActivity.class);
        // Turns cropping on and sends the screen width as RATIO_X and 300 converted by DisplayUtil
        // as RATIO_Y, giving the crop frame that width-to-height ratio.
        photoIntent1.putExtra("CROP_PHTOT", true);//开启裁剪
        photoIntent1.putExtra("RATIO_X", ScreenUtils.getScreenWidth(mContext));
        photoIntent1.putExtra("RATIO_Y", DisplayUtil.dip2px(mContext, 300.0F));//与宽度比例

        mContext.startActivityForResult(photoIntent1, CHOOSE_AVATAR);
    }

    /**
     * 多个图片选择
     */
    public static void selectMuityImage(Activity mActivity, int maxNum) {
        // Opens the gallery restricted to images, lets the user pick up to maxNum of them, and
        // loads thumbnails through the Glide engine.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
