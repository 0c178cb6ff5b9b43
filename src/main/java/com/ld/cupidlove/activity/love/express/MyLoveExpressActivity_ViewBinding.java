/*
 * Butter Knife binder for MyLoveExpressActivity. It finds the title bar, tab layout and view pager
 * and assigns them to the activity's package-private fields, and unbind sets them back to null.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class MyLoveExpressActivity_ViewBinding implements Unbinder {
  private MyLoveExpressActivity target;

  @UiThread
  public MyLoveExpressActivity_ViewBinding(MyLoveExpressActivity target) {
    // For an activity, the root used for lookups is the window's decor view, so the views must
    // already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLoveExpressActivity_ViewBinding(MyLoveExpressActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLoveExpressActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
