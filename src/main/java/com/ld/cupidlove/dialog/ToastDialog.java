/*
 * Centered dialog with a text and one button. Toast puts the message in and shows the dialog, and
 * the button only dismisses it. The same instance can be reused, and each call replaces the
 * earlier text.
 */
package com.ld.cupidlove.dialog;

import android.view.View;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

/**
 * A message too long for a toast, shown until the user taps the button.
 */
public class ToastDialog extends GeekDialog {

    @FindViewById(id = R.id.content)
    private TextView contentTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    public ToastDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_toast, -1, -2);
        setGravityCenter();
        setPadding();
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The text is set before show, so the dialog does not appear with the previous message.
     */
    public void Toast(String message) {
        contentTv.setText(message);
        show();
    }
}
