/*
 * Binds PubRecommendSuccessActivity's two buttons; unbind nulls them, and only one unbind call is
 * allowed.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

/**
 * ButterKnife binding for PubRecommendSuccessActivity: finds its two buttons.
 */
public class PubRecommendSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means already cleared.
   */
  private PubRecommendSuccessActivity target;

  @UiThread
  public PubRecommendSuccessActivity_ViewBinding(PubRecommendSuccessActivity target) {
    // The search root defaults to the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubRecommendSuccessActivity_ViewBinding(PubRecommendSuccessActivity target, View source) {
    this.target = target;

    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", Button.class);
    // btn_read must be a DefaultBtnStyleView in the layout, or the cast throws.
    target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubRecommendSuccessActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRecommend = null;
    target.btn_read = null;
  }
}
