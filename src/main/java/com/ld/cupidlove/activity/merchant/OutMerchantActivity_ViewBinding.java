/*
 * Connects OutMerchantActivity's annotated fields and click handler to views in its layout, and
 * later disconnects them. The constructor looks up each required view by id and fails if a view is
 * absent or of the wrong type. It also routes btn_go clicks to onViewClicked. unbind reverses all
 * of this and may run only once.
 */
package com.ld.cupidlove.activity.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class OutMerchantActivity_ViewBinding implements Unbinder {
  private OutMerchantActivity target;

  /**
   * Kept so that unbind can remove the click listener from btn_go.
   */
  private View view7f0900af;

  @UiThread
  public OutMerchantActivity_ViewBinding(OutMerchantActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutMerchantActivity_ViewBinding(final OutMerchantActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.iv_mg, "field 'levelIv'", ImageView.class);
    target.freezeBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'freezeBalanceTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'onViewClicked'");
    view7f0900af = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // confirmation dialogs.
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
    OutMerchantActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.levelIv = null;
    target.freezeBalanceTv = null;
    target.titleLayout = null;

    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
