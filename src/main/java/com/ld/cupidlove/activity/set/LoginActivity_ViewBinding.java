/*
 * Connects LoginActivity to its layout. Required views are looked up by id and cast into the
 * activity's fields, and four of them get click listeners that forward to onViewClicked. The
 * clickable views are also kept here, so unbind can detach their listeners after it clears the
 * activity's fields. Construction fails if any required id is absent or has the wrong view type.
 */
package com.ld.cupidlove.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These view references exist only so unbind can remove each listener.
   */
  private View tvPwdsView;

  private View btnLoginView;

  private View tvZcView;

  private View tvLinkView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEt'", EditText.class);
    // For views that are both a field and a click target, the view is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pwds, "field 'tvPwds' and method 'onViewClicked'");
    target.tvPwds = Utils.castView(view, R.id.tv_pwds, "field 'tvPwds'", TextView.class);
    tvPwdsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before its
    // reset runs, so login is less likely to fire twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDl = Utils.findRequiredViewAsType(source, R.id.tv_dl, "field 'tvDl'", TextView.class);
    target.passShowCb = Utils.findRequiredViewAsType(source, R.id.pass_show, "field 'passShowCb'", CheckBox.class);
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    // tv_link has no matching field in the activity, so only the view and its listener are kept.
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onViewClicked'");
    tvLinkView = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice throws, because the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.passwordEt = null;
    target.tvPwds = null;
    target.btnLogin = null;
    target.tvZc = null;
    target.tvDl = null;
    target.passShowCb = null;
    target.ckAgree = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    tvPwdsView.setOnClickListener(null);
    tvPwdsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
