/*
 * Connects ActActivity's view fields and click handler to the views under a root view. The
 * one-argument constructor uses the activity's window decor view. The two-argument constructor
 * looks up each id, casts it to the field's type and stores it. Lookups go through ButterKnife's
 * Utils, which throw when a required view is missing or has the wrong type. The three clickable
 * text views are kept so unbind() can remove their listeners and clear every target field; a
 * second unbind() throws.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.webview.RealEasyWebview;

public class ActActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); null marks the binding as already released.
     */
    private ActActivity target;

    /**
     * view7f09004f, view7f090051 and view7f090050 hold act_left_back, act_title and act_seave so
     * that unbind() can remove their listeners.
     */
    private View view7f09004f;
    private View view7f090051;
    private View view7f090050;

    @UiThread
    public ActActivity_ViewBinding(ActActivity target) {
        // Searches the whole window, so the activity's content must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActActivity_ViewBinding(final ActActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.act_left_back, "field 'actLeftBack' and method 'onViewClicked'");
        target.actLeftBack = Utils.castView(view, R.id.act_left_back, "field 'actLeftBack'", TextView.class);
        view7f09004f = view;
        // All three clickable views route to the same onViewClicked, which branches on the view
        // id. The listeners are ButterKnife's debouncing kind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_title, "field 'actTitle' and method 'onViewClicked'");
        target.actTitle = Utils.castView(view, R.id.act_title, "field 'actTitle'", TextView.class);
        view7f090051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_seave, "field 'actSeave' and method 'onViewClicked'");
        target.actSeave = Utils.castView(view, R.id.act_seave, "field 'actSeave'", TextView.class);
        view7f090050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound as fields only, with no listeners.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", RealEasyWebview.class);
        target.slPass = Utils.findRequiredViewAsType(source, R.id.sl_pass, "field 'slPass'", ScrollView.class);
        target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", RealEasyWebview.class);
        target.llParentTop = Utils.findRequiredViewAsType(source, R.id.ll_parent_top, "field 'llParentTop'", LinearLayout.class);
        target.sl_parent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'sl_parent'", ScrollView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.actLeftBack = null;
        target.actTitle = null;
        target.actSeave = null;
        target.webview = null;
        target.slPass = null;
        target.webview2 = null;
        target.llParentTop = null;
        target.sl_parent = null;
        target.llParent = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view7f09004f.setOnClickListener(null);
        view7f09004f = null;
        view7f090051.setOnClickListener(null);
        view7f090051 = null;
        view7f090050.setOnClickListener(null);
        view7f090050 = null;
    }
}
