/*
 * Connects LoveStarExchangeActivity's seven annotated view fields to views found under a root
 * view, and releases them again. The one-argument constructor searches from the activity window's
 * decor view, so the activity's content view must already be set. Each lookup checks both id and
 * type and throws if either does not match, and unbind clears the target before nulling every
 * field, so a second call fails.
 */
package com.ld.cupidlove.activity.love.star;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class LoveStarExchangeActivity_ViewBinding implements Unbinder {
  private LoveStarExchangeActivity target;

  @UiThread
  public LoveStarExchangeActivity_ViewBinding(LoveStarExchangeActivity target) {
    // The decor view is the top of the window's view tree, so every view in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveStarExchangeActivity_ViewBinding(LoveStarExchangeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", MyRefreshLayout.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", CheckBox.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.tvDrillNum = Utils.findRequiredViewAsType(source, R.id.tv_drillNum, "field 'tvDrillNum'", TextView.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", SelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveStarExchangeActivity target = this.target;
    // The target is cleared on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycleview = null;
    target.refreshView = null;
    target.rbSelect = null;
    target.tvStarNum = null;
    target.tvDrillNum = null;
    target.btnExchange = null;
  }
}
