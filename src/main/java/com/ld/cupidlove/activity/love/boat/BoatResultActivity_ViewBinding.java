/*
 * Binds BoatResultActivity's four @BindView fields to views found under a root view, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup throws if its id is missing or the view has the wrong
 * type. unbind works once; calling it again throws IllegalStateException.
 */
package com.ld.cupidlove.activity.love.boat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class BoatResultActivity_ViewBinding implements Unbinder {
  private BoatResultActivity target;

  @UiThread
  public BoatResultActivity_ViewBinding(BoatResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoatResultActivity_ViewBinding(BoatResultActivity target, View source) {
    this.target = target;

    // The ids must match the @BindView annotations on the activity, which declare the same four
    // fields.
    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", SelectorView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", DefaultBtnStyleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoatResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's view references. Each field set in the constructor
    // needs its own line here.
    target.btnRecommend = null;
    target.btn_share = null;
    target.title = null;
    target.ll_parent = null;
  }
}
