/*
 * Connects ExtractActivity's annotated fields and click handler to views found by id;
 * ButterKnife.bind(this) in onCreate creates it. The constructor looks up each view, casts it to
 * the field's type and stores it on the activity. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind reverses the work by nulling the bound fields and
 * clearing those listeners.
 */
package com.ld.cupidlove.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class ExtractActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private ExtractActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View tvJlClickView;
  private View ivCodeClickView;
  private View nextClickView;

  @UiThread
  public ExtractActivity_ViewBinding(ExtractActivity target) {
    // Searches under the window's decor view, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'tvJl' and method 'onViewClicked'");
    target.tvJl = Utils.castView(view, R.id.tv_jl, "field 'tvJl'", TextView.class);
    tvJlClickView = view;
    // The debouncing listener filters rapid repeat clicks and then forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.icAvtar = Utils.findRequiredViewAsType(source, R.id.ic_avtar, "field 'icAvtar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next, "field 'nextBtn'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    target.relativeOne = Utils.findRequiredViewAsType(source, R.id.relative_one, "field 'relativeOne'", RelativeLayout.class);
    // The divider views are bound as plain View, so no cast is made for them.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.relativeTwo = Utils.findRequiredViewAsType(source, R.id.relative_two, "field 'relativeTwo'", RelativeLayout.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.relativeThree = Utils.findRequiredViewAsType(source, R.id.relative_three, "field 'relativeThree'", RelativeLayout.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJl = null;
    target.ivIcon = null;
    target.icAvtar = null;
    target.tvName = null;
    target.ivCode = null;
    target.edAddress = null;
    target.edNum = null;
    target.tvInfo = null;
    target.nextBtn = null;
    target.tvCost = null;
    target.relativeLayout = null;
    target.relativeOne = null;
    target.viewOne = null;
    target.relativeTwo = null;
    target.viewTwo = null;
    target.relativeThree = null;
    target.viewThree = null;

    tvJlClickView.setOnClickListener(null);
    tvJlClickView = null;
    ivCodeClickView.setOnClickListener(null);
    ivCodeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
