/*
 * Shows a centred confirm/cancel dialog from the dialog_return_cancel layout with no extra data.
 * Cancel only dismisses. Confirm first calls the listener set through setConfirmListener, if there
 * is one, and then dismisses, so the dialog closes whether or not a listener exists.
 */
package com.ld.cupidlove.dialog;

import android.view.View;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class CancelReturnDialog extends GeekDialog {

    @FindViewById(id =R.id.cancel)
    private View cancelTv;
    @FindViewById(id =R.id.confirm)
    private View confirmTv;
    private View.OnClickListener clickListener;

    public CancelReturnDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_return_cancel, -1, -2);
        setGravityCenter();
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
                if (clickListener != null){
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null makes confirm just close the dialog.
     */
    public void setConfirmListener(View.OnClickListener listener){
        this.clickListener = listener;
    }


}
