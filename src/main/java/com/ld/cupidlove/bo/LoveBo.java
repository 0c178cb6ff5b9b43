/*
 * Wraps the app's love, love-map, coupon and heart-diamond (心钻) endpoints as static one-shot
 * request builders. Each method fills a fresh parameter object and hands it, with request id 0 and
 * the caller's listener or callback, to the shared GeekHttp instance as a GET or JSON POST. The
 * class keeps no fields and has no required call order. The first two methods alone read the token
 * from StringCache and use HttpParams, and they log only their non-token arguments. Every other
 * method builds a BaseParams and logs the whole object as Gson JSON. Overloads that take a Context
 * pass it straight through to GeekHttp.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.GiftEntity;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class LoveBo {

    // 获取某某于某某的爱的足迹图像和时间
    public static void getTopLove(String recieverUserId, OnResponseListener responseListener){
        // A new HttpParams is built on every call and the token is read from StringCache each
        // time, so a token stored in the cache is picked up by the next request.
        HttpParams httpParams = new HttpParams();

        String token = StringCache.get("token");
        httpParams.put("token", token);

        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out and
        // the request carries only the token.
        if (!TextUtils.isEmpty(recieverUserId)){
            httpParams.put("recieverUserId", recieverUserId);
        }
        // 日志中不输出 token
        Log.e("接口参数", "某某于某某的爱的足迹图像和时间---recieverUserId=" + recieverUserId);
        // The response goes to the caller's OnResponseListener unchanged; this method returns
        // nothing and does not wait for the reply.
        GeekHttp.getHttp().get(0, "https://api.service.example/love/topLove", httpParams, responseListener);
    }

    // 收到爱情表达消息列表
    public static void getLoveMessageList(int pageNum, OnResponseListener responseListener){
        HttpParams httpParams = new HttpParams();

        String token = StringCache.get("token");
        httpParams.put("token", token);

        // pageNum is sent as given with no range check, so 0 or a negative value reaches the
        // server as is.
        httpParams.put("pageNum", pageNum);
        // 日志中不输出 token
        Log.e("接口参数", "收到爱情表达消息列表---pageNum=" + pageNum);
        GeekHttp.getHttp().get(0, "https://api.service.example/love/messageList", httpParams, responseListener);
    }

    // 打卡点列表
    public static void getPunchPointList(String pointName, String city, String scene, OnResponseListener responseListener){
        // No token is read from StringCache here, unlike the two methods above; the request starts
        // from a BaseParams.
        BaseParams httpParams = new BaseParams();

        // Each filter is added on its own. For example, pointName null, city "" and scene "x" send
        // only scene=x, and all three empty sends no filter keys at all.
        if (!TextUtils.isEmpty(pointName)) httpParams.put("pointName", pointName);
        if (!TextUtils.isEmpty(city)) httpParams.put("city", city);
        if (!TextUtils.isEmpty(scene)) httpParams.put("scene", scene);

        // The whole params object is serialised with Gson for the log, so every value put into it
        // appears in logcat at error level.
        Log.e("接口参数", "获取打卡点列表---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/listMode",  httpParams, responseListener);
    }

    /**
     *  获取爱情大厅列表数据
     */
    public static void getLoveMainList(int pageNum, int pageSize, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);

        Log.e("接口参数", "获取爱情大厅列表数据---" + new Gson().toJson(httpParams));
        // Sent with postJson instead of get, so these paging values travel in a JSON body rather
        // than as query parameters.
        GeekHttp.getHttp().postJson(0, "https://api.service.example/v4/love/loveHall", httpParams, resultCallBack);

    }

    /**
     * 获取表达爱的支付金额等参数
     * @param loveGoodsId
     * @param splitAmount
     * @param num
     * @param resultCallBack
     */
    public static void checkOrder(String loveGoodsId, String splitAmount, int num, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        // Values are put without validation; splitAmount stays a String and num is sent even when
        // it is 0 or negative.
        httpParams.put("loveGoodsId", loveGoodsId);
        httpParams.put("splitAmount", splitAmount);
        httpParams.put("num", num);

        Log.e("接口参数", "获取表达爱的支付金额等参数---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/love/checkOrder", httpParams, resultCallBack);
    }

    /**
     * 添加表达爱
     * @param entity
     * @param resultCallBack
     */
    public static void addLove(ExpressLoveEntity entity, NetResultCallBack resultCallBack){
        // entity is dereferenced with no null check, so a null entity throws NullPointerException
        // before any request is made.
        BaseParams httpParams = new BaseParams();
        // These eleven keys are put whatever their values are, unlike the media, gift and merchant
        // keys below, which are added only when present.
        httpParams.put("telNo", entity.getTelNo());
        httpParams.put("nickName", entity.getNickName());
        httpParams.put("author", entity.getAuthor());
        httpParams.put("remark", entity.getRemark());
        httpParams.put("longitude", entity.getLongitude());
        httpParams.put("latitude", entity.getLatitude());
        httpParams.put("address", entity.getAddress());
        httpParams.put("showLobby", entity.getShowLobby());
        httpParams.put("splitAmount", entity.getSplitAmount());
        httpParams.put("sceneType", entity.getSceneType());
        httpParams.put("loveMapDynamicPublic", entity.getLoveMapDynamicPublic());

        // Each media URL is sent only when non-empty, so a text-only post carries none of pic,
        // videoUrl or voiceUrl.
        if (!TextUtils.isEmpty(entity.getPic())){
            httpParams.put("pic", entity.getPic());
        }
        if (!TextUtils.isEmpty(entity.getVideoUrl())){
            httpParams.put("videoUrl", entity.getVideoUrl());
        }
        if (!TextUtils.isEmpty(entity.getVoiceUrl())){
            httpParams.put("voiceUrl", entity.getVoiceUrl());
        }

        // With no gift attached, neither loveGoodsId nor num is sent, and entity.getNum() is
        // ignored.
        GiftEntity giftEntity = entity.getGiftEntity();
        if (giftEntity != null){
            httpParams.put("loveGoodsId", giftEntity.getId());
            // A paid gift sends the entity's count. A free gift forces 1, so a count of 3 on a
            // free gift is sent as num=1.
            if (!giftEntity.isFree()){
                httpParams.put("num", entity.getNum());
            }else {
                // 免费礼物数量固定为 1
                httpParams.put("num", 1);
            }
        }

        // The merchant id is optional and is dropped when null or empty.
        if (!TextUtils.isEmpty(entity.getUserMerchantId())){
            httpParams.put("userMerchantId", entity.getUserMerchantId());
        }

        // The logged JSON includes telNo, nickName, address and coordinates, because the whole
        // params object is serialised.
        Log.e("接口参数", "发布-表达爱---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().postJson(0, "https://api.service.example/v4/love/addLove", httpParams, resultCallBack);
    }

    public static void getmyDynamicsList(String lastId, int size, String loveMapPointId, NetResultCallBack resultCallBack){
        // Paging is by cursor: size is always sent, and lastId is added only when non-empty, which
        // makes a null or "" lastId fetch the first page.
        BaseParams httpParams = new BaseParams();
        httpParams.put("size", size);

        if (!TextUtils.isEmpty(lastId)){
            httpParams.put("lastId", lastId);
        }
        if (!TextUtils.isEmpty(loveMapPointId)){
            httpParams.put("loveMapPointId", loveMapPointId);
        }

        Log.e("接口参数", "获取我的动态---" + new Gson().toJson(httpParams));

        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/myDynamics", httpParams, resultCallBack);
    }

    public static void getAllDynamicsList(String lastId, int size, String scene, String loveMapPointId, String playWay, NetResultCallBack resultCallBack){
        // Same cursor paging as getmyDynamicsList. scene, loveMapPointId and playWay are
        // independent optional filters, each dropped when empty.
        BaseParams httpParams = new BaseParams();
        httpParams.put("size", size);
        if (!TextUtils.isEmpty(lastId)){
            httpParams.put("lastId", lastId);
        }
        if (!TextUtils.isEmpty(scene)){
            httpParams.put("scene", scene);
        }
        if (!TextUtils.isEmpty(loveMapPointId)){
            httpParams.put("loveMapPointId", loveMapPointId);
        }
        if (!TextUtils.isEmpty(playWay)){
            httpParams.put("playWay", playWay);
        }

        Log.e("接口参数", "获取全部动态-大家都在玩---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/dynamics", httpParams, resultCallBack);
    }

    public static void getRollDynamicsList(String lastId, int size, NetResultCallBack resultCallBack){
        // Cursor paging with no filters: size is always sent, and lastId only when non-empty.
        BaseParams httpParams = new BaseParams();
        httpParams.put("size", size);
        if (!TextUtils.isEmpty(lastId)){
            httpParams.put("lastId", lastId);
        }

        Log.e("接口参数", "获取滚动动态---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/rollDynamics", httpParams, resultCallBack);
    }

    public static void getRandomDynamic(String city, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        // A null or empty city leaves the params empty, so the request goes out with no
        // parameters.
        if (!TextUtils.isEmpty(city)){
            httpParams.put("city", city);
        }

        Log.e("接口参数", "获取地图模式随机动态---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/randomDynamic", httpParams, resultCallBack);
    }

    public static void getDynamicDetailInfo(String dynamicId, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        // dynamicId is put unconditionally, even when null or empty.
        httpParams.put("dynamicId", dynamicId);

        Log.e("接口参数", "获取动态详情---" + new Gson().toJson(httpParams));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/dynamics/info", httpParams, resultCallBack);
    }

    /**
     * 获取留言打卡弹幕集合
     * @param loveMapPointId
     * @param lastId
     * @param size
     * @param resultCallBack
     */
    public static void getMarkBarrages(Context context, String loveMapPointId, String lastId, int size, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        // loveMapPointId is always sent; only lastId is optional, for cursor paging.
        httpParams.put("loveMapPointId", loveMapPointId);
        if (!TextUtils.isEmpty(lastId)) {
            httpParams.put("lastId", lastId);
        }
        httpParams.put("size", size);
        Log.e("接口参数", "获取留言打卡弹幕---" + new Gson().toJson(httpParams));

        // This overload passes the caller's Context through to GeekHttp.get, unlike the
        // context-free calls above.
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/lovemap/points/markBarrages", httpParams, resultCallBack);
    }

    public static void getPointMarkBarrages(Context context, String lastId, int size, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        // Same cursor paging as getMarkBarrages, but without a point id, and it calls a different
        // endpoint.
        if (!TextUtils.isEmpty(lastId)) {
            httpParams.put("lastId", lastId);
        }
        httpParams.put("size", size);
        Log.e("接口参数", "getPointMarkBarrages---" + new Gson().toJson(httpParams));

        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/lovemap/loveBarrages", httpParams, resultCallBack);
    }


    /**
     * 获取表达首页数据
     * @param loveMapPointId
     * @param resultCallBack
     */
    public static void getExpressIndexInfo(String loveMapPointId, NetResultCallBack resultCallBack){
        BaseParams httpParams = new BaseParams();
        httpParams.put("loveMapPointId", loveMapPointId);

        Log.e("接口参数", "获取表达首页数据---" + new Gson().toJson(httpParams));

        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/loveIndex", httpParams, resultCallBack);
    }

    /**
     * 留言打卡
     * @param loveMapPointId
     * @param longitude
     * @param latitude
     * @param content
     * @param resultCallBack
     */
    public static void messageMark(Context context, String loveMapPointId, double longitude, double latitude, String content, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        params.put("loveMapPointId", loveMapPointId);
        // Longitude and latitude are put as doubles; this method does no range checking of the
        // coordinates.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("content", content);

        Log.e("接口参数", "留言打卡---" + new Gson().toJson(params));
        // A JSON POST with the Context overload; content is sent as given, empty or not.
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/lovemap/points/messageMark", params, resultCallBack);
    }

    public static void getLoveInfo(String orderNo, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        params.put("orderNo", orderNo);

        Log.e("接口参数", "获取爱的表达信息---" + new Gson().toJson(params));
        // orderNo is sent unconditionally as the single query parameter.
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/love/loveInfo", params, resultCallBack);
    }

    /**
     * 获取热门城市列表
     * @param resultCallBack
     */
    public static void getHotCities(NetResultCallBack resultCallBack){
        // No parameters are added, so the log prints an empty JSON object and the GET carries only
        // whatever BaseParams holds itself.
        BaseParams params = new BaseParams();

        Log.e("接口参数", "获取热门城市列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/hotCities", params, resultCallBack);
    }

    /**
     * 个人中心访问自己的爱情表达
     * @param pageNum
     * @param processing send：发送者，recieve：接收者
     * @param resultCallBack
     */
    public static void getMyLoveInfo(int pageNum, String processing, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        params.put("pageNum", pageNum);
        // The processing argument is sent under the key "type"; the Javadoc lists send and recieve
        // as its values.
        params.put("type", processing);
        Log.e("接口参数", "个人中心爱的表达  send:发送者 recieve ：接收者---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/love/showLove", params, resultCallBack);
    }

    /**
     * 检举留言
     * @param id
     * @param reason
     * @param resultCallBack
     */
    public static void reportMsg(int id, String reason, OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();
        // The id is an int here, while the other id parameters in this class are Strings.
        params.put("id", id);
        params.put("reason", reason);

        Log.e("接口参数", "举报留言---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/points/marks/report", params, resultCallBack);
    }

    /**
     * 真爱新球数据获取
     * @param pageNum
     * @param pageSize
     * @param resultCallBack
     */
    public static void getLoveStarList(int pageNum, int pageSize, OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        Log.e("接口参数", "真爱新球数据获取---" + new Gson().toJson(params));
        // Sent with postJson, like getLoveMainList, so pageNum and pageSize travel in a JSON body.
        GeekHttp.getHttp().postJson(0, "https://api.service.example/v4/stars/mianList", params, resultCallBack);
    }

    /**
     * 判断是否在打卡点范围内
     * @param loveMapPointId
     * @param longitude
     * @param latitude
     * @param resultCallBack
     */
    public static void inTheRange(String loveMapPointId, double longitude, double latitude, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        // Only the point id and coordinates are sent; the server's reply, not this method, decides
        // whether the point is within range.
        params.put("loveMapPointId", loveMapPointId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);

        Log.e("接口参数", "是否在打卡点范围内---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/lovemap/points/inTheRange", params, resultCallBack);
    }

    /**
     * 获取心钻兑换各列表
     * @param pageNum
     * @param resultCallBack
     */
    public static void getExchangeStarList(int pageNum, OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();
        // Only pageNum is sent; no page size is passed.
        params.put("pageNum", pageNum);

        Log.e("接口参数", "获取心钻兑换数据列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/stars/list", params, resultCallBack);
    }

    /**
     * 兑换心钻
     * @param ids
     * @param resultCallBack
     */
    public static void exchangeStar(String ids, OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();
        // ids is sent as one string exactly as given; this method does no splitting or joining.
        params.put("ids", ids);

        Log.e("接口参数", "兑换心钻---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/stars/extract", params, resultCallBack);
    }

    /**
     * 兑换记录--提现记录
     * @param pageNum
     * @param resultCallBack
     */
    public static void getExchangeRecordList(int pageNum, OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();
        params.put("pageNum", pageNum);

        Log.e("接口参数", "兑换记录---" + new Gson().toJson(params));
        // Paged by pageNum alone, like getExchangeStarList.
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/stars/tocashList", params, resultCallBack);
    }

    /**
     * 兑换总额统计
     * @param resultCallBack
     */
    public static void getSumAmount(OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();

        Log.e("接口参数", "兑换总额统计---" + new Gson().toJson(params));
        // No parameters are added, so the request relies only on what BaseParams itself carries.
        GeekHttp.getHttp().get(0, "https://api.service.example/v4/stars/sumAmount", params, resultCallBack);
    }



    /**
     * 获取礼券列表
     * @param playWay
     * @param id
     * @param resultCallBack
     */
    public static void getGiftCoupon(Context context, String playWay, String id, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        // playWay is upper-cased with the default locale, so "abc" is sent as "ABC"; a null
        // playWay throws NullPointerException before the request is made.
        params.put("playWay", playWay.toUpperCase());
        params.put("id", id);

        Log.e("接口参数", "打卡获取礼券---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/lovemap/giftCoupons", params, resultCallBack);
    }

    /**
     * 领取优惠券
     * @param nonceStr
     * @param id
     * @param resultCallBack
     */
    public static void receiveGiftCoupons(Context context, String nonceStr, String id, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        // Both values are put unconditionally, even when null or empty, and sent as a JSON POST
        // with the Context overload.
        params.put("nonceStr", nonceStr);
        params.put("id", id);

        Log.e("接口参数", "领取优惠券---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/lovemap/receiveGiftCoupons", params, resultCallBack);
    }

    /**
     * 获取我的优惠券列表
     * @param lastId
     * @param size
     * @param resultCallBack
     */
    public static void getCouponList(Context context, String lastId, int size, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        // lastId is put unconditionally here, unlike the other cursor-paged methods, so an empty
        // or null value is not filtered out before the request.
        params.put("lastId", lastId);
        params.put("size", size);

        Log.e("接口参数", "获取我的优惠券列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/lovemap/userGiftCoupons", params, resultCallBack);
    }

    /**
     * 留言打卡评论列表
     * @param loveMapPointMarkId
     * @param lastId
     * @param size
     * @param resultCallBack
     */
    public static void getMessageMarkWishList(Context context, String loveMapPointMarkId, String lastId, int size, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        // The mark id and size are always sent; lastId is the optional cursor, left out on the
        // first page.
        params.put("loveMapPointMarkId", loveMapPointMarkId);
        params.put("size", size);
        if (!TextUtils.isEmpty(lastId)){
            params.put("lastId", lastId);
        }

        Log.e("接口参数", "留言打卡评论列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/lovemap/points/markWishes", params, resultCallBack);
    }

    public static void getDynmicWishList(Context context, String loveRecordId, int pageNum, int pageSize, NetResultCallBack resultCallBack){
        BaseParams params = new BaseParams();
        // Pages by pageNum and pageSize rather than a lastId cursor, and calls a v3 path, unlike
        // the v4 methods around it.
        params.put("loveRecordId", loveRecordId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        Log.e("接口参数", "getDynmicWishList---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0,  "https://api.service.example/v3/love/wishList", params, resultCallBack);
    }

    /**
     * 留言打卡评论
     * @param id
     * @param content
     * @param resultCallBack
     */
    public static void wishMessageMark(Context context, String id, String content, OnResponseListener resultCallBack){
        BaseParams params = new BaseParams();
        // Posted as JSON with the Context overload, but the reply goes to an OnResponseListener
        // rather than a NetResultCallBack.
        params.put("id", id);
        params.put("content", content);

        Log.e("接口参数", "留言打卡评论---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/lovemap/points/markWish", params, resultCallBack);
    }
}
