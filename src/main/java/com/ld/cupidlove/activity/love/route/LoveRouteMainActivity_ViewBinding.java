/*
 * Binds the three views of LoveRouteMainActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor looks them up in the window's decor view.
 * findRequiredViewAsType throws if a view is absent or of another type.
 */
package com.ld.cupidlove.activity.love.route;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class LoveRouteMainActivity_ViewBinding implements Unbinder {
  private LoveRouteMainActivity target;

  @UiThread
  public LoveRouteMainActivity_ViewBinding(LoveRouteMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveRouteMainActivity_ViewBinding(LoveRouteMainActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveRouteMainActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
