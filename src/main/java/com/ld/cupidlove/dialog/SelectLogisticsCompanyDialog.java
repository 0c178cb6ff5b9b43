/*
 * Builds one radio button per COMPANIES entry inside a RadioGroup and records the checked entry's
 * text in logisticsCompany. Confirm refuses to close, with a toast, until a company has been
 * picked; otherwise it calls the listener and then dismisses. Cancel dismisses with no callback.
 * The listener runs before dismiss and gets only the clicked view, so it reads the choice through
 * getLogisticsCompany.
 */
package com.ld.cupidlove.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

/**
 * Picks the courier a returned parcel is sent with; the picked name is read back through
 * getLogisticsCompany().
 */
public class SelectLogisticsCompanyDialog extends GeekDialog {

    private static final String[] COMPANIES = {"顺丰速运", "中通快递", "圆通速递", "申通快递", "韵达快递",
            "百世快递", "邮政EMS", "京东物流", "德邦快递"};

    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    @FindViewById(id = R.id.company_group)
    private RadioGroup companyGroup;
    private View.OnClickListener clickListener;
    /**
     * Null until a button is checked, then the last checked entry; nothing here clears it, so a
     * reused dialog keeps the earlier choice after cancel.
     */
    private String logisticsCompany;

    public SelectLogisticsCompanyDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_logistics_company, -1, -2);
        setPadding(Window.toPx(20), Window.toPx(60), Window.toPx(20), Window.toPx(60));
        setGravity(Gravity.CENTER);
        for (final String company : COMPANIES) {
            // Inflated with a null parent, so its size comes from the params passed to addView
            // below: full width and 42 dp tall.
            RadioButton button = (RadioButton) mInflater.inflate(R.layout.item_cause_button, null);
            button.setText(company);
            companyGroup.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Window.toPx(42)));
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the previous button fires this listener too, with isChecked
                    // false; skipping that event keeps the new pick, whatever order the two events
                    // arrive in.
                    if (isChecked) {
                        logisticsCompany = company;
                    }
                }
            });
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticsCompany)) {
                    PrintUtil.toastMakeText("请选择物流公司");
                    return;
                }
                if (clickListener != null) {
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

    public void setConfirmListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }
}
