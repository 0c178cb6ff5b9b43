/*
 * Binds the four views of the send-lock layout (title bar, tip bubble, code image and confirm
 * button) into the fields of LoveSendStarLockActivity, and sets them to null again on unbind.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class LoveSendStarLockActivity_ViewBinding implements Unbinder {
  private LoveSendStarLockActivity target;

  @UiThread
  public LoveSendStarLockActivity_ViewBinding(LoveSendStarLockActivity target) {
    // When no root is given, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveSendStarLockActivity_ViewBinding(LoveSendStarLockActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has the wrong type; the quoted field name appears in
    // that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", SelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveSendStarLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so any later unbind fails the check above.
    this.target = null;

    target.title = null;
    target.tvTips = null;
    target.iv_code = null;
    target.btnSure = null;
  }
}
