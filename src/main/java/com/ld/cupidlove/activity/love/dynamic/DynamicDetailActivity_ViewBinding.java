/*
 * Looks up each of the seven views DynamicDetailActivity marks with BindView by its id and stores
 * it in the matching field. ButterKnife fails the lookup when a view is missing or has the wrong
 * type. unbind clears all seven fields again.
 */
package com.ld.cupidlove.activity.love.dynamic;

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

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // The one-argument form searches the activity's window decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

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
    DynamicDetailActivity target = this.target;
    // Only one unbind is allowed: target is cleared on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, which is why its animation callback
    // checks etContent before using it.
    target.title = null;
    target.recycleview = null;
    target.refreshView = null;
    target.etContent = null;
    target.svSend = null;
    target.rl_parent = null;
    target.superLikeLayout = null;
  }
}
