/*
 * Asks for a single remark under a caller-given title in a centered, full-width dialog and reports
 * it to a listener on confirm. The remark field is single-line and limited by a NameLengthFilter.
 * Cancel and confirm both dismiss the dialog.
 */
package com.ld.cupidlove.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.NameLengthFilter;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class EditPayTypeDialog extends GeekDialog {
    @FindViewById(id = R.id.cancel)
    private View cancelTv;

    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    @FindViewById(id = R.id.remark)
    private EditText remarkEt;

    @FindViewById(id = R.id.tv_title)
    private TextView titleTv;

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The title is written to the heading view at the end of construction. setOnConfirmListener
     * can be called afterwards because the click handler reads the listener field at click time.
     */
    public EditPayTypeDialog(GeekActivity activity, String title) {
        super(activity);
        setContentView(R.layout.dialog_pay_type_edit, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setPadding();
        setGravityCenter();
        //名称 输入限制
        NameLengthFilter filter = new NameLengthFilter(16);
        remarkEt.setFilters(new InputFilter[]{filter});
        remarkEt.setMaxLines(1);

        cancelTv.setOnClickListener(v -> {
            dismiss();
        });

        confirmTv.setOnClickListener(v -> {
            String content = remarkEt.getText().toString();
            // Zero-length text suppresses the callback but not the dismiss, so confirming an empty
            // remark just closes the dialog. Whitespace-only text counts as non-empty, since
            // isEmpty does not trim.
            if (onConfirmListener != null && !TextUtils.isEmpty(content)) {
                onConfirmListener.onConfirm(v, remarkEt.getText().toString());
            }
            dismiss();
        });

        titleTv.setText(title);
    }

    public interface OnConfirmListener {
        /**
         * 点击确认且备注不为空时触发
         */
        void onConfirm(View v, String remark);
    }
}
