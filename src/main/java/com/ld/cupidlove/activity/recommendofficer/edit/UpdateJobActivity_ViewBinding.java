/*
 * Binds UpdateJobActivity's job EditText and save Button from the given root into the activity's
 * fields; unbind sets both back to null and releases the activity, and throws if called twice.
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
 * ButterKnife binding for UpdateJobActivity: finds the input field and the save button.
 */
public class UpdateJobActivity_ViewBinding implements Unbinder {
  private UpdateJobActivity target;

  @UiThread
  public UpdateJobActivity_ViewBinding(UpdateJobActivity target) {
    // With only the activity given, the window's decor view is the root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateJobActivity_ViewBinding(UpdateJobActivity target, View source) {
    this.target = target;

    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_job = null;
    target.btnRegister = null;
  }
}
