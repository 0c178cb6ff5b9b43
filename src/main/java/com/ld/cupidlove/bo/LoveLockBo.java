/*
 * Static request wrappers for the love-lock feature. Each method builds a fresh BaseParams, logs
 * it as JSON at error level under the tag 接口参数, and hands it to GeekHttp with the caller's Context
 * and callback, so no state carries over between calls. Most results come back through a
 * NetResultCallBack. wishLoveLock instead takes an OnResponseListener<String>, which lets MainBo
 * forward its own listener to it. Calls that move a play flow forward (scan, inputName,
 * uploadImage, startLock, notifyRestartLock, order) identify it only by a key string. Display and
 * social calls (share, witness, wish, wishes, info, showInfo) use loveLockId instead.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

/**
 * 爱情锁接口
 */
public class LoveLockBo {

    //获取爱情锁首页数据
    public static void getLoveLockMainInfo(Context context, String loveMapPointId, double longitude, double latitude, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("loveMapPointId", loveMapPointId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // The Gson dump only feeds the log line; the request itself is built from params, so
        // changing or removing the log does not change what is sent.
        Log.e("接口参数", "获取爱情锁首页数据---" + new Gson().toJson(params));
        // The location goes out on a GET here, while startLoveLockPlay sends the same three values
        // through postJson.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/loveLocks/indexShow", params, netCallBack);
    }

    //获取弹幕
    public static void getLoveLockBarrages(Context context, int size, String lastId, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("size", size);
        // TextUtils.isEmpty is true for both null and "". A first request with size 20 and no
        // lastId therefore sends only {size: 20}, and later requests add lastId.
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", lastId);
        }
        Log.e("接口参数", "获取爱情锁弹幕---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/loveLocks/barrages", params, netCallBack);
    }

    /**
     * 爱情锁玩法开始，获取key值
     */
    public static void startLoveLockPlay(Context context, String loveMapPointId, double longitude, double latitude, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("loveMapPointId", loveMapPointId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        Log.e("接口参数", "爱情锁玩法开始 获取key值---" + new Gson().toJson(params));
        // Same parameters as getLoveLockMainInfo, but posted as JSON to startPlay instead of
        // fetched with GET.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/startPlay", params, netCallBack);
    }

    public static void scanLovelockQrCode(Context context, String key, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        // Only the key is posted, so the lock is identified on this request by that string alone.
        params.put("key", key);
        Log.e("接口参数", "另一半扫码 操作成功后会发送透传消息给玩法发起者---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/scan", params, netCallBack);
    }

    public static void commitInputName(Context context, String key, String inputName, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("key", key);
        params.put("inputName", inputName);
        Log.e("接口参数", "commitInputName---" + new Gson().toJson(params));
        // inputName is sent as given; an empty or null name is not filtered out the way optional
        // values are elsewhere in this class.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/inputName", params, netCallBack);
    }

    public static void commitLockImage(Context context, String key, String loveLockImage, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("key", key);
        // loveLockImage is a String, so the caller must already have turned the image into a
        // string value, such as a reference or an encoded form, before this call.
        params.put("loveLockImage", loveLockImage);
        Log.e("接口参数", "上传图片 合照---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/uploadImage", params, netCallBack);
    }

    public static void startLoveLock(Context context, String key, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("key", key);
        Log.e("接口参数", "启动爱情锁---" + new Gson().toJson(params));
        // startLock and notifyRestartLock post identical {key} bodies and differ only in endpoint.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/startLock", params, netCallBack);
    }

    public static void reStartLoveLock(Context context, String key, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("key", key);
        Log.e("接口参数", "重启爱情锁---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/notifyRestartLock", params, netCallBack);
    }

    public static void commitLoveLockOrder(Context context, String key, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("key", key);
        Log.e("接口参数", "爱情锁下单 返回支付订单号---" + new Gson().toJson(params));
        // Same {key} body as the start calls, posted to the order endpoint.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/order", params, netCallBack);
    }

    public static void shareLoveLock(Context context, String loveLockId, String amount, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("loveLockId", loveLockId);
        // amount stays a String and is dropped when empty. A share with amount "" posts only
        // {loveLockId}, while "5" adds amount: "5".
        if (!TextUtils.isEmpty(amount)) {
            params.put("amount", amount);
        }
        Log.e("接口参数", "爱情锁下单 返回支付订单号---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/share", params, netCallBack);
    }

    /**
     * 见证爱情锁
     */
    public static void witnessLoveLock(Context context, String loveLockId, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("loveLockId", loveLockId);
        Log.e("接口参数", "爱情锁见证---" + new Gson().toJson(params));
        // Witnessing is sent as a GET with loveLockId, while wishing uses postJson.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/loveLocks/witness", params, netCallBack);
    }


    /**
     * 送爱情锁祝福语
     */
    public static void wishLoveLock(Context context, String loveLockId, String content, OnResponseListener<String> ResponseListener) {
        BaseParams params = new BaseParams();
        params.put("loveLockId", loveLockId);
        params.put("content", content);
        Log.e("接口参数", "爱情锁祝福---" + new Gson().toJson(params));
        // The listener goes straight to the postJson overload that accepts
        // OnResponseListener<String>.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/lovemap/loveLocks/wish", params, ResponseListener);
    }

    public static void getLoveLoclWishList(Context context, String loveLockId, String lastId, int size, NetResultCallBack netCallBack) {
        BaseParams params = new BaseParams();
        params.put("loveLockId", loveLockId);
        params.put("size", size);
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", lastId);
        }
        Log.e("接口参数", "爱情锁祝福列表---" + new Gson().toJson(params));
        // size is always sent and lastId only when non-empty. The argument order (id, lastId,
        // size) matches how MainBo.getLoveWishList calls this method.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/loveLocks/wishes", params, netCallBack);
    }

    /**
     * 获取爱情锁详情，loveLockId 与 orderNo 为空时不传
     */
    public static void getLoveLockDetail(Context context, String loveLockId, String orderNo, NetResultCallBack netCallBack) {
        // Either id may be supplied alone. If both are empty, the GET to /info carries no
        // parameters at all.
        BaseParams params = new BaseParams();
        if (!TextUtils.isEmpty(loveLockId)) {
            params.put("loveLockId", loveLockId);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }
        Log.e("接口参数", "获取爱情锁详情---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/loveLocks/info", params, netCallBack);
    }


    /**
     * 爱情锁 - 详情(包含祝福和见证信息)
     */
    public static void getLoveLockDetail(Context context, String loveLockId, NetResultCallBack netCallBack) {
        // This three-argument overload targets /showInfo and puts loveLockId with no emptiness
        // check, unlike the four-argument version that targets /info.
        BaseParams params = new BaseParams();
        params.put("loveLockId", loveLockId);
        Log.e("接口参数", "爱情锁 - 详情(包含祝福和见证信息)---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/loveLocks/showInfo", params, netCallBack);
    }
}
