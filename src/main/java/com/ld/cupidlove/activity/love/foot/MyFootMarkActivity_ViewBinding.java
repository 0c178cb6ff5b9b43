/*
 * Connects the views of MyFootMarkActivity's layout to its fields and later clears them. The
 * constructors look up each view by id under a root view and assign it to the field. unbind drops
 * the target and nulls every field, and it may run only once.
 */
package com.ld.cupidlove.activity.love.foot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;

public class MyFootMarkActivity_ViewBinding implements Unbinder {
  private MyFootMarkActivity target;

  @UiThread
  public MyFootMarkActivity_ViewBinding(MyFootMarkActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootMarkActivity_ViewBinding(MyFootMarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tv_moreNews = Utils.findRequiredViewAsType(source, R.id.tv_moreNews, "field 'tv_moreNews'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootMarkActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNews = null;
    target.title = null;
    target.tv_moreNews = null;
    target.tvValue = null;
    target.tvTag = null;
    target.tvAddress = null;
    target.tvTime = null;
  }
}
