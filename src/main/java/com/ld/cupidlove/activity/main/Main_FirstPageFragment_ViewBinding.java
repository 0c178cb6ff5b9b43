/*
 * Attaches a Main_FirstPageFragment to six views inside a given root view, and later releases
 * them. The constructor looks up each view by resource id, checks it against its expected type and
 * stores it in the matching fragment field. unbind then clears those fields and the stored target,
 * and it may run only once per binding.
 */
package com.ld.cupidlove.activity.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class Main_FirstPageFragment_ViewBinding implements Unbinder {
  private Main_FirstPageFragment target;

  @UiThread
  public Main_FirstPageFragment_ViewBinding(Main_FirstPageFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field if the id is absent
    // or the view has another type. The layout must therefore contain all six ids.
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvShowLove = Utils.findRequiredViewAsType(source, R.id.tv_showLove, "field 'tvShowLove'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refresh'", MyRefreshLayout.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main_FirstPageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.tvShowLove = null;
    target.recycleview = null;
    target.refresh = null;
    target.rl_parent = null;
    target.superLikeLayout = null;
  }
}
