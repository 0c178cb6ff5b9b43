/*
 * Payment screen for a gift order. initView unpacks the AddLoveResponse from "DATA", shows stars
 * and price, and chooses the scene from the "TYPE" extra. Tapping pay sends the order number, the
 * chosen method and the scene to OrderBo.payOrder. The reply starts either a WeChat or an Alipay
 * payment. Alipay reports back through a handler message, WeChat through an event-bus value. On
 * success, either path forwards the original extras to the send or return result screen and
 * finishes.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReturn_ResultActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.entity.response.AddLoveResponse;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.PayUtils;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import org.json.JSONObject;

/**
 * @description: 支付页面
 */
public class GiftAdd_SelectPayTypeActivity extends NewBaseActivity {

    @BindView(R.id.tv_starNum)
    TextView tvStarNum;
    @BindView(R.id.tv_payPrice)
    TextView tvPayPrice;
    @BindView(R.id.cb_aliPay)
    RadioButton cbAliPay;
    @BindView(R.id.cb_wechatPay)
    RadioButton cbWechatPay;
    /**
     * Parsed once in initView and read again for the order number when pay is tapped.
     */
    private AddLoveOrderInfo orderInfo;
    /**
     * Also decides which result screen opens after a successful payment.
     */
    private String type;
    private String sceneType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_select_pay_type;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AddLoveResponse obj = (AddLoveResponse) bundle.getSerializable("DATA");
            orderInfo = JSONUtil.getObj(obj.getOrder(), AddLoveOrderInfo.class);
            // A missing TYPE defaults to "1". Any other value, compared case-insensitively, takes
            // the return path: scene "goodsDirectLove" and GiftReturn_ResultActivity afterwards.
            type = bundle.getString("TYPE", "1");//1为赠送  其他为归还
            if ("1".equalsIgnoreCase(type)) {
                sceneType = "goodsLove";
            } else {
                sceneType = "goodsDirectLove";
            }
            if (orderInfo != null) {
                AddGoodsGiftInfo addGoodsGiftInfo = JSONUtil.getObj(orderInfo.getJsonData(), AddGoodsGiftInfo.class);
                tvStarNum.setText(BigDecimalUtil.rvZeroAndDot(addGoodsGiftInfo.getStarsAmount()));
                // toPlainString keeps the BigDecimal price out of exponent form before trimming,
                // and "¥" is prefixed.
                tvPayPrice.setText(String.format("¥%s", BigDecimalUtil.rvZeroAndDot(orderInfo.getPayPrice().toPlainString())));
            }
        }
    }

    @Override
    public void initData() {
        // The two listeners make the buttons exclusive: checking either one unchecks the other.
        cbAliPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbWechatPay.setChecked(false);
            }
        });
        cbWechatPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAliPay.setChecked(false);
            }
        });
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay://支付
                // "alipay" is used only when its button is checked; in every other case, including
                // neither being checked, "wechat" is sent.
                pay(orderInfo.getOrderNo(), cbAliPay.isChecked() ? "alipay" : "wechat");
                break;
            default:
                break;
        }
    }

    private void pay(String orderNo, String payType) {
        // The callback calls dismissWaitDialog after both the success and the error branches.
        OrderBo.payOrder(mContext, orderNo, payType, sceneType, new NewResultCallBack() {

            @Override
            public void onResultSuccess(int resultCode, CurrentBean bean) {
                if (bean.isSuccess()) {
                    if ("wechat".equals(payType)) {
                        // For WeChat, the data string is parsed as a JSON object. The "wxPayType"
                        // cache entry is written before the payment call, so it is already set
                        // whenever the WeChat result arrives.
                        JSONObject jobj = JSONUtil.getJsonObject(bean.getDataString());
                        StringCache.put("wxPayType", "loveGoods");
                        PayUtils.wexinPay(mContext, jobj);
                    } else if ("alipay".equals(payType)) {//支付宝支付
                        // For Alipay, the raw data string and this activity's handler are passed
                        // on. The handler later delivers the outcome to dealHandlerMsg.
                        PayUtils.aliPay(mContext, bean.getDataString(), handler);
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
                dismissWaitDialog();
            }
        });
    }

    @Override
    public void dealHandlerMsg(Message msg) {
        // 支付宝支付结果
        if (msg.what == 888) {
            // PayResult parses the string carried in msg.obj. Only its status code decides the
            // branch.
            PayResult payResult = new PayResult((String) msg.obj);
            PrintUtil.log("=========payResult:"+payResult);
            switch (payResult.getResultStatus()) {
                // "9000" is the only branch that leaves this screen. "8000" and "6001" show
                // pending and cancelled toasts, any other code shows a failure toast, and in all
                // three cases the user stays here and can pay again.
                case "9000":
                    // The original extras still hold the AddLoveResponse under "DATA", which
                    // GiftAdd_ResultActivity reads in bindPayResultData.
                    Bundle bundle = getIntent().getExtras();
                    if ("1".equalsIgnoreCase(type)) {
                        startActivity(GiftAdd_ResultActivity.class, bundle);
                    } else {
                        startActivity(GiftReturn_ResultActivity.class, bundle);
                    }
                    finish();
                    break;
                case "8000":
                    PrintUtil.toastMakeText("支付结果确认中");
                    break;
                case "6001":
                    PrintUtil.toastMakeText("支付取消");
                    break;
                default:
                    PrintUtil.toastMakeText("支付失败");
                    break;
            }
        }
    }
    
    @Override
    public void onGetEventBusData(EventBean eventBean) {
        super.onGetEventBusData(eventBean);
        ContentValues values = eventBean.getValues();
        // Events that carry no values are ignored.
        if (values == null) {
            return;
        }
        int anInt = values.getAsInteger("type");
        // Value 11 marks the WeChat result. The navigation that follows mirrors the Alipay "9000"
        // branch.
        if (11 == anInt) {//微信支付结果回调
            Bundle bundle = getIntent().getExtras();
            if ("1".equalsIgnoreCase(type)) {
                startActivity(GiftAdd_ResultActivity.class, bundle);
            } else {
                startActivity(GiftReturn_ResultActivity.class, bundle);
            }
            finish();
        }

    }

}
