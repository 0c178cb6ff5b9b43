package com.ld.cupidlove.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

/**
 * Confirms opening a node for a team member; the box says whether the member is also told by
 * SMS.
 */
public class OpenNodeDialog extends GeekDialog {

    @FindViewById(id = R.id.title)
    private TextView titleTv;
    @FindViewById(id = R.id.send_sms)
    private CheckBox sendSmsCb;
    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    /**
     * May stay null, in which case confirm only dismisses.
     */
    private OnConfirmListener onConfirmListener;
    /**
     * Passed back unchanged in onConfirm so the caller knows which member it was.
     */
    private int position;

    public OpenNodeDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_open_node, -1, -2);
        setPadding();
        setGravityCenter();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The checkbox keeps its state,
                // so reading it afterwards still works, and it is never reset when the dialog is
                // reused.
                dismiss();
                if (onConfirmListener != null) {
                    // position is whatever setPosition last stored, or 0 if it was never called.
                    onConfirmListener.onConfirm(v, position, sendSmsCb.isChecked());
                }
            }
        });
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        /**
         * @param flag true when the member is to be told by SMS
         */
        void onConfirm(View view, int position, boolean flag);
    }
}
