/*
 * Wires MerchantActivity's form to its layout. The constructor finds each required view under
 * source, casts it and writes it into the activity's fields. Four of the views (ivDetails, tvCode,
 * btnGo, relativeThree) also get a debouncing listener that forwards to target.onViewClicked. The
 * binding keeps its own references to those four so unbind can detach their listeners after it has
 * nulled the activity's fields. unbind works once; a second call throws.
 */
package com.ld.cupidlove.activity.merchant;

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
 * ButterKnife binding for MerchantActivity: fills the form views and routes the listed clicks to
 * onViewClicked.
 */
public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings are already cleared.
   */
  private MerchantActivity target;

  /**
   * These four view references exist only so unbind can remove their click listeners after the
   * target's fields are nulled.
   */
  private View ivDetailsView;

  private View relativeThreeView;

  private View tvCodeView;

  private View btnGoView;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Defaults the search root to the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_details, "field 'ivDetails' and method 'onViewClicked'");
    target.ivDetails = Utils.castView(view, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    ivDetailsView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // The find and the cast happen in one call, and a view of the wrong type throws; these views
    // get no listener.
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.edSj = Utils.findRequiredViewAsType(source, R.id.ed_sj, "field 'edSj'", EditText.class);
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    target.tvPickCity = Utils.findRequiredViewAsType(source, R.id.tv_pick_city, "field 'tvPickCity'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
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
    // viewOne, viewTwo and the layouts below are kept as plain View, with no cast.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_three, "field 'relativeThree' and method 'onViewClicked'");
    // relativeThree is a plain View field, so castView is not needed, unlike the three clickable
    // widgets above.
    target.relativeThree = view;
    relativeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.relativeOne = Utils.findRequiredView(source, R.id.relative_one, "field 'relativeOne'");
    target.relativeTwo = Utils.findRequiredView(source, R.id.relative_two, "field 'relativeTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call always reaches the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.ivDetails = null;
    target.tvThree = null;
    target.tvFour = null;
    target.edSj = null;
    target.edLxr = null;
    target.ivCity = null;
    target.tvPickCity = null;
    target.tvFive = null;
    target.edPhone = null;
    target.editCode = null;
    target.tvCode = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.btnGo = null;
    target.relativeThree = null;
    target.titleLayout = null;
    target.relativeOne = null;
    target.relativeTwo = null;

    // Listeners are removed through the binding's own references, since the target's fields are
    // null by now.
    ivDetailsView.setOnClickListener(null);
    ivDetailsView = null;
    relativeThreeView.setOnClickListener(null);
    relativeThreeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
