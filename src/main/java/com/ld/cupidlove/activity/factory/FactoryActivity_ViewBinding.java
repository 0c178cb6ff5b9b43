/*
 * Fills FactoryActivity's form fields from its layout and sends clicks on four of them to the
 * single onViewClicked, which receives the clicked view. Each required lookup throws when its id
 * is missing or the view is not of the field's type, so the layout must carry all fourteen ids.
 * The four clickable views are kept separately so that unbind can remove their listeners after it
 * nulls the activity's fields. unbind works once and throws on any later call.
 */
package com.ld.cupidlove.activity.factory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for FactoryActivity: fills the form views and routes the listed clicks to
 * onViewClicked.
 */
public class FactoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  private FactoryActivity target;

  private View tvPickCityView;

  private View btnGoView;

  private View ivDetailsView;

  private View tvCodeView;

  @UiThread
  public FactoryActivity_ViewBinding(FactoryActivity target) {
    // The decor view is the root of the whole window, so the lookups need the content view already
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryActivity_ViewBinding(final FactoryActivity target, View source) {
    this.target = target;

    View view;
    // titleLayout, viewOne and viewTwo are plain Views, so only their presence is checked, not
    // their type.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameEt'", EditText.class);
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    // Clickable views are found first as plain View and then cast, so the same object both fills
    // the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.tv_pick_city, "field 'tvPickCity' and method 'onViewClicked'");
    target.tvPickCity = Utils.castView(view, R.id.tv_pick_city, "field 'tvPickCity'", TextView.class);
    tvPickCityView = view;
    // Debounced: a second tap that arrives before clicks are enabled again is dropped, so each tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    // btn_go must be a Button or a subclass for this cast to pass.
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_details, "field 'ivDetails' and method 'onViewClicked'");
    target.ivDetails = Utils.castView(view, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    ivDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in FactoryActivity that still runs sees null views.
    target.titleLayout = null;
    target.shopNameEt = null;
    target.edLxr = null;
    target.tvPickCity = null;
    target.edPhone = null;
    target.viewOne = null;
    target.editCode = null;
    target.tvCode = null;
    target.tvThree = null;
    target.viewTwo = null;
    target.tvFour = null;
    target.tvFive = null;
    target.btnGo = null;
    target.ivDetails = null;

    // The listeners hold the activity through the captured target, so removing them lets it be
    // collected even if a view outlives it.
    tvPickCityView.setOnClickListener(null);
    tvPickCityView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    ivDetailsView.setOnClickListener(null);
    ivDetailsView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
