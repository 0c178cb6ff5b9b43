/*
 * Starts payments through the WeChat and Alipay SDKs from server-supplied order data. wexinPay
 * copies fields from a JSON object into a PayReq and sends it, storing the app id in StringCache.
 * aliPay runs the blocking Alipay call on a new thread and posts the result string back through
 * the caller's Handler under ALI_PAY_FLAG. The type and scene constants are plain string keys.
 */
package com.ld.cupidlove.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.PrintUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PayUtils {

    //支付类型
    public static final String TYPE_WEICHAT_PAY = "wechat";
    public static final String TYPE_ALI_PAY = "alipay";
    public static final String TYPE_BALANCE_PAY = "balance";
    public static final String TYPE_NO_PAY = "noPAy";

    public static final String SCENETYPE_GOODSLOVE = "goodsLove"; //商品心动 支付
    public static final String SCENETYPE_GOODSDIRECTLOVE = "goodsDirectLove"; //直接购买
    public static final String SCENETYPE_LOVE = "love"; //心动
    public static final String SCENETYPE_MALL = "mall"; //商城购买

    //微信支付 返回值
    public static void wexinPay(Context context, JSONObject wechatObject) {
        // A null object sends nothing, and any missing key becomes an empty string through
        // optString.
        if (wechatObject != null) {
            String appId = wechatObject.optString("appid");
            // The API is created and registered with the app id from the server data before the
            // request is sent, and the id is kept under the APPID key.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
            wxapi.registerApp(appId);
            StringCache.put("APPID", appId);
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = wechatObject.optString("partnerid");//微信支付分配的商户号
            request.prepayId = wechatObject.optString("prepayid");//微信返回的支付交易会话ID
            request.packageValue = wechatObject.optString("package");
            request.nonceStr = wechatObject.optString("noncestr");//随机字符串
            request.timeStamp = wechatObject.optString("timestamp");//时间戳
            request.sign = wechatObject.optString("sign");
            // sendReq's return value is only logged; this method does not report the payment
            // outcome.
            PrintUtil.log("issuccess:" + wxapi.sendReq(request));
        }
    }

    //支付宝支付回调
    public static final int ALI_PAY_FLAG = 888;

    /**
     * context must be an Activity, because the pay task is built from it with a cast.
     */
    public static void aliPay(Context context, final String payData, Handler handler) {
        Log.e("tag", "payData" + payData);
        // PayTask.pay blocks until the user finishes paying, so it runs on a separate thread, and
        // the Handler delivers the result on its own looper's thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((Activity) context);
            String result = alipay.pay(payData, true);
            Message.obtain().obj = result;
            Message msg = new Message();
            // what is set to ALI_PAY_FLAG so the handler can tell this result apart from other
            // messages; obj carries the raw result string.
            msg.what = ALI_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
