/*
 * Binds and releases the packaging screen's one GIF view. The constructor looks the view up by id
 * and stores it in the activity field. unbind clears both that field and the stored target.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;

public class GiftAdd_PackageActivity_ViewBinding implements Unbinder {
  private GiftAdd_PackageActivity target;

  @UiThread
  public GiftAdd_PackageActivity_ViewBinding(GiftAdd_PackageActivity target) {
    // The one-argument form searches the activity's decor view, so the whole window is the lookup
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAdd_PackageActivity_ViewBinding(GiftAdd_PackageActivity target, View source) {
    this.target = target;

    target.iv_giftGif = Utils.findRequiredViewAsType(source, R.id.iv_giftGif, "field 'iv_giftGif'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdd_PackageActivity target = this.target;
    // The target is nulled on the first unbind, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_giftGif = null;
  }
}
