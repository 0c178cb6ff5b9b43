/*
 * Wires NextRegisterActivity to its layout. The constructor fills the name field, the register
 * button, the woman and man groups (image, label and row for each), the agreement check box and
 * the back icon, and sends clicks on the register button and on the link text to
 * target.onViewClicked with the clicked view. unbind clears every field, removes both click
 * listeners and drops the activity, and a second call throws.
 */
package com.ld.cupidlove.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.CircleImageView;

/**
 * ButterKnife binding for NextRegisterActivity: fills the name, sex and agreement views and routes
 * the register and agreement-link clicks to onViewClicked.
 */
public class NextRegisterActivity_ViewBinding implements Unbinder {
  private NextRegisterActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View btnRegisterView;

  private View tvLinkView;

  @UiThread
  public NextRegisterActivity_ViewBinding(NextRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextRegisterActivity_ViewBinding(final NextRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // The register button is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZcTv = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZcTv'", TextView.class);
    target.cvWoman = Utils.findRequiredViewAsType(source, R.id.cv_woman, "field 'cvWoman'", CircleImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.llWoman = Utils.findRequiredViewAsType(source, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    target.cvMan = Utils.findRequiredViewAsType(source, R.id.cv_man, "field 'cvMan'", CircleImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.llMan = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The link text has no field; only its listener is set, and it reaches the same onViewClicked,
    // which receives the clicked view to tell the two apart.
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
    NextRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.btnRegister = null;
    target.tvZcTv = null;
    target.cvWoman = null;
    target.tvWoman = null;
    target.llWoman = null;
    target.cvMan = null;
    target.tvMan = null;
    target.llMan = null;
    target.ckAgree = null;
    target.iv_back = null;

    // Listeners are removed after the fields are cleared, so the views no longer call into the
    // released activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
