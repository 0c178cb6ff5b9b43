/*
 * Generated ButterKnife binding for the return-gift form. It assigns the remark and amount
 * TextViews, both EditTexts and the next button, and sends next clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those five fields and detaches the
 * listener.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class GiftReturn_InputPersenInfoActivity_ViewBinding implements Unbinder {
  private GiftReturn_InputPersenInfoActivity target;

  private View tvNextView;

  @UiThread
  public GiftReturn_InputPersenInfoActivity_ViewBinding(GiftReturn_InputPersenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftReturn_InputPersenInfoActivity_ViewBinding(final GiftReturn_InputPersenInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etMyAuhor = Utils.findRequiredViewAsType(source, R.id.et_myAuhor, "field 'etMyAuhor'", EditText.class);
    // tv_next is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept in tvNextView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has finished,
    // so a quick double tap does not submit the gift twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartAmount = Utils.findRequiredViewAsType(source, R.id.tv_startAmount, "field 'tvStartAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReturn_InputPersenInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.etNickName = null;
    target.etMyAuhor = null;
    target.tvNext = null;
    target.tvStartAmount = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
