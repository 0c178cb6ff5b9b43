/*
 * Looks up the intro fragment's detail selector and apply button in the given view and assigns
 * them to the fragment's fields; unbind nulls both and drops the target, so a repeated unbind
 * throws.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.SelectorView;

public class ApplyWitnessIntroFrg_ViewBinding implements Unbinder {
  private ApplyWitnessIntroFrg target;

  @UiThread
  public ApplyWitnessIntroFrg_ViewBinding(ApplyWitnessIntroFrg target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout missing
    // either view fails at bind time rather than on first use.
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'svDetail'", SelectorView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWitnessIntroFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svDetail = null;
    target.btnApply = null;
  }
}
