/*
 * Wires MyPerformanceActivity's ten view fields to its layout, routes back-button taps to its
 * onViewClicked method, and undoes both on unbind. The one-argument constructor looks views up in
 * the window's decor view. Any missing id or wrong view type makes a lookup throw, so the layout
 * must contain every bound id. The back view is kept in a field so that unbind can remove its
 * listener.
 */
package com.ld.cupidlove.activity.node;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class MyPerformanceActivity_ViewBinding implements Unbinder {
  private MyPerformanceActivity target;

  private View ivBackView;

  @UiThread
  public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPerformanceActivity_ViewBinding(final MyPerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.nodeTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'nodeTotalTv'", TextView.class);
    target.myTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_one_numbers, "field 'myTotalTv'", TextView.class);
    target.teamNodeTv = Utils.findRequiredViewAsType(source, R.id.tv_one_numberss, "field 'teamNodeTv'", TextView.class);
    target.merchantTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'merchantTotalTv'", TextView.class);
    target.myMerchantTv = Utils.findRequiredViewAsType(source, R.id.tv_two_numbers, "field 'myMerchantTv'", TextView.class);
    target.teamMerchantTv = Utils.findRequiredViewAsType(source, R.id.tv_two_numberss, "field 'teamMerchantTv'", TextView.class);
    target.supplyTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_three_number, "field 'supplyTotalTv'", TextView.class);
    target.mySupplyTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_three_numbers, "field 'mySupplyTotalTv'", TextView.class);
    target.tamSupplyTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_three_numberss, "field 'tamSupplyTotalTv'", TextView.class);
    target.nodeLayout = Utils.findRequiredViewAsType(source, R.id.node_layout, "field 'nodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPerformanceActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodeTotalTv = null;
    target.myTotalTv = null;
    target.teamNodeTv = null;
    target.merchantTotalTv = null;
    target.myMerchantTv = null;
    target.teamMerchantTv = null;
    target.supplyTotalTv = null;
    target.mySupplyTotalTv = null;
    target.tamSupplyTotalTv = null;
    target.nodeLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, and nulling the
    // field releases the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
