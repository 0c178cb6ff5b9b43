/*
 * Binds each view field of BoatMainActivity to its layout id and clears the fields again. The
 * one-argument constructor uses the window's decor view as the root. Every lookup is required and
 * typed, so it fails if a view is missing or has another type. unbind may be called only once: it
 * drops the target reference first, so a second call throws IllegalStateException, and then sets
 * every bound field to null.
 */
package com.ld.cupidlove.activity.love.boat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.VerticalScrollNoticeView;

public class BoatMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private BoatMainActivity target;

  @UiThread
  public BoatMainActivity_ViewBinding(BoatMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoatMainActivity_ViewBinding(BoatMainActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a view is missing or has the wrong
    // type.
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", VerticalScrollNoticeView.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'flNotice'", FrameLayout.class);
    target.ivElf = Utils.findRequiredViewAsType(source, R.id.iv_elf, "field 'ivElf'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danMuView, "field 'danMuView'", DanMuView.class);
    target.danMuParent = Utils.findRequiredViewAsType(source, R.id.danMuParent, "field 'danMuParent'", DanMuParentView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", DefaultBtnStyleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvMarkNum = Utils.findRequiredViewAsType(source, R.id.tv_markNum, "field 'tvMarkNum'", TextView.class);
    target.gifBird = Utils.findRequiredViewAsType(source, R.id.gif_bird, "field 'gifBird'", GifView.class);
    target.gifBird2 = Utils.findRequiredViewAsType(source, R.id.gif_bird2, "field 'gifBird2'", GifView.class);
    target.gifBird3 = Utils.findRequiredViewAsType(source, R.id.gif_bird3, "field 'gifBird3'", GifView.class);
    target.ll_bird = Utils.findRequiredViewAsType(source, R.id.ll_bird, "field 'll_bird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoatMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is no longer held even while its fields are being
    // reset.
    this.target = null;

    target.noticeView = null;
    target.flNotice = null;
    target.ivElf = null;
    target.tvTips = null;
    target.danMuView = null;
    target.danMuParent = null;
    target.btnGo = null;
    target.title = null;
    target.tvMarkNum = null;
    target.gifBird = null;
    target.gifBird2 = null;
    target.gifBird3 = null;
    target.ll_bird = null;
  }
}
