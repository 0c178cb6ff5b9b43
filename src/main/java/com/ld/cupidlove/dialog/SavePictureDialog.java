/*
 * Bottom sheet with a save button and a cancel button. Save closes the sheet and then calls the
 * ConfirmListener if one is set; cancel only closes it. The listener is read on each click, so it
 * can be set at any time before the tap.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

/**
 * Offers to save the picture that was long-pressed.
 */
public class SavePictureDialog extends GeekDialog {

    @FindViewById(id = R.id.save)
    private View saveTv;
    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    /**
     * Null until setConfirmListener is called, and a tap on save with no listener only closes the
     * dialog.
     */
    private ConfirmListener confirmListener;

    public SavePictureDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_save_picture, -1, -2);
        setGravity(Gravity.BOTTOM);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirm();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void confirm();
    }
}
