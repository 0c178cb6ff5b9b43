/*
 * Butter Knife binding for MyFoot_ScenicListFrg. The constructor looks up the four views in the
 * source view by id and assigns them to the fragment's fields. unbind clears those fields and
 * drops the reference to the fragment.
 */
package com.ld.cupidlove.activity.love.foot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class MyFoot_ScenicListFrg_ViewBinding implements Unbinder {
  private MyFoot_ScenicListFrg target;

  @UiThread
  public MyFoot_ScenicListFrg_ViewBinding(MyFoot_ScenicListFrg target, View source) {
    this.target = target;

    // Fails if a view with this id is missing or has another type; the quoted text names the field
    // in the error message.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MyRefreshLayout.class);
    target.tv_switchMap = Utils.findRequiredViewAsType(source, R.id.tv_switchMap, "field 'tv_switchMap'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFoot_ScenicListFrg target = this.target;
    // target is nulled just below, so a second call to unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.tv_switchMap = null;
  }
}
