/*
 * Binds the six views of BelowCountDialog.ViewHolder from an inflated layout and releases them
 * again. The constructor looks up each view by id and stores it in the holder's fields. unbind
 * clears those fields and drops the target, so the pair must be called once each, in that order.
 */
package com.ld.cupidlove.dialog.love;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class BelowCountDialog$ViewHolder_ViewBinding implements Unbinder {
  private BelowCountDialog.ViewHolder target;

  @UiThread
  public BelowCountDialog$ViewHolder_ViewBinding(BelowCountDialog.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when the id is missing from the layout or
    // the view has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvTc1 = Utils.findRequiredViewAsType(source, R.id.tv_tc1, "field 'tvTc1'", TextView.class);
    target.tvTc2 = Utils.findRequiredViewAsType(source, R.id.tv_tc2, "field 'tvTc2'", TextView.class);
    target.tvTc3 = Utils.findRequiredViewAsType(source, R.id.tv_tc3, "field 'tvTc3'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BelowCountDialog.ViewHolder target = this.target;
    // Because the target is nulled right after this check, a second unbind throws instead of
    // quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etCount = null;
    target.tvTc1 = null;
    target.tvTc2 = null;
    target.tvTc3 = null;
    target.tvSubmit = null;
  }
}
