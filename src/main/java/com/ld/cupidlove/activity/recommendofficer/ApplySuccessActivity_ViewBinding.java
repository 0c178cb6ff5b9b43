/*
 * Binds and clears ApplySuccessActivity's two button fields, looking them up by id in the given
 * root view.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
    private ApplySuccessActivity target;

    @UiThread
    public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
        // The decor view is used as the root, so both buttons must be in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target, View source) {
        this.target = target;

        target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", Button.class);
        target.btnCompleteInfo = Utils.findRequiredViewAsType(source, R.id.btn_completeInfo, "field 'btnCompleteInfo'", DefaultBtnStyleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplySuccessActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnRecommend = null;
        target.btnCompleteInfo = null;
    }
}
