/*
 * Shows a full-width popup for the payment password and reports the outcome to one listener given
 * at construction. The views used here are the @FindViewById fields, and they are read only after
 * setContentView has run. Both buttons dismiss the popup before calling the listener.
 */
package com.ld.cupidlove.custom;

import android.view.View;
import android.view.ViewGroup;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.popup.GeekPopupWindow;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

/**
 * Bottom popup asking for the six-digit payment password. Confirm reports (password, true),
 * cancel ("", false); the password can also be read back with getPassword().
 */
public class SelectPopupWindow extends GeekPopupWindow {

    @FindViewById(id = R.id.passwordInputView)
    private PasswordInputView passwordInputView;
    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    public SelectPopupWindow(GeekActivity activity, final OnPopWindowClickListener listener) {
        super(activity);
        setContentView(R.layout.popup_pay_password, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips the length check, so it always closes the popup and reports an
                // empty string.
                dismiss();
                listener.onPopWindowClickListener("", false);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A short entry, such as five digits, keeps the popup open and only shows a toast;
                // the listener is not called.
                if (getPassword().length() != 6) {
                    PrintUtil.toastMakeText("请输入6位支付密码");
                    return;
                }
                dismiss();
                // The password is read again at this point, so the listener gets the same text
                // that just passed the length check.
                listener.onPopWindowClickListener(getPassword(), true);
            }
        });
    }

    public String getPassword() {
        // Returns the field's current text, which is empty when nothing has been typed.
        return passwordInputView.getText().toString();
    }

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String content, boolean isSure);
    }
}
