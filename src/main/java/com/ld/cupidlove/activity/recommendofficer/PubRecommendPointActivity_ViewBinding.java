/*
 * Binds the form activity's annotated view fields to the views in its layout, Butter Knife style.
 * The constructor looks up each id in a root view and assigns the result into the matching
 * activity field. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears the same fields, and it may run only once.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;

public class PubRecommendPointActivity_ViewBinding implements Unbinder {
  private PubRecommendPointActivity target;

  @UiThread
  public PubRecommendPointActivity_ViewBinding(PubRecommendPointActivity target) {
    // Without an explicit root, the lookup uses the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubRecommendPointActivity_ViewBinding(PubRecommendPointActivity target, View source) {
    this.target = target;

    // Each binding must name an id present in activity_pub_recommend_point with a compatible view
    // class. The string names the field in the failure message.
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tv_addImage, "field 'tvAddImage'", TextView.class);
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_coverImage, "field 'ivCoverImage'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", DefaultBtnStyleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.cb_type = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cb_type'", CheckBox.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.etPointName = Utils.findRequiredViewAsType(source, R.id.et_pointName, "field 'etPointName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.iv_addDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_addDetailImg, "field 'iv_addDetailImg'", ImageView.class);
    target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubRecommendPointActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing its views. This list must match
    // the constructor's.
    target.tvAddImage = null;
    target.ivCoverImage = null;
    target.btnCommit = null;
    target.title = null;
    target.cb_type = null;
    target.ll_filter = null;
    target.etPointName = null;
    target.etAddress = null;
    target.etReason = null;
    target.etDetail = null;
    target.recycleview = null;
    target.iv_addDetailImg = null;
    target.btn_read = null;
  }
}
