/*
 * Connects FragmentNode's annotated fields and click handler to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id and casts it, failing if one
 * is missing. It sends btn_tq clicks through a debouncing listener to onViewClicked. unbind clears
 * every field and the button listener, and may run only once per binding.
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

public class FragmentNode_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has already been released.
   */
  private FragmentNode target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View btnTqView;

  @UiThread
  public FragmentNode_ViewBinding(final FragmentNode target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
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
    // The button is looked up once and serves both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_tq, "field 'btnTq' and method 'onViewClicked'");
    target.btnTq = Utils.castView(view, R.id.btn_tq, "field 'btnTq'", Button.class);
    btnTqView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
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
    FragmentNode target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks test these nulled fields before touching views.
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

    // Detaches the listener so the button no longer calls into the fragment.
    btnTqView.setOnClickListener(null);
    btnTqView = null;
  }
}
