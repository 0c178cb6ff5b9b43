/*
 * Collects two remarks in a centered, full-width dialog and hands them to a caller-supplied
 * listener when confirm is pressed. The first field is limited by a NameLengthFilter and kept to
 * one line, while the second is passed on as typed. Cancel and confirm both close the dialog.
 */
package com.ld.cupidlove.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.NameLengthFilter;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class EditPayTypeBankDialog extends GeekDialog {
    @FindViewById(id = R.id.cancel)
    private View cancelTv;

    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    @FindViewById(id = R.id.remark)
    private EditText remarkEt;

    @FindViewById(id = R.id.remark1)
    private EditText remark1Et;

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public EditPayTypeBankDialog(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_pay_type_bank_edit, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setPadding();
        setGravityCenter();
        //名称 输入限制
        NameLengthFilter filter = new NameLengthFilter(16);
        // setFilters replaces any filters declared in the layout, so this 16-limit filter is the
        // only one on the first field. The second field keeps whatever the layout gives it.
        remarkEt.setFilters(new InputFilter[]{filter});
        remarkEt.setMaxLines(1);

        cancelTv.setOnClickListener(v -> {
            dismiss();
        });

        confirmTv.setOnClickListener(v -> {
            String content = remarkEt.getText().toString();
            // The listener runs only when one is set and the first remark is non-empty; the second
            // remark may be empty. The dialog is dismissed either way, so confirming with an empty
            // first remark just closes it.
            if (onConfirmListener != null && !TextUtils.isEmpty(content)) {
                onConfirmListener.onConfirm(v, remarkEt.getText().toString(), remark1Et.getText().toString());
            }
            dismiss();
        });
    }

    public interface OnConfirmListener {
        /**
         * 点击确认且备注不为空时触发
         */
        void onConfirm(View v, String remark, String remark1);
    }
}
