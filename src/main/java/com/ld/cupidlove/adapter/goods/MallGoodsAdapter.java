/*
 * Binds mall products to cells showing a picture, a name and a price. The whole cell is registered
 * as a child-click target, so opening a product is handled by the owner's child-click listener.
 */
package com.ld.cupidlove.adapter.goods;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.mall.MallGoods;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter<MallGoods, BaseViewHolder> {

    public MallGoodsAdapter(int layoutResId, List<MallGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MallGoods mallGoods) {
        baseViewHolder.addOnClickListener(R.id.good_layout);

        ImageView good_picture = baseViewHolder.getView(R.id.good_picture);
        TextView good_name  = baseViewHolder.getView(R.id.good_name);
        TextView good_price  = baseViewHolder.getView(R.id.good_price);

        // Without a banner picture the image is cleared, so a recycled cell does not show another
        // product's picture.
        if(!TextUtils.isEmpty(mallGoods.getFirstPicForBanner()))GeekBitmap.display(mContext,good_picture,"http://img.example/"+mallGoods.getFirstPicForBanner());
        else good_picture.setImageDrawable(null);
        // The name is set unconditionally on each bind, so recycled cells always show the current
        // product's name.
        good_name.setText(mallGoods.getGoodsName());
        // toPlainString prints the price without exponent notation, so a value of 1E+2 is shown as
        // "¥100".
        good_price.setText("¥"+mallGoods.getPrice().toPlainString());

    }
}
