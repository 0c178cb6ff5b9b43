package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The app's common two-button tip: a title, a text (plain or styled) and the labels of the left
 * (cancel) and right (sure) buttons, all from the caller.
 */
@SuppressLint("ViewConstructor")
public class CommonTipsPop extends CenterPopupView {

    private String title;
    /**
     * A CharSequence, so spans such as coloured or bold parts reach the TextView.
     */
    private CharSequence content;
    private String cancelValue;
    private String sureValue;
    private OnBtnCliclListener onBtnCliclListener;

    /**
     * The listener may be null; then both buttons only close the popup.
     */
    public CommonTipsPop(@NonNull Context context, String title, CharSequence content, String cancelValue, String sureValue, OnBtnCliclListener onBtnCliclListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelValue = cancelValue;
        this.sureValue = sureValue;
        this.onBtnCliclListener = onBtnCliclListener;
    }

    /**
     * The layout must hold tv_title, tv_content and two SelectorView buttons with these ids, or
     * the lookups below fail.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common_tips;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        SelectorView btn_cancel = findViewById(R.id.btn_cancel);
        SelectorView btn_sure = findViewById(R.id.btn_sure);
        tv_title.setText(title);
        tv_content.setText(content);
        btn_cancel.setText(cancelValue);
        btn_sure.setText(sureValue);
        // Closed before calling back, so a callback that opens another popup does not stack it on
        // this one.
        btn_cancel.setOnClickListener(v -> {
            dismiss();
            if (onBtnCliclListener != null)
                onBtnCliclListener.onCancel();
        });
        btn_sure.setOnClickListener(v -> {
            dismiss();
            if (onBtnCliclListener != null)
                onBtnCliclListener.onSure();
        });
    }

    /**
     * Exactly one of the two methods is called per button press, after dismiss() has been started.
     */
    public interface OnBtnCliclListener {

        void onCancel();

        void onSure();
    }
}
