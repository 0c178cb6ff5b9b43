/*
 * Binds ForgerPasswordActivity's phone, code and two password inputs, its code and obtain-code
 * text views, its go button and its back image from a source view. Three views forward clicks to
 * onViewClicked through debouncing listeners and are kept in fields for unbind. The back image is
 * bound without a listener, since the activity sets one itself. unbind throws if called twice,
 * sets every bound field to null and detaches the three listeners.
 */
package com.ld.cupidlove.activity.user.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class ForgerPasswordActivity_ViewBinding implements Unbinder {
  private ForgerPasswordActivity target;

  /**
   * Each saved click view pairs with a listener set below, and unbind must clear all three.
   */
  private View view7f0906a8;

  private View view7f0900af;

  private View view7f09072b;

  @UiThread
  public ForgerPasswordActivity_ViewBinding(ForgerPasswordActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgerPasswordActivity_ViewBinding(final ForgerPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required; a layout without any of these ids throws with the quoted field
    // name.
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    // tv_code forwards its clicks to onViewClicked, so a case added there for this id takes effect
    // with no further binding.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNumbercode = Utils.findRequiredViewAsType(source, R.id.ed_numbercode, "field 'edNumbercode'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwdAgin = Utils.findRequiredViewAsType(source, R.id.ed_pwd_agin, "field 'edPwdAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sendTv is both the countdown's view and a click source; its clicks reach the obtain-code
    // case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_obtaincode, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.tv_obtaincode, "field 'sendTv'", TextView.class);
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here, because the activity attaches its own in onCreate.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgerPasswordActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNumber = null;
    target.tvCode = null;
    target.edNumbercode = null;
    target.edPwd = null;
    target.edPwdAgin = null;
    target.btnGo = null;
    target.sendTv = null;
    target.iv_back = null;

    // The listeners are detached through the saved views, which stay reachable after the target's
    // fields are set to null.
    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
  }
}
