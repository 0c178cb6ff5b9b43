/*
 * Binds the fragment's twelve view fields to views looked up by id under the given root view, and
 * clears them again on unbind.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class ExpressLoveMsgStepTwoFrg_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; kept until unbind, which sets it to null.
   */
  private ExpressLoveMsgStepTwoFrg target;

  @UiThread
  public ExpressLoveMsgStepTwoFrg_ViewBinding(ExpressLoveMsgStepTwoFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.iv_giftIcon = Utils.findRequiredViewAsType(source, R.id.iv_giftIcon, "field 'iv_giftIcon'", ImageView.class);
    target.tv_goodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goodsDesc, "field 'tv_goodsDesc'", TextView.class);
    target.tv_giftPrice = Utils.findRequiredViewAsType(source, R.id.tv_giftPrice, "field 'tv_giftPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvGiftDrillNum = Utils.findRequiredViewAsType(source, R.id.tv_giftDrillNum, "field 'tvGiftDrillNum'", TextView.class);
    target.rlGiftDrillNum = Utils.findRequiredViewAsType(source, R.id.rl_giftDrillNum, "field 'rlGiftDrillNum'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveMsgStepTwoFrg target = this.target;
    // Clearing target first makes a second unbind throw. Nulling each field then drops the
    // fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.tv_next = null;
    target.tv_goodsName = null;
    target.iv_giftIcon = null;
    target.tv_goodsDesc = null;
    target.tv_giftPrice = null;
    target.ivSub = null;
    target.etNumber = null;
    target.ivAdd = null;
    target.llNumber = null;
    target.tvGiftDrillNum = null;
    target.rlGiftDrillNum = null;
  }
}
