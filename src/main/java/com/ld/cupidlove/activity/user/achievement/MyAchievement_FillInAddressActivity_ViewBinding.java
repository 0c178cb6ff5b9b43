/*
 * Looks up MyAchievement_FillInAddressActivity's eleven view fields by id in a layout, assigns
 * them, and sets them back to null in unbind. Each lookup throws when its id is absent or the view
 * is not of the declared type, and the quoted field name appears in the message. No click
 * listeners are attached here; the activity attaches its own in initView and initData. unbind
 * works once and throws on a second call.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.ClearEditText;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.view.CircleImageView;

public class MyAchievement_FillInAddressActivity_ViewBinding implements Unbinder {
  private MyAchievement_FillInAddressActivity target;

  @UiThread
  public MyAchievement_FillInAddressActivity_ViewBinding(MyAchievement_FillInAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAchievement_FillInAddressActivity_ViewBinding(MyAchievement_FillInAddressActivity target,
      View source) {
    this.target = target;

    target.ivBling = Utils.findRequiredViewAsType(source, R.id.iv_bling, "field 'ivBling'", ImageView.class);
    // The cast succeeds only if the layout declares this exact class or a subclass. The same holds
    // for the ClearEditText, DefaultBtnStyleView and TitleBar fields below.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", CircleImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_selectAddress, "field 'tvSelectAddress'", TextView.class);
    target.svFinish = Utils.findRequiredViewAsType(source, R.id.sv_finish, "field 'svFinish'", DefaultBtnStyleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAchievement_FillInAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which marks the binding as released so a
    // repeated call hits the check above.
    this.target = null;

    target.ivBling = null;
    target.ivGoodsPic = null;
    target.rlPic = null;
    target.tvName = null;
    target.rlInfo = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvSelectAddress = null;
    target.svFinish = null;
    target.title = null;
  }
}
