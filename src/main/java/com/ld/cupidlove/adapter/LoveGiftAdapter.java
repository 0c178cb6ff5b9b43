/*
 * Binds gift records to rows of adapter_love_gift_item for BaseQuickAdapter. The constructor fixes
 * the row layout and the list, and convert fills one row per record with the cover picture, the
 * goods name and the count.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.GiftEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

/**
 * @describe 我收到的/我送出的礼物
 */
public class LoveGiftAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {

    public LoveGiftAdapter(@Nullable List<GiftEntity> data) {
        // The layout id goes to the base adapter, which uses it for every row, so each row must
        // carry iv_giftIcon, tv_name and tv_num.
        super(R.layout.adapter_love_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftEntity item) {
        GeekBitmap.display(mContext, (ImageView) holder.getView(R.id.iv_giftIcon), item.getCoverPic());
        holder.setText(R.id.tv_name, item.getGoodsName());
        // saleNum is the number of gifts in the record.
        holder.setText(R.id.tv_num, "x" + item.getSaleNum().toPlainString());
    }
}
