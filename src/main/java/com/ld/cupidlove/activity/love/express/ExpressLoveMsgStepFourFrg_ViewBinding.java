/*
 * Binds the six annotated view fields of ExpressLoveMsgStepFourFrg by id under the given root
 * view, and unbind sets them back to null. Each lookup fails with an exception naming the field
 * when a view is missing or has the wrong type.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class ExpressLoveMsgStepFourFrg_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind is detected.
   */
  private ExpressLoveMsgStepFourFrg target;

  @UiThread
  public ExpressLoveMsgStepFourFrg_ViewBinding(ExpressLoveMsgStepFourFrg target, View source) {
    this.target = target;

    // Every id must be present under the root passed in, which is the fragment's inflated layout.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_giftPrice, "field 'tvGiftPrice'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveMsgStepFourFrg target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.radioGroup = null;
    target.tvGiftName = null;
    target.tv_num = null;
    target.tvGiftPrice = null;
    target.tv_payPrice = null;
  }
}
