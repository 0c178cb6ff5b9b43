/*
 * Butter Knife binding for AllDynamicFrg. It assigns the recycler view, refresh layout and
 * super-like layout from the fragment's root view. unbind nulls them. It has only the constructor
 * that takes an explicit root view.
 */
package com.ld.cupidlove.activity.love.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class AllDynamicFrg_ViewBinding implements Unbinder {
  private AllDynamicFrg target;

  @UiThread
  public AllDynamicFrg_ViewBinding(AllDynamicFrg target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is absent or has the wrong type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDynamicFrg target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refresh = null;
    target.superLikeLayout = null;
  }
}
