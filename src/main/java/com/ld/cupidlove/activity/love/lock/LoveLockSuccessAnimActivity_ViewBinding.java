/*
 * Binds the eight name, tag and date views of LoveLockSuccessAnimActivity by id into its fields,
 * without click listeners. unbind nulls those fields and throws if it is called a second time.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class LoveLockSuccessAnimActivity_ViewBinding implements Unbinder {
  private LoveLockSuccessAnimActivity target;

  @UiThread
  public LoveLockSuccessAnimActivity_ViewBinding(LoveLockSuccessAnimActivity target) {
    // Binds against the window's decor view, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveLockSuccessAnimActivity_ViewBinding(LoveLockSuccessAnimActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_sendName, "field 'tvSendName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSendNickName = Utils.findRequiredViewAsType(source, R.id.tv_sendNickName, "field 'tvSendNickName'", TextView.class);
    target.tvReceiveNickName = Utils.findRequiredViewAsType(source, R.id.tv_receiveNickName, "field 'tvReceiveNickName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveLockSuccessAnimActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves no view references on the activity after unbinding.
    target.tvSendName = null;
    target.tvTag = null;
    target.tvReceiveName = null;
    target.rlName = null;
    target.tvSendNickName = null;
    target.tvReceiveNickName = null;
    target.llName = null;
    target.tv_time = null;
  }
}
