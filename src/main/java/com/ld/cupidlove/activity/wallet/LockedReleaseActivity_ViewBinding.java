/*
 * Connects LockedReleaseActivity's five annotated fields to views found by id under the source
 * view, casting each to its field type; it sets no click handlers.
 */
package com.ld.cupidlove.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LockedReleaseActivity_ViewBinding implements Unbinder {
  private LockedReleaseActivity target;

  @UiThread
  public LockedReleaseActivity_ViewBinding(LockedReleaseActivity target) {
    // Requires setContentView to have run, since the views are searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockedReleaseActivity_ViewBinding(LockedReleaseActivity target, View source) {
    this.target = target;

    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTv'", TextView.class);
    target.cnyTv = Utils.findRequiredViewAsType(source, R.id.cny, "field 'cnyTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockedReleaseActivity target = this.target;
    // A second unbind throws because target is cleared before the fields; after unbind the
    // activity's bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTv = null;
    target.cnyTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleLayout = null;
  }
}
