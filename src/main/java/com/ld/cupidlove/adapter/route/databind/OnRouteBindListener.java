/*
 * Contract for binders that fill one route row's views from a RouteEntity.
 */
package com.ld.cupidlove.adapter.route.databind;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.entity.RouteEntity;

public interface OnRouteBindListener {
    void startBindRouteData(Context context, BaseViewHolder helper, RouteEntity entity);
}
