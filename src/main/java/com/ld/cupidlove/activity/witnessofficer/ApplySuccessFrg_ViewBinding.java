/*
 * Binds the success fragment's read button from its inflated view and clears it again on unbind; a
 * second unbind throws, because the first one drops the target reference.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class ApplySuccessFrg_ViewBinding implements Unbinder {
  private ApplySuccessFrg target;

  @UiThread
  public ApplySuccessFrg_ViewBinding(ApplySuccessFrg target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a DefaultBtnStyleView.
    target.btnRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btnRead'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRead = null;
  }
}
