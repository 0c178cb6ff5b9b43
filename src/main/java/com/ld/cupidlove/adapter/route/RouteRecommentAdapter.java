/*
 * Lists recommended routes, picking one of seven style layouts by the item type each route
 * reports, with a fallback layout for type -1. Each bind fills the point markers and then the
 * title, counts, cover and intro. No join, exit or share buttons are bound here.
 */
package com.ld.cupidlove.adapter.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.route.databind.RouteBasicInfoBindImpl;
import com.ld.cupidlove.adapter.route.databind.RouteStyleBindImpl;
import com.ld.cupidlove.entity.RouteEntity;

import java.util.List;

public class RouteRecommentAdapter extends BaseMultiItemQuickAdapter<RouteEntity, BaseViewHolder> {

    public RouteRecommentAdapter(@Nullable List<RouteEntity> data) {
        super(data);

        addItemType(1, R.layout.adapter_route_recommend_style_one_item);
        addItemType(2, R.layout.adapter_route_recommend_style_two_item);
        addItemType(3, R.layout.adapter_route_recommend_style_three_item);
        addItemType(4, R.layout.adapter_route_recommend_style_four_item);
        addItemType(5, R.layout.adapter_route_recommend_style_five_item);
        addItemType(6, R.layout.adapter_route_recommend_style_six_item);
        addItemType(7, R.layout.adapter_route_recommend_style_seven_item);
        addItemType(-1, R.layout.adapter_no_type_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RouteEntity entity) {
        // A new binder is made for each bind because RouteStyleBindImpl collects the row's views
        // into lists that must start empty for every row.
        new RouteStyleBindImpl().startBindRouteData(mContext,helper,entity);
        new RouteBasicInfoBindImpl().startBindRouteData(mContext,helper,entity);
    }
}
