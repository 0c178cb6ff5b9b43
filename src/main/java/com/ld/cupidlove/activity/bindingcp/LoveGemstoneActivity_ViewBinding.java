/*
 * Finds the views of a LoveGemstoneActivity inside a root view, stores them in the activity's
 * fields, and hooks the back image and the get-energy button to the activity's
 * onViewClicked(View). Both listeners call the same handler, so the activity must tell the two
 * taps apart by view id. unbind() undoes this work: it clears every field and detaches both
 * listeners, and it can run only once.
 */
package com.ld.cupidlove.activity.bindingcp;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class LoveGemstoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs and null afterwards, which is how a second unbind() call is detected.
   */
  private LoveGemstoneActivity target;

  /**
   * The two clickable views are kept here because unbind() must still reach them to detach their
   * listeners after the activity's own fields are nulled.
   */
  private View imgBackClickView;

  private View btnGetEnergyClickView;

  @UiThread
  public LoveGemstoneActivity_ViewBinding(LoveGemstoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveGemstoneActivity_ViewBinding(final LoveGemstoneActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; ButterKnife's findRequiredView throws
    // IllegalStateException if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores a tap that comes before the main thread has finished
    // handling the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewActionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.view_actionbar_tv_title, "field 'viewActionbarTvTitle'", TextView.class);
    target.tvLoveGemstoneBodyName = Utils.findRequiredViewAsType(source, R.id.tv_love_gemstone_BodyName, "field 'tvLoveGemstoneBodyName'", TextView.class);
    target.imgBodyHead = Utils.findRequiredViewAsType(source, R.id.img_body_head, "field 'imgBodyHead'", ImageView.class);
    target.imgGirlHead = Utils.findRequiredViewAsType(source, R.id.img_girl_head, "field 'imgGirlHead'", ImageView.class);
    target.tvLoveGemstoneGirlName = Utils.findRequiredViewAsType(source, R.id.tv_love_gemstone_GirlName, "field 'tvLoveGemstoneGirlName'", TextView.class);
    target.ivBling = Utils.findRequiredViewAsType(source, R.id.iv_bling, "field 'ivBling'", ImageView.class);
    target.ivGemstone = Utils.findRequiredViewAsType(source, R.id.iv_Gemstone, "field 'ivGemstone'", ImageView.class);
    target.tvLoveGemstoneName = Utils.findRequiredViewAsType(source, R.id.tv_love_gemstone_name, "field 'tvLoveGemstoneName'", TextView.class);
    target.tvLoveGemstoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_gemstone_Number, "field 'tvLoveGemstoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_energy, "field 'btnGetEnergy' and method 'onViewClicked'");
    target.btnGetEnergy = Utils.castView(view, R.id.btn_get_energy, "field 'btnGetEnergy'", TextView.class);
    btnGetEnergyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveGemstoneActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.viewActionbarTvTitle = null;
    target.tvLoveGemstoneBodyName = null;
    target.imgBodyHead = null;
    target.imgGirlHead = null;
    target.tvLoveGemstoneGirlName = null;
    target.ivBling = null;
    target.ivGemstone = null;
    target.tvLoveGemstoneName = null;
    target.tvLoveGemstoneNumber = null;
    target.btnGetEnergy = null;
    target.seekbar = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer refer to it.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btnGetEnergyClickView.setOnClickListener(null);
    btnGetEnergyClickView = null;
  }
}
