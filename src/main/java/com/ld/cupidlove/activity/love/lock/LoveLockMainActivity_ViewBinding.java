/*
 * Binds the activity's 17 view fields by id from a root view and clears them again on unbind,
 * following ButterKnife's Unbinder contract. The one-argument constructor binds against the
 * window's decor view. unbind nulls the stored target before the fields, so a second call fails
 * instead of running twice.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.view.CircleImageView;

public class LoveLockMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, then null.
   */
  private LoveLockMainActivity target;

  /**
   * Uses the window decor view as root, so it finds the views only after the activity's content
   * view has been set.
   */
  @UiThread
  public LoveLockMainActivity_ViewBinding(LoveLockMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveLockMainActivity_ViewBinding(LoveLockMainActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; ButterKnife's Utils throws
    // IllegalStateException, naming the field from the quoted description, when a required view is
    // missing or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danMuView, "field 'danMuView'", DanMuView.class);
    target.danMuParent = Utils.findRequiredViewAsType(source, R.id.danMuParent, "field 'danMuParent'", DanMuParentView.class);
    target.btnLock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", Button.class);
    target.iv_elf = Utils.findRequiredViewAsType(source, R.id.iv_elf, "field 'iv_elf'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.fl_notice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'fl_notice'", ViewGroup.class);
    target.tv_lockNum = Utils.findRequiredViewAsType(source, R.id.tv_lockNum, "field 'tv_lockNum'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_newsTime, "field 'tvNewsTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_sendName, "field 'tvSendName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
  }

  /**
   * Clears target before the fields, so the guard above rejects any repeated unbind with
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoveLockMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.title = null;
    target.danMuView = null;
    target.danMuParent = null;
    target.btnLock = null;
    target.iv_elf = null;
    target.tv_tips = null;
    target.fl_notice = null;
    target.tv_lockNum = null;
    target.tvNews = null;
    target.tvNewsTime = null;
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.tvSendName = null;
    target.tvTag = null;
    target.tvReceiveName = null;
    target.tvTime = null;
    target.rlName = null;
  }
}
