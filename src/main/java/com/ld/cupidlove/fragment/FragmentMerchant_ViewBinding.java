/*
 * Connects FragmentMerchant's annotated fields to the views of its inflated layout and routes
 * button clicks to onViewClicked. The constructor looks up each id in the source view and assigns
 * the field directly. unbind reverses that by nulling every field and removing the click listener,
 * and it can succeed only once per binding.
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

public class FragmentMerchant_ViewBinding implements Unbinder {
  private FragmentMerchant target;

  private View btnTqView;

  /**
   * Each findRequired call throws if the id is missing from source, using the quoted field text in
   * the message. The AsType and castView variants also throw when the view is not of the given
   * class.
   */
  @UiThread
  public FragmentMerchant_ViewBinding(final FragmentMerchant target, View source) {
    this.target = target;

    View view;
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
    target.tvLj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tvLj'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tvMoneys'", TextView.class);
    target.tvLjTwo = Utils.findRequiredViewAsType(source, R.id.tv_lj_two, "field 'tvLjTwo'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.tvMoneysTwo = Utils.findRequiredViewAsType(source, R.id.tv_moneys_two, "field 'tvMoneysTwo'", TextView.class);
    target.tvYtq = Utils.findRequiredViewAsType(source, R.id.tv_ytq, "field 'tvYtq'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvKtq = Utils.findRequiredViewAsType(source, R.id.tv_ktq, "field 'tvKtq'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    // The button is looked up once for both its field and its click handler. It is kept in
    // btnTqView so unbind can still detach the listener after target.btnTq is nulled.
    view = Utils.findRequiredView(source, R.id.btn_tq, "field 'btnTq' and method 'onViewClicked'");
    target.btnTq = Utils.castView(view, R.id.btn_tq, "field 'btnTq'", Button.class);
    btnTqView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMerchant target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    this.target = null;

    target.tvNode = null;
    target.tvLj = null;
    target.tvMoney = null;
    target.tvMoneys = null;
    target.tvLjTwo = null;
    target.tvMoneyTwo = null;
    target.tvMoneysTwo = null;
    target.tvYtq = null;
    target.tvNum = null;
    target.view = null;
    target.tvKtq = null;
    target.tvNums = null;
    target.btnTq = null;
    target.rvList = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the button's reference to the fragment held by the anonymous
    // listener.
    btnTqView.setOnClickListener(null);
    btnTqView = null;
  }
}
