/*
 * Binds the four views of RecommendRouteDetailActivity by id and clears all of them on unbind.
 * ll_parent is the container the header view is created in. The one-argument constructor uses the
 * window's decor view as the search root. findRequiredViewAsType throws if a view is missing or
 * not of the expected type.
 */
package com.ld.cupidlove.activity.love.route;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class RecommendRouteDetailActivity_ViewBinding implements Unbinder {
  private RecommendRouteDetailActivity target;

  @UiThread
  public RecommendRouteDetailActivity_ViewBinding(RecommendRouteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendRouteDetailActivity_ViewBinding(RecommendRouteDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRouteDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ll_parent = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
