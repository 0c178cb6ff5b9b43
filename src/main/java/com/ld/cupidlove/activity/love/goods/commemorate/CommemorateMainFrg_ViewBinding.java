/*
 * Finds CommemorateMainFrg's five views under the fragment's root view and clears them in unbind.
 * Each lookup throws if its id is absent or the view has the wrong type. No listener is set here;
 * the next button's click is wired in the fragment's initData.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for CommemorateMainFrg: the goods picture, name, hash, point and the next
 * button.
 */
public class CommemorateMainFrg_ViewBinding implements Unbinder {
  private CommemorateMainFrg target;

  /**
   * There is only this two-argument form: a fragment has no window of its own, so the caller
   * passes the view to search.
   */
  @UiThread
  public CommemorateMainFrg_ViewBinding(CommemorateMainFrg target, View source) {
    this.target = target;

    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goodsIcon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHashNum = Utils.findRequiredViewAsType(source, R.id.tv_hashNum, "field 'tvHashNum'", TextView.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_pointName, "field 'tvPointName'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommemorateMainFrg target = this.target;
    // Throws on a repeated unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsIcon = null;
    target.tvName = null;
    target.tvHashNum = null;
    target.tvPointName = null;
    target.tvNext = null;
  }
}
