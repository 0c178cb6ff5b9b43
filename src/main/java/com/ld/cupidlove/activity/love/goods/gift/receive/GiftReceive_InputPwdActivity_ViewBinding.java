/*
 * Generated ButterKnife binding that assigns the password EditText and sends clicks on tv_next
 * through a DebouncingOnClickListener to onViewClicked; unbind clears the field and detaches the
 * listener.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class GiftReceive_InputPwdActivity_ViewBinding implements Unbinder {
  private GiftReceive_InputPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for
   * tv_next.
   */
  private View tvNextView;

  @UiThread
  public GiftReceive_InputPwdActivity_ViewBinding(GiftReceive_InputPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftReceive_InputPwdActivity_ViewBinding(final GiftReceive_InputPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one has
    // finished, so a quick double tap does not start GiftOpen_Activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReceive_InputPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;

    // Removing the listener breaks the path from the view back to target through the anonymous
    // class.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
