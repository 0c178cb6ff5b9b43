/*
 * Binds the gift summary screen's views into GiftMainActivity. The constructor finds the icon,
 * name, hash and next views in the given tree, assigns them to the activity's fields and forwards
 * next-button clicks to onViewClicked. unbind reverses this once, nulling each field and detaching
 * the listener, and a second call throws.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.CircleImageView;

public class GiftMainActivity_ViewBinding implements Unbinder {
  private GiftMainActivity target;

  /**
   * Kept so unbind can remove the click listener attached to the next button.
   */
  private View nextView;

  @UiThread
  public GiftMainActivity_ViewBinding(GiftMainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftMainActivity_ViewBinding(final GiftMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivGiftIcon = Utils.findRequiredViewAsType(source, R.id.iv_giftIcon, "field 'ivGiftIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHashNum = Utils.findRequiredViewAsType(source, R.id.tv_hashNum, "field 'tvHashNum'", TextView.class);
    // The next view is looked up once and serves both as the tvNext field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftMainActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise touch a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftIcon = null;
    target.tvName = null;
    target.tvHashNum = null;
    target.tvNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
