/*
 * Binds UpdateRecommentNameActivity's name EditText and save Button from the given root into the
 * activity's fields; unbind sets both to null and releases the activity.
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
 * ButterKnife binding for UpdateRecommentNameActivity: finds the input field and the save button.
 */
public class UpdateRecommentNameActivity_ViewBinding implements Unbinder {
  private UpdateRecommentNameActivity target;

  @UiThread
  public UpdateRecommentNameActivity_ViewBinding(UpdateRecommentNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateRecommentNameActivity_ViewBinding(UpdateRecommentNameActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateRecommentNameActivity target = this.target;
    // Clearing target first makes a repeated unbind hit the check above and throw rather than
    // clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.btnRegister = null;
  }
}
