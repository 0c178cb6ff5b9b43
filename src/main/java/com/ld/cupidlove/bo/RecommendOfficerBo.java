/*
 * Static helpers that each build a new BaseParams from their arguments, print it as JSON with
 * Log.e, then pass it and the callback to GeekHttp. Queries use get, and every method that sends
 * entity, order or edit fields uses postJson. Every method returns nothing, so results reach the
 * caller only through the NetResultCallBack. The class has no fields, so calls share no state and
 * need no set order. Seven profile-edit methods post to one editInfo path and differ only in the
 * fields they put.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ld.cupidlove.entity.ApplyRecOfficerParamsInfo;
import com.ld.cupidlove.entity.MerchanCertityInfo;
import com.ld.cupidlove.entity.RecommendPointsEntity;
import com.alranex.android.geek.http.GeekHttp;

/**
 * 推荐官相关
 */
public class RecommendOfficerBo {

    //判断用户是不是推荐官
    public static void checkIdentity(Context context, NetResultCallBack callBack) {
        // Nothing is added to the params, so this request carries only what a new BaseParams
        // holds, the same as the other calls here that take no arguments.
        BaseParams baseParams = new BaseParams();
        // The Log.e call only prints the params as JSON under the tag shown, and it runs before
        // the request without changing it.
        Log.e("接口参数", "判断用户是不是推荐官---" + new Gson().toJson(baseParams));
        // The answer is handled in callBack, so any code that needs the result must run there, not
        // after this method returns.
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/checkIdentity", baseParams, callBack);
    }

