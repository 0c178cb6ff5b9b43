/*
 * Wires the payment screen. Four fields are found by id, and the pay button gets a debouncing
 * click listener that forwards to onViewClicked. The button view is kept in its own field so that
 * unbind can remove that listener as well as clear the activity fields.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class GiftAdd_SelectPayTypeActivity_ViewBinding implements Unbinder {
  private GiftAdd_SelectPayTypeActivity target;

  private View tvPayView;

  @UiThread
  public GiftAdd_SelectPayTypeActivity_ViewBinding(GiftAdd_SelectPayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAdd_SelectPayTypeActivity_ViewBinding(final GiftAdd_SelectPayTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tvPayPrice'", TextView.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_aliPay, "field 'cbAliPay'", RadioButton.class);
    target.cbWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechatPay, "field 'cbWechatPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    // The debouncing listener ignores clicks that come too soon after a handled one. This limits
    // duplicate payOrder requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, captured by the anonymous listener.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdd_SelectPayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStarNum = null;
    target.tvPayPrice = null;
    target.cbAliPay = null;
    target.cbWechatPay = null;

    // Clearing the listener drops the anonymous class that holds the captured activity reference.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
