/*
 * Binds the single footer view of MyDIYRouteFrg from the fragment root and clears it on unbind. A
 * missing or mistyped view makes the lookup throw, and a second unbind throws too.
 */
package com.ld.cupidlove.activity.love.route;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.NoMoreDataFootView;

public class MyDIYRouteFrg_ViewBinding implements Unbinder {
  private MyDIYRouteFrg target;

  @UiThread
  public MyDIYRouteFrg_ViewBinding(MyDIYRouteFrg target, View source) {
    this.target = target;

    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoMoreDataFootView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDIYRouteFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataView = null;
  }
}
