/*
 * Sends boat and love-lock requests through GeekHttp. Each method builds BaseParams holding the
 * token, adds its own fields, logs them as JSON and issues either a GET or a JSON POST. Methods
 * taking NetResultCallBack and methods taking NoHttp's OnResponseListener reach the same client
 * through different overloads. The calls that report a distance parse the distance string into a
 * BigDecimal and pass it through BigDecimalUtil.getIntergerByBigDecimal before sending it.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

import java.math.BigDecimal;

/**
 * @description: 游船接口处理类
 */

public class BoatBo {


    /**
     * 游船下单
     *
     * @param context
     * @param loveMapPointId
     * @param mResultCallBack
     */
    public static void commitBoatOrder(Context context, String loveMapPointId, NetResultCallBack mResultCallBack) {
        // Placing an order is a JSON POST that carries only the map point id beside the token.
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveMapPointId", loveMapPointId);
        Log.e("接口参数", "游船下单--" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/order", baseParams, mResultCallBack);
    }

    /**
     * 游船首页
     *
     * @param context
     * @param loveMapPointId
     * @param longitude
     * @param latitude
     * @param mResultCallBack
     */
    public static void getIndexInfo(Context context, String loveMapPointId, double longitude, double latitude, NetResultCallBack mResultCallBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveMapPointId", loveMapPointId);
        // The coordinates are sent as double values next to the map point id.
        baseParams.put("longitude", longitude);
        baseParams.put("latitude", latitude);
        Log.e("接口参数", "首页信息---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/indexShow", baseParams, mResultCallBack);
    }


    public static void getLoveBoatBarrages(Context context, int size,String lastId, NetResultCallBack mResultCallBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("size", size);
        // lastId is dropped when null or empty, and size is always sent.
        if(!TextUtils.isEmpty(lastId)){
            baseParams.put("lastId", lastId);
        }
        Log.e("接口参数", "获取游船弹幕---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/barrages", baseParams, mResultCallBack);
    }

    /**
     * 爱情锁见证
     *
     * @param context
     * @param loveBoatId
     * @param mResultCallBack
     */
    public static void witnessLoveLock(Context context, String loveBoatId, NetResultCallBack mResultCallBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        Log.e("接口参数", "爱情锁见证--" + new Gson().toJson(baseParams));
        // Witnessing is a GET that sends only the boat id.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/witness", baseParams, mResultCallBack);
    }


    /**
     * 爱情锁祝福
     */
    public static void wishLoveLock(Context context, String loveBoatId, String content, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        baseParams.put("content", content);
        Log.e("接口参数", "爱情锁祝福---" + new Gson().toJson(baseParams));
        // The wish content is posted as given, and the raw listener receives the response.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/wish", baseParams, mOnResponseListener);
    }


    /**
     * 获取爱情锁祝福列表
     *
     * @param context
     * @param loveBoatId
     * @param lastId
     * @param size
     * @param mResultCallBack
     */
    public static void getLoveLoclWishList(Context context, String loveBoatId, String lastId, int size, NetResultCallBack mResultCallBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        baseParams.put("size", size);
        // Uses the same rule as getLoveBoatBarrages: lastId is added only when it is non-empty.
        if(!TextUtils.isEmpty(lastId)){
            baseParams.put("lastId", lastId);
        }
        Log.e("接口参数", "爱情锁祝福列表---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/wishes", baseParams, mResultCallBack);
    }

    public static void shareToHall(Context context, String loveBoatId, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        Log.e("接口参数", "分享到大厅---" + new Gson().toJson(baseParams));
        // A GET that sends only the boat id, with the result going to the raw listener.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/share", baseParams, mOnResponseListener);
    }


    public static void inputName(Context context, String loveBoatId, String myName, String taName, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        baseParams.put("myName", myName);
        baseParams.put("taName", taName);
        Log.e("接口参数", "同心船 - 输入名字---" + new Gson().toJson(baseParams));
        // Both names are posted as given, with no empty check.
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/inputName", baseParams, mOnResponseListener);
    }


    /**
     * 上传照片
     *
     * @param context
     * @param loveBoatId
     * @param distance
     * @param pic
     * @param mOnResponseListener
     */
    public static void picRecord(Context context, String loveBoatId, String distance, String pic, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        // new BigDecimal throws NumberFormatException for text such as "abc", and
        // NullPointerException for null, before any request goes out. A value such as "12.5"
        // parses and is handed to BigDecimalUtil.
        baseParams.put("distance", BigDecimalUtil.getIntergerByBigDecimal(new BigDecimal(distance)));
        baseParams.put("pic", pic);
        Log.e("接口参数", "上传照片---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/picRecord", baseParams, mOnResponseListener);
    }

    /**
     * 上传游船互动
     *
     * @param context
     * @param loveBoatId
     * @param distance
     * @param mOnResponseListener
     */
    public static void loveInteraction(Context context, String loveBoatId, String distance, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        // Parses the distance the same way as picRecord, so distance must be a decimal string.
        baseParams.put("distance", BigDecimalUtil.getIntergerByBigDecimal(new BigDecimal(distance)));
        Log.e("接口参数", "上传互动信息----" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/loveInteraction", baseParams, mOnResponseListener);
    }


    /**
     * 上传当前里程
     *
     * @param context
     * @param loveBoatId
     * @param distance
     * @param mOnResponseListener
     */
    public static void currentDistance(Context context, String loveBoatId, String distance, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        // Uses the same distance parsing, so a bad string fails here and no request is sent.
        baseParams.put("distance", BigDecimalUtil.getIntergerByBigDecimal(new BigDecimal(distance)));
        Log.e("接口参数", "上传当前里程---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/currentDistance", baseParams, mOnResponseListener);
    }

    /**
     * 结束游船
     *
     * @param context
     * @param loveBoatId
     * @param distance
     * @param image
     * @param mOnResponseListener
     */
    public static void finishBoat(Context context, String loveBoatId, String distance, String image, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        // The distance is parsed the same way, and the image string is posted alongside it
        // unchanged.
        baseParams.put("distance", BigDecimalUtil.getIntergerByBigDecimal(new BigDecimal(distance)));
        baseParams.put("image", image);
        Log.e("接口参数", "结束游船---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/finished", baseParams, mOnResponseListener);
    }

    /**
     * 获取游船详情
     *
     * @param context
     * @param loveBoatId
     * @param mOnResponseListener
     */
    public static void getBoatDetail(Context context, String loveBoatId, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        Log.e("接口参数", "获取详情---" + new Gson().toJson(baseParams));
        // Fetches by boat id from a different endpoint than getLoveBoatDetail.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/info", baseParams, mOnResponseListener);
    }


    /**
     * 同心船游船详情（包含祝福和见证信息）
     *
     * @param context
     * @param loveBoatId
     * @param mOnResponseListener
     */
    public static void getLoveBoatDetail(Context context, String loveBoatId, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        Log.e("接口参数", "同心船 - 详情(包含祝福和见证信息)---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/showInfo", baseParams, mOnResponseListener);
    }

    /**
     * 同步给Ta
     *
     * @param context
     * @param loveBoatId
     * @param telNo
     * @param mOnResponseListener
     */
    public static void shareTa(Context context, String loveBoatId, String telNo, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveBoatId", loveBoatId);
        // The phone number is posted as given, with no format check.
        baseParams.put("telNo", telNo);
        Log.e("接口参数", "同步给Ta---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.app.example/v4/loveboats/shareTa", baseParams, mOnResponseListener);
    }

    /**
     * 获取当前未结束游船信息
     *
     * @param context
     * @param loveMapPointId
     * @param mOnResponseListener
     */
    public static void getUnfinishBoatInfo(Context context, String loveMapPointId, OnResponseListener mOnResponseListener) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveMapPointId", loveMapPointId);
        Log.e("接口参数", "getUnfinishBoatInfo---" + new Gson().toJson(baseParams));
        // Looks up by map point id rather than boat id, because no boat id is known at that point.
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/loveboats/userUnfinishedLoveBoat", baseParams, mOnResponseListener);
    }
}
