/*
 * Binds UpdateWxAccountActivity's WeChat EditText and save Button from the given root into the
 * activity's fields; unbind sets both back to null and lets go of the activity.
 */
package com.ld.cupidlove.activity.recommendofficer.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for UpdateWxAccountActivity: finds the input field and the save button.
 */
public class UpdateWxAccountActivity_ViewBinding implements Unbinder {
  private UpdateWxAccountActivity target;

  @UiThread
  public UpdateWxAccountActivity_ViewBinding(UpdateWxAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateWxAccountActivity_ViewBinding(UpdateWxAccountActivity target, View source) {
    this.target = target;

    // Throws if et_wxAccount is missing from the layout or is not an EditText, so a layout
    // mismatch fails at binding time.
    target.et_wxAccount = Utils.findRequiredViewAsType(source, R.id.et_wxAccount, "field 'et_wxAccount'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateWxAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_wxAccount = null;
    target.btnRegister = null;
  }
}
