/*
 * Connects MyMoneyActivity's annotated view fields and click handlers to the views in its layout.
 * The constructor finds each id in the source view, casts it to the field's type and assigns it to
 * the target. It also attaches a debouncing click listener to each id named in the activity's
 * @OnClick annotations. Views that get listeners are kept in fields here so that unbind can detach
 * them. unbind nulls every field it set and works once; a second call throws.
 */
package com.ld.cupidlove.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View ivBackView;

  private View tvTransferView;

  private View tvExtractView;

  private View freezeTvView;

  private View partnerTvView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // This form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each click is forwarded to onViewClicked(View), where the activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onViewClicked'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    tvExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept by the binding.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", MyRefreshLayout.class);
    target.tv_cbit = Utils.findRequiredViewAsType(source, R.id.tv_cbit, "field 'tv_cbit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'freezeTv' and method 'onViewClicked'");
    target.freezeTv = Utils.castView(view, R.id.tv_three, "field 'freezeTv'", TextView.class);
    freezeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partner, "field 'partnerTv' and method 'onViewClicked'");
    target.partnerTv = Utils.castView(view, R.id.partner, "field 'partnerTv'", TextView.class);
    partnerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The partner view calls the no-argument onViewClicked overload instead of the View-taking
        // one.
        target.onViewClicked();
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_one, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTransfer = null;
    target.tvExtract = null;
    target.rvList = null;
    target.smart = null;
    target.tv_cbit = null;
    target.freezeTv = null;
    target.tv_two = null;
    target.partnerTv = null;
    target.relativeLayout = null;

    // Removing the listeners drops the anonymous listener objects, which each hold a reference to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
    freezeTvView.setOnClickListener(null);
    freezeTvView = null;
    partnerTvView.setOnClickListener(null);
    partnerTvView = null;
  }
}
