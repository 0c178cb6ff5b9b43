/*
 * Shows a centred delete confirmation with an index slot the caller can fill before showing.
 * Cancel only dismisses. Confirm dismisses first and then calls the listener, which can read the
 * value stored with setIndex through getIndex().
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class ConfirmDeleteDialog extends GeekDialog {

    @FindViewById(id =R.id.cancel)
    private View cancelTv;
    @FindViewById(id =R.id.confirm)
    private View confirmTv;
    private View.OnClickListener confirmListener;
    /**
     * Defaults to 0 and keeps its value across showings until setIndex is called again.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ConfirmDeleteDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_delete_confirm, -1, -2);
        setGravity(Gravity.CENTER);
        setPadding();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other confirm dialogs here, dismissal happens before the listener
                // runs, so the dialog has already closed even if the listener throws.
                dismiss();
                if (confirmListener != null){
                    confirmListener.onClick(v);
                }
            }
        });
    }

    public void setConfirmListener(View.OnClickListener listener){
        this.confirmListener = listener;
    }
}
