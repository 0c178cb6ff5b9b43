/*
 * Lists routes, each shown as joined, choosing one of seven style layouts by the item type each
 * route reports, with a fallback layout for type -1. Each bind runs three binders in turn: point
 * markers, basic info, then the action buttons. The action binder gets this adapter, so a
 * successful exit removes the row. An optional background resource then replaces the row
 * container's background.
 */
package com.ld.cupidlove.adapter.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.route.databind.RouteBasicInfoBindImpl;
import com.ld.cupidlove.adapter.route.databind.RouteOperateBindImpl;
import com.ld.cupidlove.adapter.route.databind.RouteStyleBindImpl;
import com.ld.cupidlove.entity.RouteEntity;

import java.util.List;

public class MyAddRouteAdapter extends BaseMultiItemQuickAdapter<RouteEntity, BaseViewHolder> {

    /**
     * Background resource for each row's rl_route container; -1 keeps the layout's own background.
     */
    private int bgStyleImgId = -1;

    public MyAddRouteAdapter(@Nullable List<RouteEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_my_add_route_style_one_item);
        addItemType(2, R.layout.adapter_my_add_route_style_two_item);
        addItemType(3, R.layout.adapter_my_add_route_style_threee_item);
        addItemType(4, R.layout.adapter_my_add_route_style_four_item);
        addItemType(5, R.layout.adapter_my_add_route_style_five_item);
        addItemType(6, R.layout.adapter_my_add_route_style_six_item);
        addItemType(7, R.layout.adapter_my_add_route_style_seven_item);
        addItemType(-1, R.layout.adapter_no_type_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RouteEntity entity) {
        new RouteStyleBindImpl().startBindRouteData(mContext,helper,entity);
        new RouteBasicInfoBindImpl().startBindRouteData(mContext,helper,entity);
        new RouteOperateBindImpl().startBindRouteData(mContext,helper,entity,this);

        if(bgStyleImgId != -1){
            helper.getView(R.id.rl_route).setBackgroundResource(bgStyleImgId);
        }
    }

    /**
     * Only rows bound afterwards pick this up; rows already on screen keep their background until
     * they are rebound or notified.
     */
    public void setBgStyle(int bgStyleImgId) {
        this.bgStyleImgId = bgStyleImgId;
    }
}
