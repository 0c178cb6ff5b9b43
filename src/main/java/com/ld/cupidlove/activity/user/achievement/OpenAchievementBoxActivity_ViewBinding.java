/*
 * Binds OpenAchievementBoxActivity's thirteen view fields. The constructor looks up each id in a
 * root view and stores the typed result directly into the activity's package-visible fields.
 * unbind nulls every one of those fields and drops the target, and it may be called only once.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.alranex.android.geek.view.CircleImageView;

public class OpenAchievementBoxActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that are already cleared.
   */
  private OpenAchievementBoxActivity target;

  @UiThread
  public OpenAchievementBoxActivity_ViewBinding(OpenAchievementBoxActivity target) {
    // The one-argument form searches the activity's whole window hierarchy by using its decor view
    // as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAchievementBoxActivity_ViewBinding(OpenAchievementBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    target.ivBling = Utils.findRequiredViewAsType(source, R.id.iv_bling, "field 'ivBling'", ImageView.class);
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'ivBox'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goodsInfo, "field 'llGoodsInfo'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.svGo = Utils.findRequiredViewAsType(source, R.id.sv_go, "field 'svGo'", SelectorView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.tvCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num, "field 'tvCertificateNum'", TextView.class);
    target.tvGoodsInfoName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_name, "field 'tvGoodsInfoName'", TextView.class);
    target.imgSexMax = Utils.findRequiredViewAsType(source, R.id.img_sex_max, "field 'imgSexMax'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAchievementBoxActivity target = this.target;
    // A second unbind throws instead of silently succeeding, since target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code touching the bound fields gets a
    // NullPointerException.
    target.tvTips = null;
    target.ivBling = null;
    target.ivBox = null;
    target.ivIcon = null;
    target.tvClick = null;
    target.llGoodsInfo = null;
    target.llInfo = null;
    target.llCertificate = null;
    target.svGo = null;
    target.tvGoldNum = null;
    target.tvCertificateNum = null;
    target.tvGoodsInfoName = null;
    target.imgSexMax = null;
  }
}
