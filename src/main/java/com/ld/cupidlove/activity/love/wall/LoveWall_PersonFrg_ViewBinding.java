/*
 * Binds the fragment's list, refresh and like-layout fields to views in its root, and releases
 * them on unbind.
 */
package com.ld.cupidlove.activity.love.wall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class LoveWall_PersonFrg_ViewBinding implements Unbinder {
  private LoveWall_PersonFrg target;

  @UiThread
  public LoveWall_PersonFrg_ViewBinding(LoveWall_PersonFrg target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view is of
    // another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveWall_PersonFrg target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views go while the fragment instance remains.
    target.recycleview = null;
    target.refresh = null;
    target.superLikeLayout = null;
  }
}
