/*
 * Wires the eight views of the point detail layout into RecommendPointDetailActivity's fields and
 * releases them on unbind. Building from the activity alone uses the window's decor view as the
 * search root. Each lookup requires the id to be present with the stated type. unbind clears the
 * target reference before nulling the fields, so it works once per binding.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;

public class RecommendPointDetailActivity_ViewBinding implements Unbinder {
  private RecommendPointDetailActivity target;

  @UiThread
  public RecommendPointDetailActivity_ViewBinding(RecommendPointDetailActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendPointDetailActivity_ViewBinding(RecommendPointDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has the wrong
    // type.
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_coverImage, "field 'ivCoverImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_pointName, "field 'tvPointName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvPonitIntro = Utils.findRequiredViewAsType(source, R.id.tv_ponitIntro, "field 'tvPonitIntro'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPointDetailActivity target = this.target;
    // Repeated unbind calls fail here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverImage = null;
    target.title = null;
    target.tvPointName = null;
    target.tvReason = null;
    target.tvAddress = null;
    target.recycleview = null;
    target.tvPonitIntro = null;
    target.ivStatus = null;
  }
}
