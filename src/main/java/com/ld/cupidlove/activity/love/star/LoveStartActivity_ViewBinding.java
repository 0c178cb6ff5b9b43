/*
 * Connects LoveStartActivity's seven view fields to views in its layout and clears them again on
 * unbind. The constructor looks up each required view by id and expected type, and the message
 * passed with each lookup names the field. unbind sets every one of those fields to null and drops
 * the reference to the activity.
 */
package com.ld.cupidlove.activity.love.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.NoMoreDataFootView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.lovestart.view.SoulPlanetsView;

public class LoveStartActivity_ViewBinding implements Unbinder {
    private LoveStartActivity target;

    @UiThread
    public LoveStartActivity_ViewBinding(LoveStartActivity target) {
        // Uses the window's decor view as the root, so every id is searched for in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveStartActivity_ViewBinding(LoveStartActivity target, View source) {
        this.target = target;

        target.soulPlanetView =
                Utils.findRequiredViewAsType(source, R.id.soulPlanetView, "field 'soulPlanetView'",
                        SoulPlanetsView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TitleBar.class);
        target.noDataView =
                Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'",
                        NoMoreDataFootView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", BubbleTextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.rl_soul = Utils.findRequiredViewAsType(source, R.id.rl_soul, "field 'rl_soul'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveStartActivity target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding stops referring to the activity
        // even though it only holds it in a local for the rest of this method.
        this.target = null;

        target.soulPlanetView = null;
        target.title = null;
        target.noDataView = null;
        target.ivIcon = null;
        target.tvDesc = null;
        target.tvShare = null;
        target.rl_soul = null;
    }
}
