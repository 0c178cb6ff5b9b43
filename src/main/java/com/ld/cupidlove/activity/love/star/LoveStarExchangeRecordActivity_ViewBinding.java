/*
 * Connects LoveStarExchangeRecordActivity's list and refresh layout fields to its layout views,
 * searching from the window's decor view unless a root is passed. Lookups throw on a missing id or
 * wrong type, and unbind may run only once.
 */
package com.ld.cupidlove.activity.love.star;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class LoveStarExchangeRecordActivity_ViewBinding implements Unbinder {
  private LoveStarExchangeRecordActivity target;

  @UiThread
  public LoveStarExchangeRecordActivity_ViewBinding(LoveStarExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveStarExchangeRecordActivity_ViewBinding(LoveStarExchangeRecordActivity target,
      View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveStarExchangeRecordActivity target = this.target;
    // A second unbind finds the target already cleared and throws rather than touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshView = null;
  }
}
