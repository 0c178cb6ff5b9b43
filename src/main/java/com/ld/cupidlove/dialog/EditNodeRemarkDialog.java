/*
 * Lets the user edit a single-line remark for an item identified by a position. Before showing,
 * the caller fills the field with setRemark and stores the position with setPosition. Confirm
 * hands the view, that position and the typed text to OnConfirmListener, then dismisses. Input
 * passes through a NameLengthFilter built with 16.
 */
package com.ld.cupidlove.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.NameLengthFilter;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class EditNodeRemarkDialog extends GeekDialog {


    @FindViewById(id =R.id.cancel)
    private View cancelTv;
    @FindViewById(id =R.id.confirm)
    private View confirmTv;
    @FindViewById(id =R.id.remark)
    private EditText remarkEt;
    private OnConfirmListener onConfirmListener;
    /**
     * The dialog never resets this, so a reused instance reports the last position set.
     */
    private int position;

    public EditNodeRemarkDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_remark_node_edit, -1, -2);
        setPadding();
        setGravityCenter();
        NameLengthFilter filter = new NameLengthFilter(16);
        remarkEt.setFilters(new InputFilter[]{filter});
        remarkEt.setMaxLines(1);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = remarkEt.getText().toString();
                // An empty remark is dropped without a callback, yet the dialog still closes, so a
                // cleared remark is never sent.
                if (onConfirmListener != null && !TextUtils.isEmpty(remark)){
                    onConfirmListener.onConfirm(v,position,remark);
                }
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemark(String remark){
        remarkEt.setText(remark);
        // Moves the cursor to the end of the preset text; this is skipped for null or empty text,
        // where there is nothing to move past.
        if (!TextUtils.isEmpty(remark)){
            remarkEt.setSelection(remark.length());
        }
    }

    public interface  OnConfirmListener{
        /**
         * Receives the confirm view, the position from setPosition and the non-empty remark.
         */
        void onConfirm(View view, int position, String remark);
    }
}
