/*
 * Binds GiftReturn_ResultActivity's eight view fields to their layout ids using ButterKnife. The
 * constructor looks up each id under a root view and assigns the result to the activity field.
 * unbind clears all of those fields and the target. The binding can be unbound only once.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.ShowAllTextView;
import com.ld.cupidlove.views.TitleBar;

public class GiftReturn_ResultActivity_ViewBinding implements Unbinder {
  private GiftReturn_ResultActivity target;

  @UiThread
  public GiftReturn_ResultActivity_ViewBinding(GiftReturn_ResultActivity target) {
    // The window's decor view is used as the lookup root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftReturn_ResultActivity_ViewBinding(GiftReturn_ResultActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or the view has a different class, ButterKnife
    // throws an exception whose message includes the quoted field description.
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvHashNum = Utils.findRequiredViewAsType(source, R.id.tv_hashNum, "field 'tvHashNum'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReturn_ResultActivity target = this.target;
    // The target is set to null on the first unbind, so a second call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views through these fields. Any use of them
    // after unbind sees null.
    target.tvStarNum = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvAuthor = null;
    target.tvHashNum = null;
    target.tvNext = null;
    target.title = null;
  }
}
