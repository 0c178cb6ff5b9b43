/*
 * Butter Knife binder for MyExpressLove_MySayFrg. The constructor finds recycleview and refresh in
 * the fragment's inflated view and assigns them to its package-private fields. unbind sets those
 * fields back to null.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class MyExpressLove_MySayFrg_ViewBinding implements Unbinder {
  private MyExpressLove_MySayFrg target;

  @UiThread
  public MyExpressLove_MySayFrg_ViewBinding(MyExpressLove_MySayFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpressLove_MySayFrg target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refresh = null;
  }
}
