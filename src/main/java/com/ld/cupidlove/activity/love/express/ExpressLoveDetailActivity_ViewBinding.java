/*
 * Binds the activity's annotated view fields to views found by id, and clears them again later.
 * The one-argument constructor uses the activity window's decor view as the root and delegates to
 * the two-argument one, which looks up each id and checks its type. unbind nulls the same fields
 * and the stored target, so it works once per binding: a second call throws IllegalStateException.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class ExpressLoveDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  private ExpressLoveDetailActivity target;

  @UiThread
  public ExpressLoveDetailActivity_ViewBinding(ExpressLoveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressLoveDetailActivity_ViewBinding(ExpressLoveDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing under source or the view has
    // another type; the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", MyRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.svSend = Utils.findRequiredViewAsType(source, R.id.sv_send, "field 'svSend'", SelectorView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so any
    // later call hits the check above.
    ExpressLoveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycleview = null;
    target.refreshView = null;
    target.etContent = null;
    target.svSend = null;
    target.rl_parent = null;
    target.superLikeLayout = null;
  }
}
