/*
 * Binds AginPaymentPasswordActivity's back button, password input, go button and title layout from
 * a source view. Clicks on both buttons go to the activity's onViewClicked, which tells them apart
 * by view id. unbind clears the fields and detaches both listeners.
 */
package com.ld.cupidlove.activity.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.custom.PasswordInputView;

public class AginPaymentPasswordActivity_ViewBinding implements Unbinder {
  private AginPaymentPasswordActivity target;

  /**
   * Each clickable view is held separately so unbind can detach its listener after the target's
   * fields are cleared.
   */
  private View view7f090286;

  private View view7f0900af;

  @UiThread
  public AginPaymentPasswordActivity_ViewBinding(AginPaymentPasswordActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AginPaymentPasswordActivity_ViewBinding(final AginPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain all four ids; a missing one throws with
    // the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input is cast to the app's PasswordInputView type, and a different view type under this
    // id fails here.
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AginPaymentPasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.passwordInputView = null;
    target.btnGo = null;
    target.titleLayout = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
