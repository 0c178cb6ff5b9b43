/*
 * Fills the fragment's three view fields by looking up each view by id in the given root and
 * casting it to the field's type, then clears them again in unbind. One binding serves one
 * fragment: unbind can succeed only once, after which the target reference is gone.
 */
package com.ld.cupidlove.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class Main_CommunityFragment_ViewBinding implements Unbinder {
  private Main_CommunityFragment target;

  @UiThread
  public Main_CommunityFragment_ViewBinding(Main_CommunityFragment target, View source) {
    this.target = target;

    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main_CommunityFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.recycleview = null;
    target.refresh = null;
  }
}
