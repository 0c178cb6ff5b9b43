/*
 * Connects the checkout screen's eleven annotated view fields to the views with matching ids in
 * its window, and clears them again. The one-argument constructor uses the activity's decor view
 * as the search root and passes it to the two-argument constructor, which looks up each id and
 * checks its type. unbind may run only once per binding: it drops the activity reference first and
 * then nulls every field, so a second call throws.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class LoveLockPayActivity_ViewBinding implements Unbinder {

    private LoveLockPayActivity target;

    @UiThread
    public LoveLockPayActivity_ViewBinding(LoveLockPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveLockPayActivity_ViewBinding(LoveLockPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or the view has another
        // type; the quoted field name appears in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_sendName, "field 'tvSendName'", TextView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tvPayPrice'", TextView.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", SelectorView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveLockPayActivity target = this.target;
        // A null target means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the activity no longer holds any bound view after unbind.
        target.title = null;
        target.tv_tips = null;
        target.tvSendName = null;
        target.tvReceiveName = null;
        target.tvPayPrice = null;
        target.rbAlipay = null;
        target.rbWechat = null;
        target.rbBalance = null;
        target.radioGroup = null;
        target.btnSure = null;
        target.tv_time = null;
    }
}
