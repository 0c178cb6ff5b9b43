/*
 * Binds ExpressLoveAnimActivity's GIF view and title bar to its fields by looking them up by id,
 * and clears them again in unbind. The one-argument constructor searches the activity's decor
 * view. findRequiredViewAsType fails when a view is absent or has the wrong type.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;

public class ExpressLoveAnimActivity_ViewBinding implements Unbinder {
  private ExpressLoveAnimActivity target;

  @UiThread
  public ExpressLoveAnimActivity_ViewBinding(ExpressLoveAnimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressLoveAnimActivity_ViewBinding(ExpressLoveAnimActivity target, View source) {
    this.target = target;

    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", GifView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveAnimActivity target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnim = null;
    target.title = null;
  }
}
