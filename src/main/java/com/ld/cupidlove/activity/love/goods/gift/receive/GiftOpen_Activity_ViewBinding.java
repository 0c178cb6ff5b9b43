/*
 * Generated ButterKnife binding that looks up the GifView with id iv_giftGif and assigns it to the
 * activity's iv_giftGif field; unbind clears that field and may run only once.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;

public class GiftOpen_Activity_ViewBinding implements Unbinder {
  private GiftOpen_Activity target;

  @UiThread
  public GiftOpen_Activity_ViewBinding(GiftOpen_Activity target) {
    // With no explicit source view, the id is searched in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftOpen_Activity_ViewBinding(GiftOpen_Activity target, View source) {
    this.target = target;

    target.iv_giftGif = Utils.findRequiredViewAsType(source, R.id.iv_giftGif, "field 'iv_giftGif'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftOpen_Activity target = this.target;
    // Because target is nulled on the first call, a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_giftGif = null;
  }
}
