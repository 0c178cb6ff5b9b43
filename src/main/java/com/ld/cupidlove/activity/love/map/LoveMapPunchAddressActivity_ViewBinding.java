/*
 * Wires the punch-address screen's three views into its annotated fields. The constructor looks
 * each view up by id under a root view and assigns it to the activity. unbind later nulls those
 * fields and drops the activity reference. A second unbind call throws.
 */
package com.ld.cupidlove.activity.love.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

public class LoveMapPunchAddressActivity_ViewBinding implements Unbinder {
  private LoveMapPunchAddressActivity target;

  @UiThread
  public LoveMapPunchAddressActivity_ViewBinding(LoveMapPunchAddressActivity target) {
    // Without an explicit root, the activity window's decor view is used, so the whole layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveMapPunchAddressActivity_ViewBinding(LoveMapPunchAddressActivity target, View source) {
    this.target = target;

    // Each lookup is by id and type; a missing or mistyped view fails here, with the field name in
    // the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveMapPunchAddressActivity target = this.target;
    // target is nulled below, so this check makes a repeated unbind fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
