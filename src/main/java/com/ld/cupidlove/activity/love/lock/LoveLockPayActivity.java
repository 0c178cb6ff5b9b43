/*
 * Runs the love-lock checkout screen: on open it shows the two names passed in the intent and
 * today's date, submits the lock order for the key stored under LOCK_KEY, and fills in the price
 * once the order comes back. The confirm button sends the stored order number and the chosen
 * channel to payOrder, then hands the returned payload to the Alipay or WeChat helper. A "9000"
 * Alipay status arriving through the handler, or an event of type 20, starts a coupon check. Every
 * branch of that check ends by opening the success screen and closing this one.
 */
package com.ld.cupidlove.activity.love.lock;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockOrderInfo;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.PayUtils;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.TimeUtil;

import org.json.JSONObject;

public class LoveLockPayActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_payPrice)
    TextView tvPayPrice;
    @BindView(R.id.btn_sure)
    SelectorView btnSure;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * Set only when commitLoveLockOrder succeeds; pay reads the order number and scene type from
     * it, and paySuccess reads the order number.
     */
    private LoveLockOrderInfo orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_pay;
    }


    @Override
    public void initView() {

        // The pushed lock info is read from the "DATA" extra; when there are no extras, the name
        // and date views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            LoveLockPushInfo loveLockPushInfo = (LoveLockPushInfo) bundle.getSerializable("DATA");
            tvSendName.setText(loveLockPushInfo.getFromInputName());
            tvReceiveName.setText(loveLockPushInfo.getToInputName());
            // Shows the current device time as year, month and day separated by dots, not a time
            // taken from the order.
            tv_time.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM.dd"));
        }

    }

    @Override
    public void initData() {

        // The order is submitted as soon as data init runs, so the price and orderInfo load while
        // the user picks a payment method.
        commitLoveLockOrder();

        btnSure.setOnClickListener(v -> {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so an unchecked group
            // falls to the last branch and pays with "balance", just as the balance button does.
            int checkId = radioGroup.getCheckedRadioButtonId();
            if (checkId == R.id.rb_alipay) {
                pay("alipay");
            } else if (checkId == R.id.rb_wechat) {
                pay("wechat");
            } else {
                pay("balance");
            }
        });


    }


    //支付
    private void pay(final String payType) {

        // Sends the chosen channel string with the committed order's number and scene type; the
        // returned data string is the payload for the selected payment SDK.
        OrderBo.payOrder(mContext, orderInfo.getOrderNo(), payType, orderInfo.getSceneType(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestId, CurrentBean data) {
                // When isSuccess is false, the server's error message is toasted and no SDK is
                // started.
                if (data.isSuccess()) {
                    if ("alipay".equals(payType)) {
                        // Alipay reports back through this activity's handler, which
                        // dealHandlerMsg reads.
                        PayUtils.aliPay(mContext, data.getDataString(), handler);
                    } else if ("wechat".equals(payType)) {
                        /**微信pay*/
                        JSONObject dataJSONObj = JSONUtil.getJsonObject(data.getDataString());
                        // A "loveLock" marker is cached under wxPayType before WeChat pay is
                        // launched; the WeChat result does not come through the handler.
                        StringCache.put("wxPayType", "loveLock");
                        PayUtils.wexinPay(mContext, dataJSONObj);
                    }
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
                // The wait dialog is dismissed on every payOrder result, after any SDK call has
                // been started.
                dismissWaitDialog();
            }
        });
    }


    /**
     * 提交爱情锁订单
     */
    private void commitLoveLockOrder() {
        showWaitDialog();
        // The same LOCK_KEY value is sent in checkHasCoupon, so both calls refer to the same lock.
        LoveLockBo.commitLoveLockOrder(mContext, SharedPreferenceUtil.getStringValue("LOCK_KEY", ""), new NetResultCallBack() {
            @Override
            public void onSuccess(int requestId, CurrentBean info) {
                orderInfo = JSONUtil.getObj(info.getDataString(), LoveLockOrderInfo.class);
                // toPlainString keeps the BigDecimal out of exponent form before rvZeroAndDot
                // runs; a result of "9.9" is shown as "¥9.9".
                String moneyStr = BigDecimalUtil.rvZeroAndDot(orderInfo.getAmount().toPlainString());
                tvPayPrice.setText(String.format("¥%s", moneyStr));
                // The same amount string is placed in the tip text, so the tip and the price label
                // always match.
                tv_tips.setText(String.format("哇，你们真是太棒了！距离成功上锁只差最后一步了！好激动～只需支付%s购买爱情锁，即可将你们的爱情锁在数字空间，让爱天长地久哦！", moneyStr));
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestId, CurrentBean info) {
                dismissWaitDialog();
                showToast(info.getErrorMsg());
            }
        });
    }


    @Override
    public void dealHandlerMsg(Message msg) {
        // Only messages whose what is 888 are read as pay results, and their obj must be the raw
        // result string that PayResult parses.
        if (msg.what == 888) {
            PayResult payResult = new PayResult((String) msg.obj);
            PrintUtil.log("=========payResult:" + payResult);

            String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    // Only status "9000" moves on; the other handled statuses just show a toast
                    // and leave the user on this screen.
                    case "9000":
                        //校验是否派发优惠券
                        checkHasCoupon();
                        break;
                    case "8000":
                        PrintUtil.toastMakeText("支付结果确认中");
                        break;
                    case "6001":
                        PrintUtil.toastMakeText("支付取消");
                        break;
                    // Any status not listed, including an unexpected one, is shown as a failure.
                    default:
                        PrintUtil.toastMakeText("支付失败");
                        break;
                }
        }
    }


    @Override
    public void onGetEventBusData(EventBean eventBusMessage) {
        super.onGetEventBusData(eventBusMessage);
        // Events without ContentValues are ignored.
        final ContentValues values = eventBusMessage.getValues();
        if (values == null) {
            return;
        }

        final int type = values.getAsInteger("type");
        // An event of type 20 starts the same coupon check as a "9000" Alipay status.
        if (type == 20) {
            //校验是否派发优惠券
            checkHasCoupon();
        }
    }


    /**
     * 是否有优惠券
     */
    private void checkHasCoupon() {
        // Every outcome ends in paySuccess: a coupon opens a popup and paySuccess runs when it is
        // dismissed, while a null coupon or a failed request goes straight to paySuccess.
        LoveBo.getGiftCoupon(mContext, "LOVE_LOCK", SharedPreferenceUtil.getStringValue("LOCK_KEY", ""), new NetResultCallBack() {
            @Override
            public void onSuccess(int requestId, CurrentBean info) {
                CouponEntity entity = JSONUtil.getObj(info.getDataString(), CouponEntity.class);
                if (entity != null) {
                    DialogManager.getInstance().showGetCouponPop(mContext, entity, new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            paySuccess();
                        }
                    });
                } else {
                    paySuccess();
                }
            }

            @Override
            public void onFail(int requestId, CurrentBean info) {
                paySuccess();
            }
        });
    }


    /**
     * 支付成功操作
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        // The success screen looks up the lock detail by this order number.
        bundle.putString("ORDER_NO", orderInfo.getOrderNo());
        startActivity(LoveLockPaySuccessActivity.class, bundle);
        // Finishing removes the pay screen, so pressing back on the success screen does not return
        // to the paid order.
        finish();
    }
}
