/*
 * Looks up the activity's four views by id under a source view and writes them into its fields,
 * then nulls them again on unbind. Each lookup fails with an exception if the id is missing or the
 * view has the wrong type.
 */
package com.ld.cupidlove.activity.love.goods.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class LoveGiftActivity_ViewBinding implements Unbinder {
  private LoveGiftActivity target;

  @UiThread
  public LoveGiftActivity_ViewBinding(LoveGiftActivity target) {
    // When no source is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveGiftActivity_ViewBinding(LoveGiftActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SelectorView.class);
    target.svSend = Utils.findRequiredViewAsType(source, R.id.sv_send, "field 'svSend'", SelectorView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveGiftActivity target = this.target;
    // Nulling the target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.svSwitch = null;
    target.svSend = null;
    target.viewpager = null;
  }
}