    //获取等级列表
    public static void getLevelList(Context context, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "推荐官 - 等级列表---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/levels", baseParams, callBack);
    }

    /**
     * 申请下单
     *
     */
    public static void applyOrder(Context context, ApplyRecOfficerParamsInfo info, NetResultCallBack callBack) {
        // Exactly five fields are copied from info, each read once through its getter. info must
        // be non-null, and the getter results go to put without any check.
        BaseParams baseParams = new BaseParams();
        baseParams.put("level", info.getLevel());
        baseParams.put("userName", info.getUserName());
        baseParams.put("telephone", info.getTelephone());
        baseParams.put("province", info.getProvince());
        baseParams.put("city", info.getCity());
        Log.e("接口参数", "推荐官 - 申请下单v4/recommendOfficer/applyOrder---" + new Gson().toJson(baseParams));
        // postJson is used here, as for every other method that sends entity or edit fields.
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/applyOrder", baseParams, callBack);
    }

    //获取推荐官信息
    public static void getRecOfficerInfo(Context context, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "获取推荐官信息---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/info", baseParams, callBack);
    }

    //推荐官升级下单
    public static void upgradeOrder(Context context, NetResultCallBack callBack,String levels) {
        // callBack comes before levels in this signature, unlike the other methods, and the value
        // goes out under the singular key level.
        BaseParams baseParams = new BaseParams();
        baseParams.put("level", levels);
        Log.e("接口参数", "推荐官升级下单---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/upgradeOrder", baseParams, callBack);
    }


    //获取推荐官主页信息
    public static void getRecOfficerMainInfo(Context context, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "获取推荐官主页信息---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/showInfo", baseParams, callBack);
    }

    //获取推荐点位列表
    public static void getRecommendPointsList(Context context,String lastId,int size,NetResultCallBack callBack) {
        // The list is paged: lastId is put only when TextUtils.isEmpty is false, while size is
        // always put. For example, lastId null with size 20 sends size alone, and lastId "88" with
        // size 20 sends both keys.
        BaseParams baseParams = new BaseParams();
        if(!TextUtils.isEmpty(lastId)){
            baseParams.put("lastId",lastId);
        }
        baseParams.put("size",size);
        Log.e("接口参数", "推荐官 - 推荐点位列表---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints", baseParams, callBack);
    }

    //获取推荐点位详情
    public static void getRecommendPointsDetail(Context context,String userRecommendPointId,NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // userRecommendPointId is put with no null or empty check.
        baseParams.put("userRecommendPointId",userRecommendPointId);
        Log.e("接口参数", "获取推荐点位详情---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints/info", baseParams, callBack);
    }

    //添加推荐点位
    public static void addRecommendPoints(Context context, RecommendPointsEntity entity, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // Eleven scalar fields are copied straight from entity with no checks. entity itself must
        // be non-null.
        baseParams.put("pointName",entity.getPointName());
        baseParams.put("reason",entity.getReason());
        baseParams.put("coverImage",entity.getCoverImage());
        baseParams.put("pointType",entity.getPointType());
        baseParams.put("province",entity.getProvince());
        baseParams.put("city",entity.getCity());
        baseParams.put("district",entity.getDistrict());
        baseParams.put("address",entity.getAddress());
        baseParams.put("longitude",entity.getLongitude());
        baseParams.put("latitude",entity.getLatitude());
        baseParams.put("pointIntr",entity.getPointIntr());
        // The image list is turned into one JSON string by Gson and put as a single value, not as
        // a list. An empty list leaves the key out.
        if(entity.getPointIntrImages().size() > 0){
            baseParams.put("pointIntrImages", new Gson().toJson(entity.getPointIntrImages()));
        }
        Log.e("接口参数", "添加推荐点位---" + new Gson().toJson(baseParams));
        // This is the same path that getRecommendPointsList reads with get, so only the HTTP
        // method tells listing and adding apart.
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints", baseParams, callBack);
    }

    //重新提交推荐点位
    public static void reAddRecommendPoints(Context context, RecommendPointsEntity entity, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // The same eleven fields as addRecommendPoints are put, but no pointIntrImages key, and
        // the request goes to the resubmit path.
        baseParams.put("pointName",entity.getPointName());
        baseParams.put("reason",entity.getReason());
        baseParams.put("coverImage",entity.getCoverImage());
        baseParams.put("pointType",entity.getPointType());
        baseParams.put("province",entity.getProvince());
        baseParams.put("city",entity.getCity());
        baseParams.put("district",entity.getDistrict());
        baseParams.put("address",entity.getAddress());
        baseParams.put("longitude",entity.getLongitude());
        baseParams.put("latitude",entity.getLatitude());
        baseParams.put("pointIntr",entity.getPointIntr());
        Log.e("接口参数", "推荐点位重新提交---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints/resubmit", baseParams, callBack);
    }

    //获取店铺类型
    public static void getStoreTypeList(Context context,NetResultCallBack callBack){
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "获取店铺类型---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints/storeTypes", baseParams, callBack);
    }

    //商家提交认证
    public static void commitStoreCertify(Context context, MerchanCertityInfo info, NetResultCallBack callBack){
        BaseParams baseParams = new BaseParams();
        // id and the five store fields are always put, even when a getter returns null or an empty
        // string.
        baseParams.put("id", info.getId());
        baseParams.put("storeType", info.getStoreType());
        baseParams.put("storeManager", info.getStoreManager());
        baseParams.put("storeTelNo", info.getStoreTelNo());
        baseParams.put("storeAddress", info.getStoreAddress());
        baseParams.put("storeLicenseImage", info.getStoreLicenseImage());
        // The logo and the device flag are optional. Each is put only when TextUtils.isEmpty is
        // false, so both null and "" leave the key out.
        if (!TextUtils.isEmpty(info.getStoreLogoImage())) {
            baseParams.put("storeLogoImage", info.getStoreLogoImage());
        }
        if (!TextUtils.isEmpty(info.getStoreHasDevice())) {
            baseParams.put("storeHasDevice", info.getStoreHasDevice());
        }
        Log.e("接口参数", "商家提交认证---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints/storeCertify", baseParams, callBack);
    }

    //收益统计
    public static void getIncomeStatistics(Context context, NetResultCallBack callBack){
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "推荐官 - 收益统计---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints/incomeStatistics", baseParams, callBack);
    }

    //收益列表
    public static void getIncomesList(Context context,String lastId,int size, NetResultCallBack callBack){
        // Paging works as in getRecommendPointsList: lastId is left out when null or empty, and
        // size is always sent.
        BaseParams baseParams = new BaseParams();
        if(!TextUtils.isEmpty(lastId)){
            baseParams.put("lastId",lastId);
        }
        baseParams.put("size",size);
        Log.e("接口参数", "推荐官 - 收益明细列表---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/recommendOfficer/recommendPoints/userIncomes", baseParams, callBack);
    }

    /**
     * 更新职业
     */
    public static void updateJob(Context context, String profession, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // Each edit method sends only its own field to the shared editInfo path, so changing two
        // fields takes two requests.
        baseParams.put("profession", profession);
        Log.e("接口参数", "updateJob---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }

    /**
     * 更新电话号码
     */
    public static void updatePhone(Context context, String telephone, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("telephone", telephone);
        Log.e("接口参数", "updatePhone---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }

    /**
     * 更新微信
     */
    public static void updateWechat(Context context, String wechat, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("wechat", wechat);
        Log.e("接口参数", "updateWechat---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }

    /**
     * 更新城市
     */
    public static void updateCity(Context context, String province, String city, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // Province and city go together in one request, the only edit here that sends two fields.
        baseParams.put("province", province);
        baseParams.put("city", city);
        Log.e("接口参数", "updateCity---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }

    /**
     * 更新性别
     */
    public static void updateSex(Context context, String gender, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // gender is forwarded as the caller's string, with no mapping or check.
        baseParams.put("gender", gender);
        Log.e("接口参数", "updateSex---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }

    /**
     * 更新年龄
     */
    public static void updateAge(Context context, String age, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // age arrives as a String and is put without parsing or a range check.
        baseParams.put("age", age);
        Log.e("接口参数", "updateAge---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }

    /**
     * 更新名称
     */
    public static void updateName(Context context, String userName, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // userName is put unchanged, even when null or empty.
        baseParams.put("userName", userName);
        Log.e("接口参数", "updateName---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().postJson(context, 0, "https://api.service.example/v4/recommendOfficer/editInfo", baseParams, callBack);
    }
}
