/*
 * Binds PointSearchListActivity's search field, cancel text and result list, and nulls them in
 * unbind. No click listeners are attached here.
 */
package com.ld.cupidlove.activity.love.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.ClearEditText;

/**
 * ButterKnife binding for PointSearchListActivity: finds the search field, the cancel text and the
 * result list.
 */
public class PointSearchListActivity_ViewBinding implements Unbinder {
  private PointSearchListActivity target;

  @UiThread
  public PointSearchListActivity_ViewBinding(PointSearchListActivity target) {
    // Looks up the views from the window's decor view, so the content view must be set first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointSearchListActivity_ViewBinding(PointSearchListActivity target, View source) {
    this.target = target;

    // et_content must be a ClearEditText or a subclass, not just any EditText, for the cast to
    // pass.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCancel = null;
    target.recycleview = null;
  }
}
