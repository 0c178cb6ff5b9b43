/*
 * Connects BecomeMerchantActivity's annotated fields to views in its layout and sends clicks on
 * four of those views to onViewClicked; unbind undoes all of it. Construction runs on the UI
 * thread after the layout has been set. unbind may run only once: it clears the target's view
 * fields and removes the four click listeners it installed.
 */
package com.ld.cupidlove.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class BecomeMerchantActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind finds it null and throws.
     */
    private BecomeMerchantActivity target;

    /**
     * The four clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131296919;
    private View view2131296508;
    private View view2131297960;
    private View view2131296431;

    @UiThread
    public BecomeMerchantActivity_ViewBinding(BecomeMerchantActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BecomeMerchantActivity_ViewBinding(final BecomeMerchantActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout; the description names the
        // field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_details, "field 'ivDetails' and method 'onViewClicked'");
        target.ivDetails = Utils.castView(view, R.id.iv_details, "field 'ivDetails'", ImageView.class);
        view2131296919 = view;
        // The debouncing listener drops repeat taps that arrive before the first one is handled,
        // then passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameEt'", EditText.class);
        target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.city, "field 'cityTv' and method 'onViewClicked'");
        target.cityTv = Utils.castView(view, R.id.city, "field 'cityTv'", TextView.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.tv_code, "field 'sendTv'", TextView.class);
        view2131297960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_margin, "field 'checkBox'", CheckBox.class);
        target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleLayout is bound as a RelativeLayout, while onCreate casts its layout params to the
        // LinearLayout kind: one type is the view's own, the other belongs to its parent.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'titleLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BecomeMerchantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.ivDetails = null;
        target.shopNameEt = null;
        target.contactNameEt = null;
        target.cityTv = null;
        target.tvPhone = null;
        target.codeEt = null;
        target.sendTv = null;
        target.checkBox = null;
        target.tvMargin = null;
        target.btnGo = null;
        target.titleLayout = null;

        // Removing each listener ends the anonymous listener's hold on the activity.
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131297960.setOnClickListener(null);
        view2131297960 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
    }
}
