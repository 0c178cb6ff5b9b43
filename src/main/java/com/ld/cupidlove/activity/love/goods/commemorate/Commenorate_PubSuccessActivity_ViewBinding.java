/*
 * Looks up four views by id in a root view and assigns them to the activity's fields.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * those fields and may run once.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;

public class Commenorate_PubSuccessActivity_ViewBinding implements Unbinder {
  private Commenorate_PubSuccessActivity target;

  @UiThread
  public Commenorate_PubSuccessActivity_ViewBinding(
      Commenorate_PubSuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Commenorate_PubSuccessActivity_ViewBinding(
      Commenorate_PubSuccessActivity target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", ViewGroup.class);
    target.svSave = Utils.findRequiredViewAsType(source, R.id.sv_save, "field 'svSave'", SelectorView.class);
    target.svShare = Utils.findRequiredViewAsType(source, R.id.sv_share, "field 'svShare'", SelectorView.class);
    target.llJinianGone = Utils.findRequiredViewAsType(source, R.id.ll_jinian_gone, "field 'llJinianGone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Commenorate_PubSuccessActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.svSave = null;
    target.svShare = null;
    target.llJinianGone = null;
  }
}
