/*
 * Butter Knife binding for AllDynamicActivity. It looks up the title bar, tab layout and view
 * pager in a root view and assigns them to the activity's fields. unbind clears those fields.
 */
package com.ld.cupidlove.activity.love.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class AllDynamicActivity_ViewBinding implements Unbinder {
  private AllDynamicActivity target;

  @UiThread
  public AllDynamicActivity_ViewBinding(AllDynamicActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDynamicActivity_ViewBinding(AllDynamicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDynamicActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
