/*
 * Binds MyAddRouteFrg's list and refresh layout by id from the fragment's root view, and clears
 * both fields on unbind. Each lookup throws if the id is missing or the view has another type.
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

public class MyAddRouteFrg_ViewBinding implements Unbinder {
  private MyAddRouteFrg target;

  @UiThread
  public MyAddRouteFrg_ViewBinding(MyAddRouteFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.bgaRefresh = Utils.findRequiredViewAsType(source, R.id.bgaRefresh, "field 'bgaRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddRouteFrg target = this.target;
    // Unbinding twice throws because target is set to null on the first call, so the fragment's
    // fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.bgaRefresh = null;
  }
}
