/*
 * Binds LoveLockQrCodeActivity's title, code image, scan button and tip bubble by id in the Butter
 * Knife style. Each view gets a debouncing click listener that forwards to onViewClicked. The
 * constructor stores every bound view in its own field, so unbind can remove those listeners
 * later. unbind clears the activity's fields and its own references, and a second call throws.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;

public class LoveLockQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which then uses that null to detect a repeated call.
   */
  private LoveLockQrCodeActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these four views.
   */
  private View titleView;
  private View ivCodeView;
  private View btnScanView;
  private View tvTipsView;

  @UiThread
  public LoveLockQrCodeActivity_ViewBinding(LoveLockQrCodeActivity target) {
    // Binds against the window's decor view, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveLockQrCodeActivity_ViewBinding(final LoveLockQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent from the layout; the text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TitleBar.class);
    titleView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onViewClicked'");
    target.btn_scan = Utils.castView(view, R.id.btn_scan, "field 'btn_scan'", Button.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    tvTipsView = view;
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
    LoveLockQrCodeActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivCode = null;
    target.btn_scan = null;
    target.tvTips = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    titleView.setOnClickListener(null);
    titleView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
  }
}
