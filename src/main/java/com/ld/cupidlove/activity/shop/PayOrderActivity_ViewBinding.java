/*
 * Binds PayOrderActivity's five annotated fields to views found by id in the activity's decor view
 * or in a given root view, and clears them again on unbind.
 */
package com.ld.cupidlove.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // With no root view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target, View source) {
    this.target = target;

    // findRequiredView and its typed form throw if the id is missing, or if the view is not of the
    // stated class when a class is given.
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.payTv = Utils.findRequiredView(source, R.id.confirm, "field 'payTv'");
    target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipayCb'", CheckBox.class);
    target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixinCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // unbind works only once. A second call throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoTv = null;
    target.priceTv = null;
    target.payTv = null;
    target.alipayCb = null;
    target.weixinCb = null;
  }
}
