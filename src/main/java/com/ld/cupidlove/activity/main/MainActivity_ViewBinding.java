/*
 * Binds six MainActivity fields (the bottom layout, four bottom buttons and the view pager) to the
 * views with matching ids. unbind sets those fields back to null. Each lookup goes through
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind can run
 * only once, because the target is cleared on the first call.
 */
package com.ld.cupidlove.activity.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.BottomButton;
import com.ld.cupidlove.views.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message if the lookup fails.
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", ViewGroup.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", BottomButton.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", BottomButton.class);
        target.rlCommunity = Utils.findRequiredViewAsType(source, R.id.rl_community, "field 'rlCommunity'", BottomButton.class);
        target.rlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", BottomButton.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled; the local copy still refers to the
        // activity.
        this.target = null;

        target.bottom_layout = null;
        target.rlFirst = null;
        target.rlMap = null;
        target.rlCommunity = null;
        target.rlMine = null;
        target.viewpager = null;
    }
}
