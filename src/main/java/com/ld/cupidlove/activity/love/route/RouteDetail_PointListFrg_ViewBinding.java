/*
 * Finds RouteDetail_PointListFrg's point list under the fragment's root view, throwing if
 * recycleview is missing or not a RecyclerView, and clears it in unbind.
 */
package com.ld.cupidlove.activity.love.route;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for RouteDetail_PointListFrg: finds the point list.
 */
public class RouteDetail_PointListFrg_ViewBinding implements Unbinder {
  private RouteDetail_PointListFrg target;

  @UiThread
  public RouteDetail_PointListFrg_ViewBinding(RouteDetail_PointListFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target makes any later unbind throw, and the fragment must not use recycleview
    // afterwards.
    RouteDetail_PointListFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
