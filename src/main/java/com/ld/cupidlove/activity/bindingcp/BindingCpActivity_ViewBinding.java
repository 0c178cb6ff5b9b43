/*
 * Connects BindingCpActivity to its layout: the constructor finds each required view, stores it in
 * the activity's fields, and hooks click listeners that forward to onViewClicked. The three
 * clickable views are also kept here, so unbind can detach their listeners and clear the
 * activity's fields. After unbind, the activity's view fields are null, and a second unbind call
 * throws.
 */
package com.ld.cupidlove.activity.bindingcp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class BindingCpActivity_ViewBinding implements Unbinder {
  private BindingCpActivity target;

  private View view2131297934;

  private View view2131297937;

  private View view2131296849;

  @UiThread
  public BindingCpActivity_ViewBinding(BindingCpActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingCpActivity_ViewBinding(final BindingCpActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view is not
    // a TextView, instead of leaving the field null.
    target.tvBindingCode = Utils.findRequiredViewAsType(source, R.id.tv_binding_code, "field 'tvBindingCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_Ta_loveCode, "field 'tvBindingTaLoveCode' and method 'onViewClicked'");
    target.tvBindingTaLoveCode = Utils.castView(view, R.id.tv_binding_Ta_loveCode, "field 'tvBindingTaLoveCode'", TextView.class);
    view2131297934 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding_me_loveCode, "field 'tvBindingMeLoveCode' and method 'onViewClicked'");
    target.tvBindingMeLoveCode = Utils.castView(view, R.id.tv_binding_me_loveCode, "field 'tvBindingMeLoveCode'", TextView.class);
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindingContent = Utils.findRequiredViewAsType(source, R.id.tv_binding_content, "field 'tvBindingContent'", TextView.class);
    // The back icon has no field in the activity; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296849 = view;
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
    BindingCpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails at the check above
    // rather than running twice.
    this.target = null;

    target.tvBindingCode = null;
    target.tvBindingTaLoveCode = null;
    target.tvBindingMeLoveCode = null;
    target.tvBindingContent = null;

    // Each anonymous listener captures the activity, so removing it lets the views stop referring
    // to it.
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
