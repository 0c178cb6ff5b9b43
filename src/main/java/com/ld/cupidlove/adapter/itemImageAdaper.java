/*
 * Shows one row per string in the data list, but the string itself is never read.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;

import java.util.List;

public class itemImageAdaper extends BaseQuickAdapter<String, BaseViewHolder> {
    public itemImageAdaper(@Nullable List<String> data) {
        super(R.layout.item_image,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        // Every row gets the same love1 drawable, whatever its item.
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.love1));

    }
}
