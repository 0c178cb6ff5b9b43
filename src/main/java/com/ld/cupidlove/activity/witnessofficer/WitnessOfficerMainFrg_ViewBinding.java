/*
 * Binds the fragment's views from a source layout into its fields and routes clicks from three
 * views to the fragment's onViewClicked, then undoes both in unbind. The constructor looks up each
 * required view, casting it where the field needs a specific type. It keeps the clickable views in
 * its own fields so that unbind can detach their listeners. unbind is meant to run once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.SelectorView;

public class WitnessOfficerMainFrg_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; unbind uses that null to detect a repeated call.
     */
    private WitnessOfficerMainFrg target;

    /**
     * The clickable views are held here, apart from the target's fields, because tv_change_bless
     * has no field on the target and its listener still has to be removed.
     */
    private View view7f0905f0;
    private View view7f0900be;
    private View view7f09069c;

    @UiThread
    public WitnessOfficerMainFrg_ViewBinding(final WitnessOfficerMainFrg target, View source) {
        this.target = target;

        View view;
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", SelectorView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", DefaultBtnStyleView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.speedContent = Utils.findRequiredViewAsType(source, R.id.speed_content, "field 'speedContent'", TextView.class);
        // For views that are both a field and a click source, the view is found once and then
        // cast. The description names both uses, so an error message can say which binding failed.
        view = Utils.findRequiredView(source, R.id.speed_now_add, "field 'speedNowAdd' and method 'onViewClicked'");
        target.speedNowAdd = Utils.castView(view, R.id.speed_now_add, "field 'speedNowAdd'", TextView.class);
        view7f0905f0 = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
        // one, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_up_pay, "field 'btnSetUpPay' and method 'onViewClicked'");
        target.btnSetUpPay = Utils.castView(view, R.id.btn_set_up_pay, "field 'btnSetUpPay'", TextView.class);
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is wired for clicks only and is never stored on the target.
        view = Utils.findRequiredView(source, R.id.tv_change_bless, "method 'onViewClicked'");
        view7f09069c = view;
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
        WitnessOfficerMainFrg target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call fails at the null check.
        this.target = null;

        target.btnCancel = null;
        target.btnSure = null;
        target.progressBar = null;
        target.recycleview = null;
        target.speedContent = null;
        target.speedNowAdd = null;
        target.btnSetUpPay = null;

        // Each anonymous listener captures the final target, so removing the listeners stops the
        // views from keeping the fragment reachable.
        view7f0905f0.setOnClickListener(null);
        view7f0905f0 = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f09069c.setOnClickListener(null);
        view7f09069c = null;
    }
}
