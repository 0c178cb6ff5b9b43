/*
 * Binds the five view fields of MyFootAllActivity by id, looking them up in the activity's decor
 * view unless another root is given. Unbinding clears those fields to null and fails if it is
 * called a second time.
 */
package com.ld.cupidlove.activity.love.foot;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

public class MyFootAllActivity_ViewBinding implements Unbinder {
  private MyFootAllActivity target;

  @UiThread
  public MyFootAllActivity_ViewBinding(MyFootAllActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootAllActivity_ViewBinding(MyFootAllActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, so binding fails fast instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.cb_scenicType = Utils.findRequiredViewAsType(source, R.id.cb_scenicType, "field 'cb_scenicType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootAllActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycleview = null;
    target.refresh = null;
    target.ll_filter = null;
    target.cb_scenicType = null;
  }
}
