/*
 * Binds RecommendIncomeDetailActivity's total, list and refresh layout by id; unbind clears the
 * three fields once.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

/**
 * ButterKnife binding for RecommendIncomeDetailActivity: the income total, the list and its
 * refresh layout.
 */
public class RecommendIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private RecommendIncomeDetailActivity target;

  @UiThread
  public RecommendIncomeDetailActivity_ViewBinding(RecommendIncomeDetailActivity target) {
    // Looks up the ids in the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendIncomeDetailActivity_ViewBinding(RecommendIncomeDetailActivity target,
      View source) {
    this.target = target;

    // Each view is found and cast in one call; a missing id or wrong type throws at bind time.
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tvTotalIncome'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendIncomeDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalIncome = null;
    target.recycleview = null;
    target.refreshView = null;
  }
}
