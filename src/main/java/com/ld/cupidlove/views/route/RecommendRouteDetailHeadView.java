/*
 * Builds a route-detail header by inflating one of seven route card layouts, picked by the route's
 * item type, plus an operate layout, into a caller-supplied container rather than into this view
 * itself. setRouteData drives the flow: it clears the container, stores the item type, adds the
 * card and then the operate view, and hands each to the route binders through a BaseViewHolder.
 */
package com.ld.cupidlove.views.route;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.route.databind.RouteBasicInfoBindImpl;
import com.ld.cupidlove.adapter.route.databind.RouteOperateBindImpl;
import com.ld.cupidlove.adapter.route.databind.RouteStyleBindImpl;
import com.ld.cupidlove.entity.RouteEntity;

public class RecommendRouteDetailHeadView extends LinearLayout {
    private Context mContext;
    /**
     * Set in setRouteData before addRouteView reads it. Values 1 to 6 pick their own layouts, and
     * any other value, including 0 or negatives, falls back to style seven.
     */
    private int itemType;
    /**
     * Container that receives every inflated view; it belongs to the caller, and this view never
     * adds children to itself.
     */
    private LinearLayout ll_parent;


    public RecommendRouteDetailHeadView(Context context, LinearLayout ll_parent) {
        super(context);
        mContext = context;
        this.ll_parent = ll_parent;
    }


    /**
     * Inflating with a null root means the XML root's layout params are not applied; addView then
     * gives the view default LinearLayout params.
     */
    private View addRouteView() {
        View route;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        if (itemType == 1) {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_one_item, null);
        } else if (itemType == 2) {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_two_item, null);
        } else if (itemType == 3) {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_three_item, null);
        } else if (itemType == 4) {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_four_item, null);
        } else if (itemType == 5) {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_five_item, null);
        } else if (itemType == 6) {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_six_item, null);
        } else {
            route = mInflater.inflate(R.layout.adapter_route_recommend_style_seven_item, null);
        }

        // Every style layout must define both ids, or findViewById returns null and the styling
        // calls below throw.
        ViewGroup routeParent = route.findViewById(R.id.ll_parent);
        ViewGroup rl_route = route.findViewById(R.id.rl_route);
        routeParent.setBackgroundColor(this.getResources().getColor(R.color.white));
        rl_route.setBackgroundResource(R.drawable.bg_no_top_stroke_corner8);
        // Added before the operate view, so the card always sits above it in the container.
        ll_parent.addView(route);
        return route;
    }


    private View addOperateView() {
        View operate;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        operate = mInflater.inflate(R.layout.headview_recommend_route_operate, null);
        ll_parent.addView(operate);
        return operate;
    }


    /**
     * Clearing first makes repeated calls replace the header instead of stacking it; for example,
     * a route with item type 3 leaves exactly two children, the style-three card and the operate
     * view.
     */
    public void setRouteData(RouteEntity route) {
        if (ll_parent.getChildCount() > 0) {
            ll_parent.removeAllViews();
        }
        Log.e("我的", "ll_parent.getChildCount()----------------" + ll_parent.getChildCount());
        // Must happen before addRouteView, which reads this field to choose the layout.
        itemType = route.getItemType();
        View baseView = addRouteView();
        View operateView = addOperateView();
        // Style and basic-info binders share one holder over the card, while the operate view gets
        // its own holder.
        BaseViewHolder holder = new BaseViewHolder(baseView);
        new RouteStyleBindImpl().startBindRouteData(mContext, holder, route);
        new RouteBasicInfoBindImpl().startBindRouteData(mContext, holder, route);

        BaseViewHolder operateHolder = new BaseViewHolder(operateView);
        new RouteOperateBindImpl().startBindRouteData(mContext, operateHolder, route, null);
    }
}
