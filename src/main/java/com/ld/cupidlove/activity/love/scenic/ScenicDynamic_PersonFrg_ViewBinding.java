/*
 * Binds the three views that ScenicDynamic_PersonFrg reads (list, refresh layout and super-like
 * layout) from a given root view into its fields, and clears them again on unbind. Each lookup
 * checks both the id and the view type and throws if either does not match, so the fragment's
 * layout must contain all three.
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

public class ScenicDynamic_PersonFrg_ViewBinding implements Unbinder {
  private ScenicDynamic_PersonFrg target;

  @UiThread
  public ScenicDynamic_PersonFrg_ViewBinding(ScenicDynamic_PersonFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDynamic_PersonFrg target = this.target;
    // The target reference is cleared on the first unbind, so a second call fails here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refresh = null;
    target.superLikeLayout = null;
  }
}
