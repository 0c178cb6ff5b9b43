/*
 * Puts the achievement list view into MyAchievementFrg's recycleview field and clears it on
 * unbind.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for MyAchievementFrg: finds the achievement list.
 */
public class MyAchievementFrg_ViewBinding implements Unbinder {
  private MyAchievementFrg target;

  /**
   * The only constructor takes the fragment's own inflated view as source, because a fragment has
   * no window to fall back on.
   */
  @UiThread
  public MyAchievementFrg_ViewBinding(MyAchievementFrg target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAchievementFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
