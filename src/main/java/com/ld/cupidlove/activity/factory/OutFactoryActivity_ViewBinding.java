/*
 * Connects OutFactoryActivity's annotated fields and its click handler to the views under a root
 * view. The constructor looks up each id, fails if a required view is missing or has the wrong
 * type, and routes btn_go clicks to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listener.
 */
package com.ld.cupidlove.activity.factory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class OutFactoryActivity_ViewBinding implements Unbinder {
    private OutFactoryActivity target;

    /**
     * Kept so that unbind can remove the click listener from btn_go.
     */
    private View view7f0900af;

    @UiThread
    public OutFactoryActivity_ViewBinding(OutFactoryActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutFactoryActivity_ViewBinding(final OutFactoryActivity target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.levelIv = Utils.findRequiredViewAsType(source, R.id.iv_mg, "field 'levelIv'", ImageView.class);
        target.freezeBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'freezeBalanceTv'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_go, "method 'onViewClicked'");
        view7f0900af = view;
        // ButterKnife's debouncing listener drops rapid repeat taps and forwards the rest to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutFactoryActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.levelIv = null;
        target.freezeBalanceTv = null;
        target.titleLayout = null;

        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
    }
}
