/*
 * Assigns MyWitnessLoveFrg's list and refresh-layout fields from the fragment's view tree,
 * throwing if either view is absent or of the wrong type. unbind sets both fields back to null.
 */
package com.ld.cupidlove.activity.love.hall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class MyWitnessLoveFrg_ViewBinding implements Unbinder {
  private MyWitnessLoveFrg target;

  /**
   * The caller passes the fragment's inflated root view as the search source.
   */
  @UiThread
  public MyWitnessLoveFrg_ViewBinding(MyWitnessLoveFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.bgaRefresh = Utils.findRequiredViewAsType(source, R.id.bgaRefresh, "field 'bgaRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWitnessLoveFrg target = this.target;
    // Only the first unbind proceeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.bgaRefresh = null;
  }
}
