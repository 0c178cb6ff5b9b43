/*
 * Binds the blessing screen's five views to the activity's fields and routes clicks on the back
 * image to onViewClicked. The back image is kept in its own field so unbind can remove its click
 * listener after the activity's fields are nulled. unbind throws on a second call because the
 * target is cleared on the first.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class ChangeBlessActivity_ViewBinding implements Unbinder {
  private ChangeBlessActivity target;

  private View imgBackView;

  @UiThread
  public ChangeBlessActivity_ViewBinding(ChangeBlessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBlessActivity_ViewBinding(final ChangeBlessActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view so the same instance can be cast into the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession
    // before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewActionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.view_actionbar_tv_title, "field 'viewActionbarTvTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", DefaultBtnStyleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBlessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.viewActionbarTvTitle = null;
    target.recycleview = null;
    target.tvAdd = null;
    target.btnCommit = null;

    // Removing the listener releases the anonymous listener that holds a reference to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
