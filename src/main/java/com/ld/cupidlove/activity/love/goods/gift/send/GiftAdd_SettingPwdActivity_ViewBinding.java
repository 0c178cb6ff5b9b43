/*
 * Connects the password-setting gift screen to its views. The constructor finds the password input
 * and the next button in a view tree, stores the input in the activity's etPwd field and sends
 * each next-button click to onViewClicked. unbind later clears those references and the listener,
 * and it may run only once after construction.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class GiftAdd_SettingPwdActivity_ViewBinding implements Unbinder {
  private GiftAdd_SettingPwdActivity target;

  /**
   * Kept so unbind can detach the click listener that the constructor attached.
   */
  private View tvNextView;

  @UiThread
  public GiftAdd_SettingPwdActivity_ViewBinding(GiftAdd_SettingPwdActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAdd_SettingPwdActivity_ViewBinding(
      final GiftAdd_SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    // The debouncing listener filters rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdd_SettingPwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
