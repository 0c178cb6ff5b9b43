/*
 * Binds the fragment's RecyclerView and express button by id under the given source view. Each
 * lookup throws if its view is missing or of the wrong type. unbind nulls both fields and rejects
 * a second call.
 */
package com.ld.cupidlove.activity.love.goods.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class LoveGiftFrg_ViewBinding implements Unbinder {
  private LoveGiftFrg target;

  @UiThread
  public LoveGiftFrg_ViewBinding(LoveGiftFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.btn_express = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'btn_express'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveGiftFrg target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.btn_express = null;
  }
}
