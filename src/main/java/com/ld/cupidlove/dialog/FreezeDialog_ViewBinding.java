/*
 * Connects FreezeDialog's four amount views and its confirm click to the dialog, and undoes that
 * in unbind. The one-argument constructor searches the dialog window's decor view, so the layout
 * must already be set.
 */
package com.ld.cupidlove.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class FreezeDialog_ViewBinding implements Unbinder {
  private FreezeDialog target;

  private View confirmView;

  @UiThread
  public FreezeDialog_ViewBinding(FreezeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreezeDialog_ViewBinding(final FreezeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tocashTv = Utils.findRequiredViewAsType(source, R.id.tocash, "field 'tocashTv'", TextView.class);
    target.nodeTv = Utils.findRequiredViewAsType(source, R.id.node, "field 'nodeTv'", TextView.class);
    target.merchantTv = Utils.findRequiredViewAsType(source, R.id.merchant, "field 'merchantTv'", TextView.class);
    target.supplyTv = Utils.findRequiredViewAsType(source, R.id.supply, "field 'supplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezeDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    // Removing the click listener stops the confirm view from keeping a reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tocashTv = null;
    target.nodeTv = null;
    target.merchantTv = null;
    target.supplyTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
