/*
 * Connects NodeApplyActivity's annotated fields to views found by id under a source view, and
 * routes clicks on eight views to the activity's onViewClicked. The one-argument constructor uses
 * the activity window's decor view as the source. Each clickable view is kept in a field so that
 * unbind can detach its listener. unbind also nulls every bound field and clears target, and
 * calling it a second time throws IllegalStateException.
 */
package com.ld.cupidlove.activity.node;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class NodeApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private NodeApplyActivity target;

  /**
   * Each of these eight fields holds one clickable view from the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view7f090286;

  private View view7f0907af;

  private View view7f090560;

  private View view7f090562;

  private View view7f0900ff;

  private View view7f0900af;

  private View view7f0903d6;

  private View view7f0906a8;

  @UiThread
  public NodeApplyActivity_ViewBinding(NodeApplyActivity target) {
    // Uses the whole window's decor view as the root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: a missing id or a view of the wrong type throws during
   * construction instead of failing later. The string argument names the field or method for that
   * error message.
   */
  @UiThread
  public NodeApplyActivity_ViewBinding(final NodeApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090286 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view7f0907af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSet is bound but gets no click listener.
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_one, "field 'relativeOne' and method 'onViewClicked'");
    target.relativeOne = Utils.castView(view, R.id.relative_one, "field 'relativeOne'", RelativeLayout.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.relativeTwo = Utils.findRequiredViewAsType(source, R.id.relative_two, "field 'relativeTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_three, "field 'relativeThree' and method 'onViewClicked'");
    target.relativeThree = Utils.castView(view, R.id.relative_three, "field 'relativeThree'", RelativeLayout.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeFour = Utils.findRequiredViewAsType(source, R.id.relative_four, "field 'relativeFour'", RelativeLayout.class);
    target.relativeFive = Utils.findRequiredViewAsType(source, R.id.relative_five, "field 'relativeFive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_click, "field 'ckClick' and method 'onViewClicked'");
    target.ckClick = Utils.castView(view, R.id.ck_click, "field 'ckClick'", CheckBox.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // The field name differs from its id: selectTv is bound to tv_posbond, the label that
    // onActivityResult updates with the picked node.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_posbond, "field 'selectTv'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edCode'", EditText.class);
    // Bound as a plain View, so no cast or type check is done.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // node_notice has no field in the activity; it is looked up only to attach the listener, so
    // the message names just the method.
    view = Utils.findRequiredView(source, R.id.node_notice, "method 'onViewClicked'");
    view7f0903d6 = view;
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
    // The target is read into a local variable and this.target is cleared before any field is
    // touched, so a repeated call hits the exception instead of clearing the fields again.
    NodeApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTwo = null;
    target.ivSet = null;
    target.relativeOne = null;
    target.tvFour = null;
    target.relativeTwo = null;
    target.relativeThree = null;
    target.relativeFour = null;
    target.relativeFive = null;
    target.ckClick = null;
    target.btnGo = null;
    target.tvName = null;
    target.edName = null;
    target.selectTv = null;
    target.tvCity = null;
    target.edPhone = null;
    target.edCode = null;
    target.viewOne = null;
    target.tvCode = null;
    target.titleLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer reach the
    // activity through the listeners' captured target.
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f0907af.setOnClickListener(null);
    view7f0907af = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
  }
}
