/*
 * Bottom sheet for paying the application fee, with a choice of payment method. The caller sets
 * the amount and a listener before showing it. A pay tap reports the chosen method to the listener
 * as a string and closes the sheet.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;

/**
 *   申请推荐官支付
 */
public class RecommenOfficerApplyPayPop extends BottomPopupView {

    OnNextListener onNextListener;

    private BigDecimal payAmount;

    public RecommenOfficerApplyPayPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        RadioButton rb_one = (RadioButton) radioGroup.getChildAt(0);
        // The first radio child is preselected, so a method is already checked when the sheet
        // opens.
        rb_one.setChecked(true);
        DefaultBtnStyleView btn_pay = findViewById(R.id.btn_pay);
        TextView tv_payAmount = findViewById(R.id.tv_payAmount);
        // setPayAmount must be called first because the amount is read here. toPlainString avoids
        // scientific notation before the formatting and the ¥ prefix.
        tv_payAmount.setText(String.format("¥%s", BigDecimalUtil.rvZeroAndDot(payAmount.toPlainString())));

        ClickUtils.viewClick(btn_pay, v -> {
            //监听
            if (onNextListener != null){
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_alipay:
                        //点击支付宝支付
                        onNextListener.onNext("alipay");
                        break;
                    case R.id.rb_wechat:
                        //点击微信支付
                        onNextListener.onNext("wechat");
                        break;
                    // Any other checked id, including none, is treated as balance payment.
                    default:
                        //余额支付
                        onNextListener.onNext("balance");
                        break;

                }
            }

            // The sheet closes even when no listener is set.
            dismiss();
        });

    }


    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_apply_recommend_officer_pay;
    }
}
