/*
 * Butter Knife binding for RouteDIYShareFrg: the constructor looks up noDataView by id in the
 * inflated view and stores it on the fragment, and unbind() later clears it.
 */
package com.ld.cupidlove.activity.love.route;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.NoMoreDataFootView;

public class RouteDIYShareFrg_ViewBinding implements Unbinder {
  private RouteDIYShareFrg target;

  @UiThread
  public RouteDIYShareFrg_ViewBinding(RouteDIYShareFrg target, View source) {
    this.target = target;

    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoMoreDataFootView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDIYShareFrg target = this.target;
    // A second unbind() throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataView = null;
  }
}
