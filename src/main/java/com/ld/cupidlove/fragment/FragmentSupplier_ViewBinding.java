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

/**
 * Binds FragmentSupplier's view fields to views found by id in an inflated layout and wires the
 * btn_tq button's clicks to onViewClicked. A required view that is missing or has the wrong type
 * makes ButterKnife's Utils throw during construction. unbind clears every field and detaches the
 * listener, and it throws if called again.
 */
public class FragmentSupplier_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null here marks that unbinding has already happened.
   */
  private FragmentSupplier target;

  /**
   * Keeps the clickable button so unbind can remove its listener.
   */
  private View view7f0900c4;

  @UiThread
  public FragmentSupplier_ViewBinding(final FragmentSupplier target, View source) {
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
    // The description covers the field and the method, because this single lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btn_tq, "field 'btnTq' and method 'onViewClicked'");
    target.btnTq = Utils.castView(view, R.id.btn_tq, "field 'btnTq'", Button.class);
    view7f0900c4 = view;
    // This listener ignores rapid repeat clicks, so a quick double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSupplier target = this.target;
    // A second unbind finds no target and throws, instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listener stops the button from keeping the fragment reachable through the
    // anonymous class.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
