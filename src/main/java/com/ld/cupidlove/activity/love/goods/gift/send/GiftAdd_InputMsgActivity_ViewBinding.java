/*
 * Binds GiftAdd_InputMsgActivity's view fields with ButterKnife and routes clicks on
 * tv_changecount and tv_next to the activity's onViewClicked. Those two views are kept in fields
 * so that unbind can remove their click listeners after clearing the activity fields. The binding
 * can be unbound only once.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class GiftAdd_InputMsgActivity_ViewBinding implements Unbinder {
  private GiftAdd_InputMsgActivity target;

  /**
   * Holds the view so that unbind can detach its click listener after the activity field has been
   * cleared.
   */
  private View tvChangecountView;

  private View tvNextView;

  @UiThread
  public GiftAdd_InputMsgActivity_ViewBinding(GiftAdd_InputMsgActivity target) {
    // The decor view is the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAdd_InputMsgActivity_ViewBinding(final GiftAdd_InputMsgActivity target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // The view is found first and then cast, so the same instance both fills the field and
    // receives the click listener. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_changecount, "field 'tvChangecount' and method 'onViewClicked'");
    target.tvChangecount = Utils.castView(view, R.id.tv_changecount, "field 'tvChangecount'", TextView.class);
    tvChangecountView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // processed the previous one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    GiftAdd_InputMsgActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.ivTitle = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvChangecount = null;
    target.tvNext = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    tvChangecountView.setOnClickListener(null);
    tvChangecountView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
