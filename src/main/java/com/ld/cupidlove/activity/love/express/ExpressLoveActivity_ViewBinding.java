/*
 * Sets ExpressLoveActivity's ivBack from the iv_back view under the source, throwing if it is
 * missing or not an ImageView, and nulls it again in unbind. No click listener is attached here.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for ExpressLoveActivity: finds the back button.
 */
public class ExpressLoveActivity_ViewBinding implements Unbinder {
  private ExpressLoveActivity target;

  @UiThread
  public ExpressLoveActivity_ViewBinding(ExpressLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressLoveActivity_ViewBinding(ExpressLoveActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
