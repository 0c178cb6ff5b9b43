/*
 * Connects OutNodeActivity's fields to views in its layout and routes btn_go taps to
 * onViewClicked. The constructor looks up each required view by id and fails immediately if one is
 * missing or has the wrong type. unbind reverses the binding by clearing the fields and the click
 * listener, and it may run only once.
 */
package com.ld.cupidlove.activity.node;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class OutNodeActivity_ViewBinding implements Unbinder {
  private OutNodeActivity target;

  /**
   * Kept apart from target.btnGo so unbind can still detach the listener after the target
   * reference is cleared.
   */
  private View btnGoView;

  @UiThread
  public OutNodeActivity_ViewBinding(OutNodeActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutNodeActivity_ViewBinding(final OutNodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.iv_mg, "field 'levelIv'", ImageView.class);
    target.freezeBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'freezeBalanceTv'", TextView.class);
    // The description names both the field and the method, so a missing-view error mentions both.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    target.ivZs = Utils.findRequiredViewAsType(source, R.id.iv_zs, "field 'ivZs'", ImageView.class);
    target.ivHg = Utils.findRequiredViewAsType(source, R.id.iv_hg, "field 'ivHg'", ImageView.class);
    target.tvTq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tvTq'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutNodeActivity target = this.target;
    // A second unbind call throws instead of clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.levelIv = null;
    target.freezeBalanceTv = null;
    target.btnGo = null;
    target.ivSj = null;
    target.ivZs = null;
    target.ivHg = null;
    target.tvTq = null;
    target.titleLayout = null;

    // Removing the listener drops the reference its anonymous class holds to the activity.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
