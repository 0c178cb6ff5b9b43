/*
 * Puts the tip text, the password boxes and the next button of the payment-password screen into
 * the activity's fields, and clears them again in unbind. No listeners are set here; the activity
 * attaches its own click handling to btnGo.
 */
package com.ld.cupidlove.activity.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.custom.PasswordInputView;

/**
 * ButterKnife binding for UpdatePaymentPasswordActivity: the tip, the password boxes and the next
 * button.
 */
public class UpdatePaymentPasswordActivity_ViewBinding implements Unbinder {
  private UpdatePaymentPasswordActivity target;

  @UiThread
  public UpdatePaymentPasswordActivity_ViewBinding(UpdatePaymentPasswordActivity target) {
    // The decor view of the activity's window is the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePaymentPasswordActivity_ViewBinding(UpdatePaymentPasswordActivity target,
      View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePaymentPasswordActivity target = this.target;
    // The null check stops a second unbind. Nulling target first makes that check work next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.passwordInputView = null;
    target.btnGo = null;
  }
}
