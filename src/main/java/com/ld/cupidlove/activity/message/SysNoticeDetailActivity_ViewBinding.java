/*
 * Connects SysNoticeDetailActivity's five view fields to views in its layout and nulls them again
 * on unbind. ButterKnife.bind(this) in the activity creates it.
 */
package com.ld.cupidlove.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class SysNoticeDetailActivity_ViewBinding implements Unbinder {
  private SysNoticeDetailActivity target;

  @UiThread
  public SysNoticeDetailActivity_ViewBinding(SysNoticeDetailActivity target) {
    // Uses the decor view as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNoticeDetailActivity_ViewBinding(SysNoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the layout or the view is
    // not of the requested type, for example if the picture is not an ImageView.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysNoticeDetailActivity target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity's view references from outliving the binding.
    target.titleLayout = null;
    target.titleTv = null;
    target.timeTv = null;
    target.pictureIv = null;
    target.contentTv = null;
  }
}
