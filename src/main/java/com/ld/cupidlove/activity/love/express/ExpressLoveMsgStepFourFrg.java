/*
 * Fourth step of a love-expression order. It shows the gift name, unit price, quantity and amount
 * to pay from the AddLoveOrderInfo stored under "DATA", then reports the chosen payment channel to
 * the listener when next is tapped. Payment options are shown only when the pay price is above
 * zero; otherwise "noPAy" is reported. The fragment is built with newsInstance, and the host must
 * call setOnNextListener before the tap, or the tap does nothing. initData also starts the OSS
 * upload setup on the handler.
 */
package com.ld.cupidlove.activity.love.express;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ClickUtils;
import com.alranex.oss.OSSUpload;

import java.math.BigDecimal;

public class ExpressLoveMsgStepFourFrg extends BaseFragment {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_giftPrice)
    TextView tvGiftPrice;

    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;

    /**
     * Stays null until the host sets it. nextStep ignores taps while it is null.
     */
    private OnNextListener nextListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_pub_love_step_four;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            AddLoveOrderInfo addLoveOrderInfo = (AddLoveOrderInfo) bundle.getSerializable("DATA");
            if (addLoveOrderInfo != null) {
                tvGiftName.setText(addLoveOrderInfo.getGoodsName());
                // The unit price goes through decimalDownAndFormat and then rvZeroAndDot, while
                // the pay price below goes only through rvZeroAndDot.
                tvGiftPrice.setText(String.format("¥%s",BigDecimalUtil.rvZeroAndDot(BigDecimalUtil.decimalDownAndFormat(addLoveOrderInfo.getGoodsPrice().toPlainString()))));
                tv_num.setText(String.valueOf(addLoveOrderInfo.getNum()));
                // Radio group visibility is the only payment state. nextStep reads it back to
                // decide between a channel and "noPAy".
                if (addLoveOrderInfo.getPayPrice().compareTo(BigDecimal.ZERO) > 0) {
                    radioGroup.setVisibility(View.VISIBLE);
                } else {
                    radioGroup.setVisibility(View.GONE);
                }
                tv_payPrice.setText(String.format("¥%s",BigDecimalUtil.rvZeroAndDot(addLoveOrderInfo.getPayPrice().toString()) ));

            }
        }
        ClickUtils.viewClick(tvNext, view -> nextStep());
    }

    private void nextStep() {
        if (nextListener != null) {
            if (radioGroup.getVisibility() == View.VISIBLE) {
                int checkId = radioGroup.getCheckedRadioButtonId();
                // Maps the checked button to a channel string for the listener.
                if (checkId == R.id.rb_alipay) {
                    nextListener.onNext("alipay");
                } else if (checkId == R.id.rb_wechat) {
                    nextListener.onNext("wechat");
                } else {
                    // Any other checked id, including no selection, is reported as "balance".
                    nextListener.onNext("balance");
                }
            } else {
                nextListener.onNext("noPAy");
            }
        }
    }

    @Override
    protected void initData() {
        // Checks the first child by default, so a payment choice exists before the user picks one.
        // This cast requires child 0 of the group to be a RadioButton.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);

        //初始化OSS
        handler.post(() -> {
            OSSUpload.getUpload().init(mActivity,
                    "https://app.example/common/alioss/distribute_token");
        });
    }


    /**
     * Puts the order info into the arguments under "DATA", where initView reads it back.
     */
    public static ExpressLoveMsgStepFourFrg newsInstance(AddLoveOrderInfo addLoveOrderInfo) {
        ExpressLoveMsgStepFourFrg msgStepFourFrg = new ExpressLoveMsgStepFourFrg();
        Bundle args = new Bundle();
        args.putSerializable("DATA", addLoveOrderInfo);
        msgStepFourFrg.setArguments(args);
        return msgStepFourFrg;
    }

    /**
     * Package-private, so only classes in this package can set the listener.
     */
    void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }
}
