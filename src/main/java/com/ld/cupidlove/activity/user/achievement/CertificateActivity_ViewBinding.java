/*
 * Connects CertificateActivity's annotated fields and click handler to views found in a layout,
 * and undoes this in unbind. The constructor looks up each required view by id and stores it in
 * the activity's field. For img_back, tv_save and img_copy it installs a debouncing listener that
 * forwards to onViewClicked; img_copy gets a listener but no field. The three view7f fields keep
 * those clickable views so that unbind can remove their listeners after it nulls the activity
 * fields. unbind works only once, and a second call throws.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  /**
   * These three fields hold the views that have listeners, so unbind can reach them after the
   * activity's fields are cleared.
   */
  private View view7f090251;

  private View view7f09076b;

  private View view7f090254;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // field name appears in that message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateNumber = Utils.findRequiredViewAsType(source, R.id.tv_create_number, "field 'tvCreateNumber'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090251 = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f09076b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_copy has no field in the activity. The view is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onViewClicked'");
    view7f090254 = view;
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
    CertificateActivity target = this.target;
    // target also serves as the bound flag. It is cleared before anything else, so a second unbind
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvCertificateName = null;
    target.tvPersonName = null;
    target.tvCreateTime = null;
    target.tvCreateNumber = null;
    target.scroll_view = null;
    target.imgBack = null;
    target.tvSave = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09076b.setOnClickListener(null);
    view7f09076b = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
