/*
 * Binds the form fragment's list, add control and commit button from the given view and nulls them
 * on unbind, after which a second unbind throws.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class CommitWitNessOfficerFrg_ViewBinding implements Unbinder {
  private CommitWitNessOfficerFrg target;

  @UiThread
  public CommitWitNessOfficerFrg_ViewBinding(CommitWitNessOfficerFrg target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // holds a view of another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitWitNessOfficerFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above catch any repeated unbind.
    this.target = null;

    target.recycleview = null;
    target.tvAdd = null;
    target.btnCommit = null;
  }
}
