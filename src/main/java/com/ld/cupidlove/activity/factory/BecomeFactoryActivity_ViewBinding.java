/*
 * Binds the views of a BecomeFactoryActivity from a root view into its fields and attaches
 * debounced click listeners. The city label, the send-code view and the submit button all call
 * onViewClicked(View), which switches on the view id. The details icon calls the no-argument
 * onViewClicked() instead. unbind() clears the ten fields and the four listeners and may be called
 * only once.
 */
package com.ld.cupidlove.activity.factory;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class BecomeFactoryActivity_ViewBinding implements Unbinder {
  private BecomeFactoryActivity target;

  /**
   * Each clickable view is held here so unbind() can detach its listener even after the activity's
   * fields are nulled.
   */
  private View cityClickView;

  private View sendClickView;

  private View goClickView;

  private View detailsClickView;

  @UiThread
  public BecomeFactoryActivity_ViewBinding(BecomeFactoryActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeFactoryActivity_ViewBinding(final BecomeFactoryActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameEt'", EditText.class);
    target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city, "field 'cityTv'", TextView.class);
    cityClickView = view;
    // Debounced, so a tap that arrives before the main thread finishes the previous one is
    // dropped. The shared handler tells this tap apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.tv_code, "field 'sendTv'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_margin, "field 'checkBox'", CheckBox.class);
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    goClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The details icon has no field, only a listener, so its view is kept solely so unbind() can
    // clear it.
    view = Utils.findRequiredView(source, R.id.iv_details, "method 'onViewClicked'");
    detailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so the switch in onViewClicked(View) never sees this
        // icon.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeFactoryActivity target = this.target;
    // A second unbind() fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopNameEt = null;
    target.contactNameEt = null;
    target.cityTv = null;
    target.tvPhone = null;
    target.codeEt = null;
    target.sendTv = null;
    target.checkBox = null;
    target.tvMargin = null;
    target.btnGo = null;
    target.titleLayout = null;

    // Each anonymous listener holds the activity, so leaving them attached would keep the activity
    // reachable from its views.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    goClickView.setOnClickListener(null);
    goClickView = null;
    detailsClickView.setOnClickListener(null);
    detailsClickView = null;
  }
}
