/*
 * ButterKnife binding for the certification page. The constructor finds each required view by id
 * in the source view (by default the window's decor view) and assigns it to the matching activity
 * field. unbind nulls those fields and the held target, so the binding can be cleared only once.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;

/**
 * 提交商家认证页面的视图绑定
 */
public class CommitMerchantsCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private CommitMerchantsCertificationActivity target;

  @UiThread
  public CommitMerchantsCertificationActivity_ViewBinding(
      CommitMerchantsCertificationActivity target) {
    // Searches the whole window by using the activity's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitMerchantsCertificationActivity_ViewBinding(
      CommitMerchantsCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so binding stops at the first bad view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.cbType = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cbType'", CheckBox.class);
    target.etStoreManagerName = Utils.findRequiredViewAsType(source, R.id.et_storeManagerName, "field 'etStoreManagerName'", EditText.class);
    target.etStoreTelNo = Utils.findRequiredViewAsType(source, R.id.et_storeTelNo, "field 'etStoreTelNo'", EditText.class);
    target.etStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_storeAddress, "field 'etStoreAddress'", TextView.class);
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tv_addImage, "field 'tvAddImage'", TextView.class);
    target.ivStoreLicenseImage = Utils.findRequiredViewAsType(source, R.id.iv_storeLicenseImage, "field 'ivStoreLicenseImage'", ImageView.class);
    target.tvAddStoreLogo = Utils.findRequiredViewAsType(source, R.id.tv_addStoreLogo, "field 'tvAddStoreLogo'", TextView.class);
    target.ivStoreLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_storeLogoImage, "field 'ivStoreLogoImage'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", DefaultBtnStyleView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitMerchantsCertificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    // Drops every view reference that the constructor set, one line for each bound field.
    target.title = null;
    target.cbType = null;
    target.etStoreManagerName = null;
    target.etStoreTelNo = null;
    target.etStoreAddress = null;
    target.tvAddImage = null;
    target.ivStoreLicenseImage = null;
    target.tvAddStoreLogo = null;
    target.ivStoreLogoImage = null;
    target.radioGroup = null;
    target.btnCommit = null;
    target.ll_filter = null;
  }
}
