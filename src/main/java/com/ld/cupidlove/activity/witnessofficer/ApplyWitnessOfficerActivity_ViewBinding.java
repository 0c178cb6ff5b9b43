/*
 * Binds the activity's title bar from a view tree and clears it on unbind, throwing if unbind runs
 * twice.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;

public class ApplyWitnessOfficerActivity_ViewBinding implements Unbinder {
  private ApplyWitnessOfficerActivity target;

  @UiThread
  public ApplyWitnessOfficerActivity_ViewBinding(ApplyWitnessOfficerActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWitnessOfficerActivity_ViewBinding(ApplyWitnessOfficerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWitnessOfficerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field after clearing target means a second unbind stops at the check above
    // instead of touching the activity again.
    target.title = null;
  }
}
