/*
 * Binds MyAccountActivity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view; the two-argument one fills every
 * field from the given root. unbind nulls the same fields so the activity no longer holds its
 * views.
 */
package com.ld.cupidlove.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. Layout changes must therefore keep these ids and types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvBrillNum = Utils.findRequiredViewAsType(source, R.id.tv_brillNum, "field 'tvBrillNum'", TextView.class);
    target.tvBalanceRmb = Utils.findRequiredViewAsType(source, R.id.tv_balanceRmb, "field 'tvBalanceRmb'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", CheckBox.class);
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", CheckBox.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvBrillNum = null;
    target.tvBalanceRmb = null;
    target.llBalance = null;
    target.rbTime = null;
    target.rbType = null;
    target.recycleview = null;
    target.refreshView = null;
  }
}
