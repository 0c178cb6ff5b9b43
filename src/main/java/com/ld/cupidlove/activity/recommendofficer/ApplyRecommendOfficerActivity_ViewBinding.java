/*
 * Binds the form's eight views into ApplyRecommendOfficerActivity's fields and clears them again
 * on unbind.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;

public class ApplyRecommendOfficerActivity_ViewBinding implements Unbinder {
    private ApplyRecommendOfficerActivity target;

    @UiThread
    public ApplyRecommendOfficerActivity_ViewBinding(ApplyRecommendOfficerActivity target) {
        // With no explicit root, views are looked up from the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRecommendOfficerActivity_ViewBinding(ApplyRecommendOfficerActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail here instead of later when
        // the field is used.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", DefaultBtnStyleView.class);
        target.cbRecommend = Utils.findRequiredViewAsType(source, R.id.cb_recommend, "field 'cbRecommend'", CheckBox.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCityName = Utils.findRequiredViewAsType(source, R.id.et_cityName, "field 'etCityName'", TextView.class);
        target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", LinearLayout.class);
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRecommendOfficerActivity target = this.target;
        if (target == null) {
            // Unbinding a second time throws, because target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeat call fails on the check above.
        this.target = null;

        target.btnCommit = null;
        target.cbRecommend = null;
        target.ll_filter = null;
        target.etName = null;
        target.etPhone = null;
        target.etCityName = null;
        target.llRead = null;
        target.cb_select = null;
    }
}
