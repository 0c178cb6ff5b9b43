/*
 * Pays for an order chosen by the ID, ORDER_NO and ORDER_PRICE extras, using either Alipay or
 * WeChat Pay. pay sends the order number and method to OrderBo.payOrder and hands the returned
 * data to PayUtils. Alipay results come back as handler message 888 in dealHandlerMsg. Other
 * outcomes arrive as event-bus events with a "type" value. Every final outcome either opens
 * PaySuccessActivity or closes the confirm screen and opens the order detail, and then finishes
 * this activity.
 */
package com.ld.cupidlove.activity.shop;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.user.order.OrderDetailActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.PayUtils;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

public class PayOrderActivity extends NewBaseActivity {
    @BindView(R.id.order_no)
    TextView orderNoTv;
    @BindView(R.id.price)
    TextView priceTv;
    @BindView(R.id.confirm)
    View payTv;
    @BindView(R.id.alipay)
    CheckBox alipayCb;
    @BindView(R.id.weixin)
    CheckBox weixinCb;

    /**
     * Starts empty, so pay refuses to send a request until one of the boxes has been checked.
     */
    private String payType = "";
    private String orderNo;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Log.e("TAG","订单支付");
        orderId = getIntent().getStringExtra("ID");
        orderNo = getIntent().getStringExtra("ORDER_NO");
        String price = getIntent().getStringExtra("ORDER_PRICE");
        orderNoTv.setText(String.format("%s(%s)号支付", getResources()
                .getString(R.string.app_name), orderNo));

        // Cuts the price to two decimals without rounding up, then drops trailing zeros. "12.345"
        // becomes "12.34", "12.50" becomes "12.5", and "10.00" becomes "10", because toPlainString
        // avoids the 1E+1 form.
        BigDecimal decimal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros();
        priceTv.setText(String.format("¥%s", decimal.toPlainString()));

        alipayCb.setOnClickListener(clickListener);
        weixinCb.setOnClickListener(clickListener);
        payTv.setOnClickListener(clickListener);
    }

    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The two boxes act as a radio pair. Clicking the box that is already checked sets it
            // back to checked, so one method always stays selected once a choice has been made.
            if (v == alipayCb) {
                alipayCb.setChecked(true);
                weixinCb.setChecked(false);
            } else if (v == weixinCb) {
                alipayCb.setChecked(false);
                weixinCb.setChecked(true);
            } else if (v == payTv) {
                pay();
            }
        }
    };

    private void pay() {
        if (alipayCb.isChecked()) {
            payType = "alipay";
        } else if (weixinCb.isChecked()) {
            payType = "wechat";
        }
        if (TextUtils.isEmpty(payType)) {
            PrintUtil.toastMakeText("请选择支付方式");
            return;
        }
        // The "mall" argument is sent along with the order number and pay type. The server's data
        // string is passed straight on to the chosen payment SDK.
        OrderBo.payOrder(mContext, orderNo, payType,"mall", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                if (bean.isSuccess()) {
                    if ("alipay".equals(payType)) {
                        PayUtils.aliPay(mActivity, bean.getDataString(), handler);
                    } else if ("wechat".equals(payType)) {
                        JSONObject jo = JSONUtil.getJsonObject(bean.getDataString());
                        // The WeChat path records "goodsOrder" under wxPayType before launching.
                        // Its result arrives later through onGetEventBusData rather than the
                        // handler.
                        StringCache.put("wxPayType","goodsOrder");
                        PayUtils.wexinPay(mContext, jo);
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void dealHandlerMsg(Message msg) {
        switch (msg.what) {
            // 支付宝支付结果
            case 888: {
                PayResult payResult = new PayResult((String) msg.obj);
                PrintUtil.log("=========payResult:" + payResult);
                switch (payResult.getResultStatus()) {
                    // 调用支付接口通知支付成功
                    case "9000": {
                        paySuccess();
                        break;
                    }
                    // 调用支付接口通知支付结果正在处理中
                    case "8000": {
                        PrintUtil.toastMakeText("支付结果确认中");
                        break;
                    }
                    //支付取消
                    case "6001": {
                        PrintUtil.toastMakeText("支付取消");
                        toOrderDetail();
                        break;
                    }
                    // 支付失败
                    default: {
                        PrintUtil.toastMakeText("支付失败");
                        toOrderDetail();
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void paySuccess() {
        // Reuses the incoming intent, so ORDER_NO and ORDER_PRICE travel on to PaySuccessActivity
        // together with the ID.
        Intent intent = getIntent();
        intent.setClass(mActivity, PaySuccessActivity.class);
        intent.putExtra("ID", orderId);
        startActivity(intent);
        finish();
    }

    private void toOrderDetail() {
        // The confirm-order screen is closed first, so going back from the order detail does not
        // return to it.
        ActivityManager.getActivity().finish(ConfirmOrderActivity.class);
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("ID", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        super.onGetEventBusData(eventBean);
        ContentValues values = eventBean.getValues();
        // Events without values are ignored. Type 18 leads to success and type 19 leads to the
        // order detail. Any other type does nothing.
        if(values == null){
            return;
        }
        int type = values.getAsInteger("type");
        if (18 == type) {//支付成功
            paySuccess();
        } else if (19 == type) {//支付失败
            toOrderDetail();
        }
    }
}
