/*
 * Shows a list of picture strings as images with rounded corners (radius argument 4) through
 * GlideUtil. A flag chooses whether each string is loaded directly or first passed through
 * StringUtils.getRealPicThumbUrl.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.StringUtils;

import java.util.List;

/**
 * @describe 有爱之星 图片
 */
public class RecommentPointDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to false, so strings are treated as remote paths and mapped to thumbnail URLs
     * unless isFileImg(true) is called.
     */
    private boolean isFileImg;

    public RecommentPointDetailPicAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_recomment_point_pic_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        if(isFileImg){
            GlideUtil.showRoundImg(mContext,  item, (ImageView) helper.getView(R.id.iv_pic), 4);
        }else{
            GlideUtil.showRoundImg(mContext,  StringUtils.getRealPicThumbUrl(item), (ImageView) helper.getView(R.id.iv_pic), 4);
        }

    }

    public void isFileImg(boolean isFileImg) {
        // No refresh is triggered here, so this should be called before rows are bound. Rows
        // already on screen keep the old mode until they are bound again.
        this.isFileImg=isFileImg;
    }
}
