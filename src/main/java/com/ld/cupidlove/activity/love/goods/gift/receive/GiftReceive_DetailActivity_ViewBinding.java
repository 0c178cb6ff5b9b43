/*
 * Generated ButterKnife binding for GiftReceive_DetailActivity: the constructor looks up nine
 * required views by id in the given source view and assigns each to its matching field in the
 * activity, and unbind nulls all nine.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.ShowAllTextView;
import com.alranex.android.geek.view.CircleImageView;

public class GiftReceive_DetailActivity_ViewBinding implements Unbinder {
  private GiftReceive_DetailActivity target;

  @UiThread
  public GiftReceive_DetailActivity_ViewBinding(GiftReceive_DetailActivity target) {
    // Uses the window's decor view as the source, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftReceive_DetailActivity_ViewBinding(GiftReceive_DetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted string names the field in that error message.
    target.ivGiftIcon = Utils.findRequiredViewAsType(source, R.id.iv_giftIcon, "field 'ivGiftIcon'", CircleImageView.class);
    target.tvStartAmount = Utils.findRequiredViewAsType(source, R.id.tv_startAmount, "field 'tvStartAmount'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHashNum = Utils.findRequiredViewAsType(source, R.id.tv_hashNum, "field 'tvHashNum'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReceive_DetailActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity with no references to its bound views after
    // unbinding.
    target.ivGiftIcon = null;
    target.tvStartAmount = null;
    target.tvGiftName = null;
    target.tvReceiveName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvHashNum = null;
    target.tvNext = null;
  }
}
