/*
 * Bottom payment popup that shows the amount due and lets the user pick a payment method. When the
 * pay button is clicked, it reports the choice to an OnNextListener as "alipay", "wechat" or
 * "balance".
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.view.View;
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

public class LoveBoatPayPop extends BottomPopupView {
    private BigDecimal payAmout;
    OnNextListener onNextListener;

    public LoveBoatPayPop(@NonNull Context context, BigDecimal payAmout) {
        super(context);
        this.payAmout = payAmout;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_love_boat_pay;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Treats the group's first child as the Alipay RadioButton and checks it, so a method is
        // selected when the popup opens.
        View childAt = radioGroup.getChildAt(0);
        RadioButton rb_alipay = (RadioButton) childAt;
        rb_alipay.setChecked(true);

        DefaultBtnStyleView btn_pay = (DefaultBtnStyleView) findViewById(R.id.btn_pay);

        TextView tv_payPrice = (TextView) findViewById(R.id.tv_payPrice);
        // Shows the amount with a ¥ prefix; toPlainString avoids exponent form before
        // rvZeroAndDot.
        tv_payPrice.setText(String.format("¥%s", BigDecimalUtil.rvZeroAndDot(payAmout.toPlainString())));

        ClickUtils.viewClick(btn_pay, view -> {
            if (onNextListener != null) {
                // Any id other than the Alipay and WeChat buttons, including -1 when nothing is
                // checked, falls through to "balance".
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_alipay) {//支付宝
                    onNextListener.onNext("alipay");
                } else if (checkedRadioButtonId == R.id.rb_wechat) {//微信
                    onNextListener.onNext("wechat");
                } else {//星光值
                    onNextListener.onNext("balance");
                }
            }
            // Dismisses on every click, whether or not a listener was set.
            dismiss();
        });
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }
}
