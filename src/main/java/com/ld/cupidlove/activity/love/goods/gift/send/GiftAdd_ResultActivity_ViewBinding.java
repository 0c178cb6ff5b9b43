/*
 * Connects the result screen's eight views, found by id, into the activity's fields. On unbind it
 * nulls all of them along with its own target reference. Each lookup goes through
 * findRequiredViewAsType, so a layout missing one of these ids fails when binding rather than at
 * the first use of the field.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.ShowAllTextView;
import com.ld.cupidlove.views.TitleBar;

public class GiftAdd_ResultActivity_ViewBinding implements Unbinder {
  private GiftAdd_ResultActivity target;

  @UiThread
  public GiftAdd_ResultActivity_ViewBinding(GiftAdd_ResultActivity target) {
    // Uses the activity's decor view as the root for all eight lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAdd_ResultActivity_ViewBinding(GiftAdd_ResultActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvHashNum = Utils.findRequiredViewAsType(source, R.id.tv_hashNum, "field 'tvHashNum'", TextView.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdd_ResultActivity target = this.target;
    // Guards against a repeated unbind. The target is cleared before the fields, so any later call
    // always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvNickName = null;
    target.tvStarNum = null;
    target.tvTime = null;
    target.tvAuthor = null;
    target.tvHashNum = null;
    target.iv_gift = null;
    target.title = null;
  }
}
