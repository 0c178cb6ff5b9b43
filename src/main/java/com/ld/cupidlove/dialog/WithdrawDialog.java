/*
 * Bottom sheet that shows the address, amount and fee strings passed to its three setters and
 * offers confirm or cancel. The setters only set text, so the caller formats the values and calls
 * the setters before showing. Confirm dismisses and then calls the listener with the clicked view;
 * cancel dismisses with no callback.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

/**
 * Shows a withdrawal (address, amount and fee) for a last look before the payment password is
 * asked for.
 */
public class WithdrawDialog extends GeekDialog {

    @FindViewById(id = R.id.address)
    private TextView addressTv;
    @FindViewById(id = R.id.num)
    private TextView numTv;
    @FindViewById(id = R.id.cost)
    private TextView costTv;
    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    /**
     * Null until setConfirmListener is called, and a confirm with no listener only closes the
     * sheet.
     */
    private View.OnClickListener confirmListener;

    public WithdrawDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_withdraw, -1, -2);
        setGravity(Gravity.BOTTOM);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so the password popup the listener opens is not under it.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    public void setEdAddressTv(String address) {
        addressTv.setText(address);
    }

    public void setNumTv(String num) {
        numTv.setText(num);
    }

    /**
     * Shown exactly as given; the fee is neither computed nor checked here.
     */
    public void setCostTv(String cost) {
        costTv.setText(cost);
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
