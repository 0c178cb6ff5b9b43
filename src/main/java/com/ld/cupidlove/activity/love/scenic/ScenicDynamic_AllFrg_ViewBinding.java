/*
 * Binds the fragment's RecyclerView, refresh layout and SuperLikeLayout from the root view it is
 * given, checking each type; unbind nulls them again.
 */
package com.ld.cupidlove.activity.love.scenic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class ScenicDynamic_AllFrg_ViewBinding implements Unbinder {
  private ScenicDynamic_AllFrg target;

  /**
   * Only the root-view form exists here, because a fragment has no window of its own to search;
   * the caller passes its inflated layout.
   */
  @UiThread
  public ScenicDynamic_AllFrg_ViewBinding(ScenicDynamic_AllFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDynamic_AllFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.recycleview = null;
    target.refresh = null;
    target.superLikeLayout = null;
  }
}
