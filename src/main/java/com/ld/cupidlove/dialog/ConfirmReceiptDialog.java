/*
 * Shows a centred receipt confirmation from the dialog_receipt_confirm layout. Confirm calls the
 * listener set through setConfirmListener, when there is one, before dismissing, and cancel only
 * dismisses. The listener receives the clicked confirm view.
 */
package com.ld.cupidlove.dialog;

import android.view.View;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class ConfirmReceiptDialog extends GeekDialog {

    @FindViewById(id =R.id.cancel)
    private View cancelTv;
    @FindViewById(id =R.id.confirm)
    private View confirmTv;
    private View.OnClickListener clickListener;

    public ConfirmReceiptDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_receipt_confirm, -1, -2);
        setGravityCenter();
        setPadding();
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, so the dialog is still showing while it runs; with no
                // listener, confirm just closes the dialog.
                if (clickListener != null){
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setConfirmListener(View.OnClickListener listener){
        this.clickListener = listener;
    }


}
