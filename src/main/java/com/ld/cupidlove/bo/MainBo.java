/*
 * Static request builders for the main hall, rankings, reports, comments, banners and wallet. Most
 * of them need no Context and report through an OnResponseListener<String>. loveWish,
 * getLoveWishList and loveWitness take a Context and a type string. They dispatch to LoveLockBo,
 * BoatBo or LoveBo for the typed records and fall back to a generic v3 love endpoint otherwise.
 * Each call builds its own BaseParams, and some log it as JSON before sending, so calls share no
 * state and need no particular order.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class MainBo {


    /**
     * 系统配置参数
     */
    public static void getSystemConfig(OnResponseListener<String> netCallBack) {

        // An empty BaseParams is still built, logged and posted, so the request goes out with
        // whatever BaseParams holds by default.
        BaseParams params = new BaseParams();
        Log.e("接口参数", "系统参数配置---" + new Gson().toJson(params));
        // The postJson overload used here takes no Context, unlike the LoveLockBo calls.
        GeekHttp.getHttp().postJson(0, "https://api.app.example/set/sysConfig", params, netCallBack);
    }


    public static void winding(String telNo, String nickName, String remark, String author, String amount,
                               String paymentPassword, String longitude, String latitude,
                               String address, String pic, String showLobby, String splitAmount, OnResponseListener<String> netCallBack) {

        // All twelve values are Strings and are put unconditionally, so null or empty fields are
        // passed to params as they are. This call does not log its params.
        BaseParams params = new BaseParams();
        params.put("telNo", telNo);
        params.put("nickName", nickName);
        params.put("remark", remark);
        params.put("author", author);
        params.put("amount", amount);
        params.put("paymentPassword", paymentPassword);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("address", address);
        params.put("pic", pic);
        params.put("showLobby", showLobby);
        params.put("splitAmount", splitAmount);

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/love/addLove", params, netCallBack);
    }

    public static void getTopWitness(OnResponseListener<String> netCallBack) {

        // The three ranking calls each GET an empty BaseParams and differ only in endpoint and in
        // whether they log.
        BaseParams params = new BaseParams();
        Log.e("接口参数", "见证榜---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/v3/rank/topWitness", params, netCallBack);
    }

    public static void getTopCharm(OnResponseListener<String> netCallBack) {

        BaseParams params = new BaseParams();

        GeekHttp.getHttp().get(0, "https://api.app.example//v3/rank/topCharm", params, netCallBack);
    }

    public static void getTopLove(OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        Log.e("接口参数", "真爱榜---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example//v3/rank/topLove", params, netCallBack);
    }

    public static void getMainLove(int pageNum, int pageSize, OnResponseListener<String> netCallBack) {

        BaseParams params = new BaseParams();
        // Page number and size are both always sent, posted as JSON to loveMain.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/love/loveMain", params, netCallBack);
    }

    public static void getMainLoveInfo(int loveRecordId, OnResponseListener<String> netCallBack) {

        BaseParams params = new BaseParams();
        params.put("loveRecordId", loveRecordId);
        Log.e("接口参数", "【爱情大厅】爱情详情---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/v3/love/loveInfo", params, netCallBack);
    }

    /**
     * Reports go out as GETs carrying the record id and the free-text reason.
     */
    public static void loveReport(int loveRecordId, String reason, OnResponseListener<String> netCallBack) {

        BaseParams params = new BaseParams();
        params.put("loveRecordId", loveRecordId);
        params.put("reason", reason);

        Log.e("接口参数", "爱情举报---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/v3/tip/loveTip", params, netCallBack);
    }

    public static void wishReport(int wishId, String reason, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // Same shape as loveReport, keyed by wishId and sent to the wish report endpoint.
        params.put("wishId", wishId);
        params.put("reason", reason);

        GeekHttp.getHttp().get(0, "https://api.app.example/v3/tip/wishTip", params, netCallBack);
    }


    /**
     * 爱情祝福(爱情锁、爱情瓶、留言打卡)
     *
     * @param type        LOVE_BOAT：爱情瓶;LOVE_LOCK：爱情锁 ;;MESSAGE_MARK：留言打卡；传空时为普通动态
     */
    public static void loveWish(Context context, String type, int loveRecordId, String content, OnResponseListener<String> netCallBack) {

        // The constant is on the left, so a null type falls through to the generic branch instead
        // of throwing. For example, type null with id 42 sends a GET to loveWish with loveRecordId
        // 42 and the content.
        if ("LOVE_LOCK".equals(type)) {
            // The typed Bo methods take string ids, so 42 becomes "42". The same listener is
            // forwarded unchanged.
            LoveLockBo.wishLoveLock(context, String.valueOf(loveRecordId), content, netCallBack);
        }else if("LOVE_BOAT".equals(type)) {
            BoatBo.wishLoveLock(context, String.valueOf(loveRecordId), content, netCallBack);
        }else if("MESSAGE_MARK".equals(type)) {
            LoveBo.wishMessageMark(context, String.valueOf(loveRecordId), content, netCallBack);
        }else {
            BaseParams params = new BaseParams();
            params.put("loveRecordId", loveRecordId);
            params.put("content", content);
            Log.e("接口参数", "爱情祝福---" + new Gson().toJson(params));
            GeekHttp.getHttp().get(context, 0, "https://api.app.example/v3/love/loveWish", params, netCallBack);
        }
    }

    /**
     * 爱情祝福列表(爱情锁、爱情瓶、留言打卡)
     *  @param type        LOVE_BOAT：爱情瓶;LOVE_LOCK：爱情锁 ;MESSAGE_MARK：留言打卡；传空时为普通动态
     */
    public static void getLoveWishList(Context context, int loveRecordId, int pageNum, int size, String type, String lastId, NetResultCallBack netCallBack) {

        // pageNum is used only by the generic branch, and lastId only by the three typed branches.
        // Callers must supply the one that matches the type.
        if ("LOVE_LOCK".equals(type)) {
            LoveLockBo.getLoveLoclWishList(context, String.valueOf(loveRecordId), lastId, size, netCallBack);
        }else if("LOVE_BOAT".equals(type)) {
            BoatBo.getLoveLoclWishList(context, String.valueOf(loveRecordId), lastId, size, netCallBack);
        }else if("MESSAGE_MARK".equalsIgnoreCase(type)) {
            LoveBo.getMessageMarkWishList(context, String.valueOf(loveRecordId), lastId, size, netCallBack);
        }else {
            // Generic records page by pageNum and size rather than lastId.
            LoveBo.getDynmicWishList(context, String.valueOf(loveRecordId), pageNum, size, netCallBack);
        }
    }

    /**
     * 爱情见证
     * @param type LOVE_BOAT：爱情瓶;LOVE_LOCK：爱情锁；其他为普通动态
     */
    public static void loveWitness(Context context, int loveRecordId, String type, NetResultCallBack netCallBack) {

        // No MESSAGE_MARK branch exists here, so that type, like null or any unknown value,
        // reaches the generic loveWitness endpoint.
        if ("LOVE_LOCK".equals(type)) {
            LoveLockBo.witnessLoveLock(context, String.valueOf(loveRecordId), netCallBack);
        }else if("LOVE_BOAT".equals(type)) {
            BoatBo.witnessLoveLock(context, String.valueOf(loveRecordId), netCallBack);
        }else {
            BaseParams params = new BaseParams();
            params.put("loveRecordId", loveRecordId);
            Log.e("接口参数", "爱情见证---" + new Gson().toJson(params));
            GeekHttp.getHttp().get(context, 0, "https://api.app.example/v3/love/loveWitness", params, netCallBack);
        }
    }

    public static void getBroadcastLove(int pageNum, int pageSize, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // Sent as JSON to loveMore with both paging values always present.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Log.e("接口参数", "大厅播报数据---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/love/loveMore", params, netCallBack);
    }

    /**
     * 获取水晶数，recieverUserId 为空时不传
     */
    public static void getDefaultrystal(String recieverUserId, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // An empty or null receiver leaves params empty, so the GET carries no parameters.
        if (!TextUtils.isEmpty(recieverUserId)) {
            params.put("recieverUserId", recieverUserId);
        }
        GeekHttp.getHttp().get(0, "https://api.app.example/v3/crystal/defaultrystal", params, netCallBack);
    }

    /**
     * 获取置顶的留言
     */
    public static void getNewestLoveMessage(OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // Both values are fixed: pageNum 0 and type "message". Callers cannot page this list.
        params.put("pageNum", 0);
        params.put("type", "message");
        GeekHttp.getHttp().get(0, "https://api.app.example/v3/message/topMessages", params, netCallBack);
    }


    /**
     * 评论
     */
    public static void saveComment(String type, String typeId, String content, int star, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        params.put("type", type);
        params.put("typeId", typeId);
        params.put("content", content);
        // star is an int and is sent as given; no range is applied here.
        params.put("star", star);
        Log.e("接口参数", "评论---" + new Gson().toJson(params));

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/comment/saveComment", params, netCallBack);
    }

    /**
     * 爱情商家、景点线下表达列表
     */
    public static void getMerchantSceneWindingList(String type, String typeId, OnResponseListener<String> netCallBack) {

        BaseParams params = new BaseParams();
        // Both identifiers are always put, even when null, and then posted as JSON to the
        // footprint list.
        params.put("type", type);
        params.put("typeId", typeId);

        Log.e("接口参数", "爱情商家、景点线下表达列表---" + new Gson().toJson(params));

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/footprint/typeList", params, netCallBack);
    }

    /**
     * pageNum and pageSize are put into params when they are not null.
     */
    public static void getCommentList(String type, String typeId, Integer pageNum, Integer pageSize, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        params.put("type", type);
        params.put("typeId", typeId);
        // Boxed Integers allow omission. For example, getCommentList(t, id, null, 10, cb) sends
        // type, typeId and pageSize: 10, with no pageNum.
        if (pageNum != null) {
            params.put("pageNum", pageNum);
        }
        if (pageSize != null) {
            params.put("pageSize", pageSize);
        }

        Log.e("接口参数", "评价列表---" + new Gson().toJson(params));

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/comment/queryList", params, netCallBack);
    }

    public static void getBannerList(OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();

        // The banner list is posted with empty params and logged first.
        Log.e("接口参数", "getBannerList---" + new Gson().toJson(params));

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v4/banner/bannerList", params, netCallBack);
    }

    //记录banner点击
    public static void clickBanner(String bannerId, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // Only the banner id is posted, and nothing is logged.
        params.put("bannerId", bannerId);

        GeekHttp.getHttp().postJson(0, "https://api.app.example/v4/banner/click", params, netCallBack);
    }
    /**
     * 钱包明细
     */
    public static void walletList(int pageNum, OnResponseListener<String> netCallBack) {

        BaseParams params = new BaseParams();
        // Only pageNum is sent, with no page size, as a GET to the wallet list.
        params.put("pageNum", pageNum);
        Log.e("接口参数", "walletList---***-----" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/wallet/walletList", params, netCallBack);
    }
}
