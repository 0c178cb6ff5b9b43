/*
 * Bottom sheet offering two return types and a cancel row. Both type rows go through select, which
 * reports the type code with the row's visible text and then closes the sheet. Cancel closes with
 * no callback. hiddenRefundSale can be called before showing to leave only the money-only option.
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
 * Picks how an order is returned: "refund_sale" (goods back and money back) or "refund" (money
 * back only); the listener gets the type and its label.
 */
public class SelectReturnOrderDialog extends GeekDialog {

    @FindViewById(id = R.id.refund_sale)
    private TextView refundSaleTv;
    @FindViewById(id = R.id.refund)
    private TextView refundTv;
    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    private SelectRefundTypeListener selectRefundTypeListener;

    public SelectReturnOrderDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_return_type, -1, -2);
        setGravity(Gravity.BOTTOM);
        refundSaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select("refund_sale", refundSaleTv);
            }
        });
        refundTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select("refund", refundTv);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The label is read from the tapped row, so the listener gets whatever text the layout shows;
     * with no listener set, the tap only closes the dialog.
     */
    private void select(String type, TextView textView) {
        if (selectRefundTypeListener != null) {
            selectRefundTypeListener.selectType(type, textView.getText().toString());
        }
        dismiss();
    }

    /**
     * For an order not yet shipped, where only the money can go back.
     */
    public void hiddenRefundSale() {
        // GONE rather than INVISIBLE, so the row takes no space and the sheet shrinks; nothing in
        // this class shows the row again.
        refundSaleTv.setVisibility(View.GONE);
    }

    public void setSelectRefundTypeListener(SelectRefundTypeListener selectRefundTypeListener) {
        this.selectRefundTypeListener = selectRefundTypeListener;
    }

    public interface SelectRefundTypeListener {
        void selectType(String type, String text);
    }
}
