/*
 * Centered popup with a phone field. The cancel button only closes it. The confirm button trims
 * the input and checks it with JudgeUtil.isPhone; on a match it closes the popup and hands the
 * number to the listener. A number that fails the check shows a short toast and leaves the popup
 * open for correction.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.utils.JudgeUtil;
import com.ld.cupidlove.utils.ToastFactory;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks for the partner's phone number to sync a finished boat trip to; the listener gets the
 * number as a String.
 */
@SuppressLint("ViewConstructor")
public class BoatSyncPop extends CenterPopupView {

    /**
     * May be null. Then confirming a valid number just closes the popup.
     */
    private OnNextListener onNextListener;

    public BoatSyncPop(@NonNull Context context, OnNextListener onNextListener) {
        super(context);
        this.onNextListener = onNextListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_boat_sync;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        EditText et_phone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Trimmed first, so both the check and the listener see the number without surrounding
            // spaces.
            String phone = et_phone.getText().toString().trim();
            if (!JudgeUtil.isPhone(phone)) {
                ToastFactory.toastShort(getContext(), "请输入正确的手机号");
                return;
            }
            // Reached only after a passing check, so the listener never receives a number that
            // isPhone rejected.
            dismiss();
            if (onNextListener != null)
                onNextListener.onNext(phone);
        });
    }
}
