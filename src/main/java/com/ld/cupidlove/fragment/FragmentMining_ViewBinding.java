/*
 * Connects FragmentMining's annotated fields to views in the inflated layout by ID and routes
 * button taps to onViewClicked. The constructor does all lookups, each failing when its ID is
 * absent, with the description naming the field in the message. unbind reverses this: it drops the
 * target, sets every field to null and detaches the click listener. A second unbind throws.
 */
package com.ld.cupidlove.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMining_ViewBinding implements Unbinder {
  private FragmentMining target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View btnTqView;

  @UiThread
  public FragmentMining_ViewBinding(final FragmentMining target, View source) {
    this.target = target;

    View view;
    target.tvLj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tvLj'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tvMoneys'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.tvMoneysTwo = Utils.findRequiredViewAsType(source, R.id.tv_moneys_two, "field 'tvMoneysTwo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    // The button is found once as a plain View, cast for the field, and that same view gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_tq, "field 'btnTq' and method 'onViewClicked'");
    target.btnTq = Utils.castView(view, R.id.btn_tq, "field 'btnTq'", Button.class);
    btnTqView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvYtq = Utils.findRequiredViewAsType(source, R.id.tv_ytq, "field 'tvYtq'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvKtq = Utils.findRequiredViewAsType(source, R.id.tv_ktq, "field 'tvKtq'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.endLayout = Utils.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTimeTv'", TextView.class);
    target.tvLjTwo = Utils.findRequiredViewAsType(source, R.id.tv_lj_two, "field 'tvLjTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMining target = this.target;
    // The target is cleared first, so a second call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLj = null;
    target.tvMoney = null;
    target.tvMoneys = null;
    target.tvMoneyTwo = null;
    target.tvMoneysTwo = null;
    target.tvNum = null;
    target.tvNums = null;
    target.btnTq = null;
    target.rvList = null;
    target.tvYtq = null;
    target.view = null;
    target.tvKtq = null;
    target.mRefreshLayout = null;
    target.endLayout = null;
    target.endTimeTv = null;
    target.tvLjTwo = null;

    // Detaching the listener removes the button's reference to the fragment through the anonymous
    // listener.
    btnTqView.setOnClickListener(null);
    btnTqView = null;
  }
}
