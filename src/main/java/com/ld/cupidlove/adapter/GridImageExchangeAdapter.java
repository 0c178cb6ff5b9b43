/*
 * Shows each image path of an exchange item as a thumbnail. StringUtils.getRealPicThumbUrl turns
 * the path into a URL, which is loaded into iv_pic of adapter_grid_image_item.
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
 * @describe 有爱之星兑换列表里的图片，最多三张
 */
public class GridImageExchangeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridImageExchangeAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_grid_image_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The image is loaded through GlideUtil.showRoundImg, with 4 passed as its last argument.
        GlideUtil.showRoundImg(mContext, StringUtils.getRealPicThumbUrl(item), (ImageView) helper.getView(R.id.iv_pic), 4);
    }
}
