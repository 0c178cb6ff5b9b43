package com.ld.cupidlove.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for WithdrawRuleActivity: fills the rule texts and routes the back click to
 * onViewClicked.
 */
public class WithdrawRuleActivity_ViewBinding implements Unbinder {
  private WithdrawRuleActivity target;

  private View backView;

  @UiThread
  public WithdrawRuleActivity_ViewBinding(WithdrawRuleActivity target) {
    // The one-argument constructor needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRuleActivity_ViewBinding(final WithdrawRuleActivity target, View source) {
    this.target = target;

    View view;
    // All five rule views are required; a layout without one of these ids throws when the binding
    // is made.
    target.raise = Utils.findRequiredViewAsType(source, R.id.raise, "field 'raise'", TextView.class);
    target.notRaise = Utils.findRequiredViewAsType(source, R.id.not_raise, "field 'notRaise'", TextView.class);
    target.causeLayout = Utils.findRequiredViewAsType(source, R.id.cause_layout, "field 'causeLayout'", LinearLayout.class);
    target.causeTv1 = Utils.findRequiredViewAsType(source, R.id.cause1, "field 'causeTv1'", TextView.class);
    target.causeTv2 = Utils.findRequiredViewAsType(source, R.id.cause2, "field 'causeTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // This onViewClicked takes no view, so only the back button is routed to it.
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
    WithdrawRuleActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.raise = null;
    target.notRaise = null;
    target.causeLayout = null;
    target.causeTv1 = null;
    target.causeTv2 = null;

    // The listener is detached before the reference is dropped, so the back view no longer holds
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
