/*
 * Attaches the list and the refresh layout of PunchPointListFrg from its inflated view and
 * detaches them again. A view that is missing from the layout or of another class throws at bind
 * time. unbind clears target first, so calling it twice throws IllegalStateException instead of
 * nulling the fields again.
 */
package com.ld.cupidlove.activity.love.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class PunchPointListFrg_ViewBinding implements Unbinder {
  private PunchPointListFrg target;

  @UiThread
  public PunchPointListFrg_ViewBinding(PunchPointListFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.bgaRefresh, "field 'refresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchPointListFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refresh = null;
  }
}
