/*
 * Binds UpdateAgeActivity's views: the constructor looks up the age EditText and the save Button
 * under the given root and writes them into the activity's fields, and unbind sets them back to
 * null and drops the activity.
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
 * ButterKnife binding for UpdateAgeActivity: finds the age field and the save button.
 */
public class UpdateAgeActivity_ViewBinding implements Unbinder {
  private UpdateAgeActivity target;

  @UiThread
  public UpdateAgeActivity_ViewBinding(UpdateAgeActivity target) {
    // Uses the window's decor view as root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAgeActivity_ViewBinding(UpdateAgeActivity target, View source) {
    this.target = target;

    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAgeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_age = null;
    target.btnRegister = null;
  }
}
