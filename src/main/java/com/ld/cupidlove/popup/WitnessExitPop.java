/*
 * Shows a centred dialog with a title and two buttons whose labels and click handling come from
 * the constructor. Pressing either button closes the dialog and then calls the matching listener
 * method. getImplLayoutId supplies the layout, and initPopupContent fills its views once the base
 * popup has built them.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.lxj.xpopup.core.CenterPopupView;

public class WitnessExitPop extends CenterPopupView {

    private String cancelValue;
    private String sureValue;
    private String title;
    private CharSequence content;
    /**
     * May be null; both button handlers check it before calling.
     */
    OnBtnCliclListener onBtnCliclListener;


    public WitnessExitPop(@NonNull Context context, String title, CharSequence content, String cancelValue,String sureValue,OnBtnCliclListener onBtnCliclListener) {
        super(context);
        this.title = title;
        this.content=content;
        this.cancelValue=cancelValue;
        this.sureValue=sureValue;
        this.onBtnCliclListener = onBtnCliclListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_witness_exit;
    }

    /**
     * Base setup runs first, so the inflated layout exists before its views are looked up.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        SelectorView btn_cancel = findViewById(R.id.btn_cancel);
        SelectorView btn_sure = findViewById(R.id.btn_sure);

        tv_title.setText(title);
        btn_cancel.setText(cancelValue);
        btn_sure.setText(sureValue);

        // dismiss() comes before the callback, so the listener runs after the dialog has been
        // asked to close.
        btn_cancel.setOnClickListener(v -> {
            dismiss();
            if (onBtnCliclListener!=null)
                onBtnCliclListener.onCancel();
        });
        btn_sure.setOnClickListener(v ->{
            dismiss();
            if (onBtnCliclListener!=null)
                onBtnCliclListener.onSure();
        });

    }

    /**
     * onCancel is tied to the cancel button and onSure to the confirm button.
     */
    public interface OnBtnCliclListener {

        void onCancel();

        void onSure();

    }
}
