/*
 * Binds ShareRuleActivity's rule text and title bar fields and sends clicks on the back view to
 * onViewClicked. unbind nulls both fields, removes the listener, and throws if the bindings were
 * already cleared.
 */
package com.ld.cupidlove.activity.share;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class ShareRuleActivity_ViewBinding implements Unbinder {
  private ShareRuleActivity target;

  private View view2131296389;

  @UiThread
  public ShareRuleActivity_ViewBinding(ShareRuleActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRuleActivity_ViewBinding(final ShareRuleActivity target, View source) {
    this.target = target;

    View view;
    target.ruleOneTv = Utils.findRequiredViewAsType(source, R.id.rule_one, "field 'ruleOneTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296389 = view;
    // Debounced, so taps arriving right after an accepted one are dropped.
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
    ShareRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleOneTv = null;
    target.titleLayout = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
