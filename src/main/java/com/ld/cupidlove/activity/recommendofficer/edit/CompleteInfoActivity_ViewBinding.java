/*
 * Binds the title bar and the seven editable rows of the complete-info layout to
 * CompleteInfoActivity's fields, and nulls them again on unbind. The single-argument constructor
 * searches from the activity window's decor view. Each required lookup checks both that the view
 * is present and that it has the stated type.
 */
package com.ld.cupidlove.activity.recommendofficer.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.CustomMoreTextView;
import com.ld.cupidlove.views.TitleBar;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Delegates with the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target, View source) {
    this.target = target;

    // Ids, field names and types here must stay in step with the @BindView declarations in
    // CompleteInfoActivity.
    target.ctName = Utils.findRequiredViewAsType(source, R.id.ct_name, "field 'ctName'", CustomMoreTextView.class);
    target.ctPhone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ctPhone'", CustomMoreTextView.class);
    target.ctCityName = Utils.findRequiredViewAsType(source, R.id.ct_cityName, "field 'ctCityName'", CustomMoreTextView.class);
    target.ctAge = Utils.findRequiredViewAsType(source, R.id.ct_age, "field 'ctAge'", CustomMoreTextView.class);
    target.ctSex = Utils.findRequiredViewAsType(source, R.id.ct_sex, "field 'ctSex'", CustomMoreTextView.class);
    target.ctJob = Utils.findRequiredViewAsType(source, R.id.ct_job, "field 'ctJob'", CustomMoreTextView.class);
    target.ctWxAccount = Utils.findRequiredViewAsType(source, R.id.ct_wxAccount, "field 'ctWxAccount'", CustomMoreTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctName = null;
    target.ctPhone = null;
    target.ctCityName = null;
    target.ctAge = null;
    target.ctSex = null;
    target.ctJob = null;
    target.ctWxAccount = null;
    target.title = null;
  }
}
