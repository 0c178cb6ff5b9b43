/*
 * Connects MyAngelActivitys' view fields to the views in its layout, and connects the back icon's
 * click to onViewClicked. unbind undoes both. The constructor looks up each id under the source
 * view, casts the view to the field's type and stores it on the target. unbind nulls every field
 * and detaches the click listener. It may be called only once, since it clears target and throws
 * on a second call.
 */
package com.ld.cupidlove.activity.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class MyAngelActivitys_ViewBinding implements Unbinder {
  private MyAngelActivitys target;

  /**
   * Kept only so unbind can remove the listener from the back icon.
   */
  private View view2131296432;

  @UiThread
  public MyAngelActivitys_ViewBinding(MyAngelActivitys target) {
    // With no explicit root, the whole window decor view is searched, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAngelActivitys_ViewBinding(final MyAngelActivitys target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception when the id is missing, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296432 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivQrs = Utils.findRequiredViewAsType(source, R.id.iv_qrs, "field 'ivQrs'", ImageView.class);
    target.refreshCodeTv = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshCodeTv'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAngelActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivOne = null;
    target.tvOne = null;
    target.ivImage = null;
    target.ivQrs = null;
    target.refreshCodeTv = null;
    target.btnInvite = null;
    target.btnGo = null;
    target.titleLayout = null;
    target.saveTv = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
