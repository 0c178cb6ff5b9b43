/*
 * Binds ScenicDynamicActivity's title bar, tab layout and view pager by id, checking each view's
 * type; unbind nulls them again.
 */
package com.ld.cupidlove.activity.love.scenic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class ScenicDynamicActivity_ViewBinding implements Unbinder {
  private ScenicDynamicActivity target;

  @UiThread
  public ScenicDynamicActivity_ViewBinding(ScenicDynamicActivity target) {
    // The decor view is the root searched when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDynamicActivity_ViewBinding(ScenicDynamicActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    // A missing id or wrong view type makes findRequiredViewAsType throw here rather than fail
    // later in initData.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeat call throws the IllegalStateException above.
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
