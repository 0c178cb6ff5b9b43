/*
 * Binds CPBookDeatilActivity's views to its fields, sends clicks on three of them to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id under the source
 * view and throws if one is missing or has the wrong type, so the layout must hold all thirteen
 * ids. The three clickable views are kept in fields of their own so that unbind can detach their
 * listeners, which hold the activity. unbind works once and throws on any later call.
 */
package com.ld.cupidlove.activity.bindingcp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.CircleImageView;

/**
 * ButterKnife binding for CPBookDeatilActivity: fills the certificate views and routes the back,
 * save and share clicks to onViewClicked.
 */
public class CPBookDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CPBookDeatilActivity target;

  private View imgBackView;

  private View btnSaveView;

  private View tvShareView;

  @UiThread
  public CPBookDeatilActivity_ViewBinding(CPBookDeatilActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPBookDeatilActivity_ViewBinding(final CPBookDeatilActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception message when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // All three listeners call the same onViewClicked with the clicked view, and the debouncing
    // drops a second tap that arrives before clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewActionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.view_actionbar_tv_title, "field 'viewActionbarTvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    // The view under tv_share must be a Button or a subclass, or castView throws.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", Button.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll_view'", ScrollView.class);
    target.imgBody = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'imgBody'", CircleImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNameBoy = Utils.findRequiredViewAsType(source, R.id.tv_name_boy, "field 'tvNameBoy'", TextView.class);
    target.imgGirl = Utils.findRequiredViewAsType(source, R.id.img_girl, "field 'imgGirl'", CircleImageView.class);
    target.tvNameGirl = Utils.findRequiredViewAsType(source, R.id.tv_name_girl, "field 'tvNameGirl'", TextView.class);
    target.tvNumer = Utils.findRequiredViewAsType(source, R.id.tv_numer, "field 'tvNumer'", TextView.class);
    target.tvBooksDetailName = Utils.findRequiredViewAsType(source, R.id.tv_books_detail_name, "field 'tvBooksDetailName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CPBookDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views, and the activity must not touch them
    // after this point.
    target.imgBack = null;
    target.viewActionbarTvTitle = null;
    target.tvCreateTime = null;
    target.btnSave = null;
    target.tvShare = null;
    target.scroll_view = null;
    target.imgBody = null;
    target.imgHead = null;
    target.tvNameBoy = null;
    target.imgGirl = null;
    target.tvNameGirl = null;
    target.tvNumer = null;
    target.tvBooksDetailName = null;

    // Each listener captures target, so removing them breaks the link from each view back to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
