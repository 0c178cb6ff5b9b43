/*
 * Connects the three views of the upgrade screen to RecommendOfficerUpgradeActivity's fields and
 * clears them again. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor looks up each id under that root and assigns the view to its field.
 * unbind nulls the fields and can run only once per binding.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class RecommendOfficerUpgradeActivity_ViewBinding implements Unbinder {
  private RecommendOfficerUpgradeActivity target;

  @UiThread
  public RecommendOfficerUpgradeActivity_ViewBinding(RecommendOfficerUpgradeActivity target) {
    // Delegates with the activity's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOfficerUpgradeActivity_ViewBinding(RecommendOfficerUpgradeActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type, and the quoted field name goes
    // into the error if it does not.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.cbNextLevel = Utils.findRequiredViewAsType(source, R.id.cb_nextLevel, "field 'cbNextLevel'", CheckBox.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOfficerUpgradeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.cbNextLevel = null;
    target.btnCommit = null;
  }
}
