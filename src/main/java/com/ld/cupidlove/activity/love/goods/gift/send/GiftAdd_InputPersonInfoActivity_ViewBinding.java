/*
 * Binds GiftAdd_InputPersonInfoActivity's view fields with ButterKnife and routes clicks on
 * tv_next to the activity's onViewClicked through a debouncing listener. unbind clears every field
 * and detaches that listener. The binding can be unbound only once.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.CircleImageView;

public class GiftAdd_InputPersonInfoActivity_ViewBinding implements Unbinder {
  private GiftAdd_InputPersonInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener from tv_next.
   */
  private View tvNextView;

  @UiThread
  public GiftAdd_InputPersonInfoActivity_ViewBinding(GiftAdd_InputPersonInfoActivity target) {
    // The window's decor view serves as the root for every required lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAdd_InputPersonInfoActivity_ViewBinding(final GiftAdd_InputPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivGiftIcon = Utils.findRequiredViewAsType(source, R.id.iv_giftIcon, "field 'ivGiftIcon'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etMyAuhor = Utils.findRequiredViewAsType(source, R.id.et_myAuhor, "field 'etMyAuhor'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_next is found as a plain View, then cast to fill the field, and the same instance
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Rapid repeated taps are dropped until the main thread has handled the first, so validation
    // and navigation run once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so tvStartAmount can be bound after the click wiring without any
    // effect.
    target.tvStartAmount = Utils.findRequiredViewAsType(source, R.id.tv_startAmount, "field 'tvStartAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdd_InputPersonInfoActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftIcon = null;
    target.tvContent = null;
    target.etNickName = null;
    target.etMyAuhor = null;
    target.etPhone = null;
    target.tvNext = null;
    target.tvStartAmount = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are now
    // null.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
