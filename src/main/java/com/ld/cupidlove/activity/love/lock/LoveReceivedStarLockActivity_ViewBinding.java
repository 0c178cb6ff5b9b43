/*
 * Looks up seven views of the received-lock screen by id and stores each one in the matching field
 * of LoveReceivedStarLockActivity, then sets those fields back to null on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches whatever root it
 * is given. Unbind may run only once for each binding.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.CircularProgressView;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class LoveReceivedStarLockActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; a null here marks the binding as spent.
   */
  private LoveReceivedStarLockActivity target;

  @UiThread
  public LoveReceivedStarLockActivity_ViewBinding(LoveReceivedStarLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveReceivedStarLockActivity_ViewBinding(LoveReceivedStarLockActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_downTime, "field 'tvDownTime'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", SelectorView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    target.rlDownTime = Utils.findRequiredViewAsType(source, R.id.rl_downTime, "field 'rlDownTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveReceivedStarLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the check above and throws.
    this.target = null;

    target.title = null;
    target.ivCode = null;
    target.tvTips = null;
    target.tvDownTime = null;
    target.btnSure = null;
    target.progress = null;
    target.rlDownTime = null;
  }
}
