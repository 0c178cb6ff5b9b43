/*
 * Binds title_layout and withdraw_layout for PutintoMoneyActivity and routes taps on
 * withdraw_layout to onViewClicked; no other field of the activity is set here. unbind clears both
 * fields and the listener, and may run only once.
 */
package com.ld.cupidlove.activity.node;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class PutintoMoneyActivity_ViewBinding implements Unbinder {
  private PutintoMoneyActivity target;

  /**
   * Kept so unbind can detach the listener after the target reference is cleared.
   */
  private View withdrawLayoutView;

  @UiThread
  public PutintoMoneyActivity_ViewBinding(PutintoMoneyActivity target) {
    // Searches the decor view, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutintoMoneyActivity_ViewBinding(final PutintoMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = Utils.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'", RelativeLayout.class);
    withdrawLayoutView = view;
    // Debounced, so a quick double tap opens WithdrawRuleActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutintoMoneyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.withdrawLayout = null;

    withdrawLayoutView.setOnClickListener(null);
    withdrawLayoutView = null;
  }
}
