/*
 * Binds each annotated view field of ExpressLoveMainActivity by looking up its id under a root
 * view, and unbind sets those fields back to null. findRequiredViewAsType fails fast when a view
 * is missing or has the wrong type, and the quoted field description names the field in the error.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TagTextView;
import com.ld.cupidlove.views.TitleBar;

public class ExpressLoveMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. Setting it to null marks the bindings as
   * cleared.
   */
  private ExpressLoveMainActivity target;

  @UiThread
  public ExpressLoveMainActivity_ViewBinding(ExpressLoveMainActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressLoveMainActivity_ViewBinding(ExpressLoveMainActivity target, View source) {
    this.target = target;

    // All ten lookups run in the constructor. A single missing id stops the binding with an
    // exception before the remaining fields are set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvMarkNum = Utils.findRequiredViewAsType(source, R.id.tv_markNum, "field 'tvMarkNum'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danMuView, "field 'danMuView'", DanMuView.class);
    target.danMuParent = Utils.findRequiredViewAsType(source, R.id.danMuParent, "field 'danMuParent'", DanMuParentView.class);
    target.ivElf = Utils.findRequiredViewAsType(source, R.id.iv_elf, "field 'ivElf'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", DefaultBtnStyleView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TagTextView.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'flNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveMainActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.title = null;
    target.tvMarkNum = null;
    target.recycleview = null;
    target.danMuView = null;
    target.danMuParent = null;
    target.ivElf = null;
    target.tvTips = null;
    target.btnGo = null;
    target.tvNews = null;
    target.flNotice = null;
  }
}
