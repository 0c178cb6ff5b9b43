/*
 * Binds route entries to rows with a logo loaded from the image host, the type name, a count of
 * people who walked the route, an intro, the average star rating and a review control. Clicks on
 * the review view go through BaseQuickAdapter's child-click callback.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.MyRouteEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class MyRouteAdapter extends BaseQuickAdapter<MyRouteEntity, BaseViewHolder> {
    public MyRouteAdapter(int layoutResId, @Nullable List<MyRouteEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRouteEntity item) {
        ImageView logo = helper.getView(R.id.logo);

        TextView shopName = helper.getView(R.id.shop_name);

        TextView walkNumber = helper.getView(R.id.walk_number);

        RatingBar ratingBar = helper.getView(R.id.rating_bar);

        TextView intro = helper.getView(R.id.intro);

        TextView review = helper.getView(R.id.review);

        TextView reviewed = helper.getView(R.id.reviewed);

        GeekBitmap.display(mContext, logo, "http://img-bucket.example/" + item.getPic());

        shopName.setText(item.getTypeName());

        walkNumber.setText(item.getWalkNum() + "人走过");

        intro.setText(item.getIntro());

        // Only an exact lowercase "y" counts as already commented. A null or any other value shows
        // the review button. INVISIBLE keeps the space of both views, so the row layout does not
        // shift between the two states.
        if ("y".equals(item.getIsComment())) {
            review.setVisibility(View.INVISIBLE);
            reviewed.setVisibility(View.VISIBLE);
        } else {
            review.setVisibility(View.VISIBLE);
            reviewed.setVisibility(View.INVISIBLE);
        }

        ratingBar.setRating(item.getAvgStar());

        helper.addOnClickListener(R.id.review);
    }
}
