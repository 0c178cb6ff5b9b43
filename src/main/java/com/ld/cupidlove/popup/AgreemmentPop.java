/*
 * Centered popup asking for agreement to the terms. initPopupContent fills the text and wires two
 * buttons. Each button first closes the popup and then calls the listener's matching method,
 * onCancel or onSure, if a listener was given.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks the user to agree to the user agreement and the privacy policy; the listener hears which
 * button was tapped.
 */
@SuppressLint("ViewConstructor")
public class AgreemmentPop extends CenterPopupView {

    /**
     * May be null. Both click handlers check it, so with no listener the buttons only close the
     * popup.
     */
    private OnBtnCliclListener onBtnCliclListener;

    public AgreemmentPop(@NonNull Context context, OnBtnCliclListener onBtnCliclListener) {
        super(context);
        this.onBtnCliclListener = onBtnCliclListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_main_agree;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvContent = findViewById(R.id.tvContent);
        // The text is set here in code, so it replaces whatever the layout gives this view.
        tvContent.setText("请您阅读并同意《用户协议》和《隐私政策》。我们只收集提供服务所必需的信息，未经您同意，不会向第三方提供您的信息。");
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            // Dismiss runs before the callback, so a listener that opens another screen does so
            // while this popup is already closing.
            dismiss();
            if (onBtnCliclListener != null)
                onBtnCliclListener.onCancel();
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            dismiss();
            if (onBtnCliclListener != null)
                onBtnCliclListener.onSure();
        });
    }

    /**
     * Exactly one of the two methods is called per tap, matching the button pressed.
     */
    public interface OnBtnCliclListener {

        void onCancel();

        void onSure();
    }
}
