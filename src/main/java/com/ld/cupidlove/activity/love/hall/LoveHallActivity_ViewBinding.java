/*
 * Fills LoveHallActivity's title bar, tab layout and view pager fields from a view tree, and fails
 * if a required view is missing or has another type. unbind clears those fields again. The
 * one-argument constructor searches the activity window's decor view, and unbind may be called
 * only once.
 */
package com.ld.cupidlove.activity.love.hall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class LoveHallActivity_ViewBinding implements Unbinder {
  private LoveHallActivity target;

  @UiThread
  public LoveHallActivity_ViewBinding(LoveHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveHallActivity_ViewBinding(LoveHallActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveHallActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
