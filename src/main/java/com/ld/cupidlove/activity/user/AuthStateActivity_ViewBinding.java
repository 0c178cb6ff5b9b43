/*
 * Connects AuthStateActivity's annotated fields to views under a root view and wires the auth
 * button's click to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * window's decor view as root. Every lookup is required, so a missing id or wrong view type fails
 * during construction.
 */
package com.ld.cupidlove.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class AuthStateActivity_ViewBinding implements Unbinder {
  private AuthStateActivity target;

  private View authView;

  @UiThread
  public AuthStateActivity_ViewBinding(AuthStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthStateActivity_ViewBinding(final AuthStateActivity target, View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberTv'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
    // Looked up once and used for both the authTv field and the click listener.
    View view = Utils.findRequiredView(source, R.id.auth, "field 'authTv' and method 'onViewClicked'");
    target.authTv = Utils.castView(view, R.id.auth, "field 'authTv'", Button.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    authView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_idDesc = Utils.findRequiredViewAsType(source, R.id.tv_idDesc, "field 'tv_idDesc'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthStateActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.photoLayout = null;
    target.infoTv = null;
    target.authTv = null;
    target.tv_idDesc = null;
    target.titleLayout = null;

    authView.setOnClickListener(null);
    authView = null;
  }
}
