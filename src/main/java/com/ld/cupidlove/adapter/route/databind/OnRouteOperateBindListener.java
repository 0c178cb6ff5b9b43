/*
 * Contract for binding a route row's action buttons, given the owning adapter so the row can be
 * updated after an action.
 */
package com.ld.cupidlove.adapter.route.databind;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.entity.RouteEntity;

public interface OnRouteOperateBindListener {
    void startBindRouteData(Context context, BaseViewHolder helper, RouteEntity routeEntity, BaseQuickAdapter adapter);
}
