/*
 * Binds date-place entries to rows showing the shop picture, name, visitor count and intro, plus
 * an add or added marker. Taps on the add button and on the content area are reported through the
 * adapter's child-click listener rather than handled here.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.main.LovePlaceEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

/**
 * <p>
 * 游玩地点的adapter
 * </p>
 *
 */
public class DatePlaceAdapter extends BaseQuickAdapter<LovePlaceEntity, BaseViewHolder> {

    public DatePlaceAdapter(int layoutResId, List<LovePlaceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LovePlaceEntity item) {
        ImageView picture = helper.getView(R.id.picture);
        TextView placeName = helper.getView(R.id.place_name);
        TextView walkNumber = helper.getView(R.id.walk_number);
        TextView intro = helper.getView(R.id.intro);
        TextView add = helper.getView(R.id.add);
        TextView added = helper.getView(R.id.added);
        GeekBitmap.display(mContext, picture, "http://img-host.example/" + item.getShopPic());
        placeName.setText(item.getLogoName());
        // The visitor count is shown with the suffix "人走过"; e.g. 12 becomes "12人走过".
        walkNumber.setText(item.getWalkNum() + "人走过");
        intro.setText(item.getIntro());
        // The constant is compared first, so a null track flag is treated as not tracked and shows
        // the add button. The hidden view is INVISIBLE rather than GONE, so both markers keep the
        // same space.
        if ("y".equals(item.getIsTrack())) {
            added.setVisibility(View.VISIBLE);
            add.setVisibility(View.INVISIBLE);
        } else {
            add.setVisibility(View.VISIBLE);
            added.setVisibility(View.INVISIBLE);
        }
        // Registering these IDs makes BaseQuickAdapter report their clicks to the adapter's
        // item-child click listener with this row's position.
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.content_layout);
    }
}
