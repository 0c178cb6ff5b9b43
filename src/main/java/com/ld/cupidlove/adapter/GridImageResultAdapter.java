/*
 * Shows each image path of a confession result as a thumbnail. The path is turned into a URL by
 * StringUtils.getRealPicThumbUrl and loaded into the iv_pic view of the item layout.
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
 * @describe 表白结果页的图片
 */
public class GridImageResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridImageResultAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_grid_image_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Each row only loads an image; the adapter sets no clicks or text.
        GlideUtil.showRoundImg(mContext, StringUtils.getRealPicThumbUrl(item), (ImageView) helper.getView(R.id.iv_pic), 4);
    }
}
