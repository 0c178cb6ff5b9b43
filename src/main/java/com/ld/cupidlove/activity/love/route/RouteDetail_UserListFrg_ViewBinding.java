/*
 * Butter Knife binding for RouteDetail_UserListFrg: the constructor finds the list and the refresh
 * layout by id in the inflated view and assigns them to the fragment's fields, and unbind() clears
 * them again.
 */
package com.ld.cupidlove.activity.love.route;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class RouteDetail_UserListFrg_ViewBinding implements Unbinder {
  private RouteDetail_UserListFrg target;

  @UiThread
  public RouteDetail_UserListFrg_ViewBinding(RouteDetail_UserListFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.bgaRefresh, "field 'refreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetail_UserListFrg target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshView = null;
  }
}
