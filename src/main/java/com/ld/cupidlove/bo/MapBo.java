/*
 * Builds request parameters for the map, route and check-in point screens and hands each request
 * to GeekHttp along with the caller's OnResponseListener, so results arrive through that listener
 * rather than as return values. Every method is static and keeps no state: it creates a fresh
 * BaseParams, adds only the keys its endpoint needs, usually logs them as JSON under the tag 接口参数,
 * and sends either a JSON POST or a GET, using the Context overload of the GET where a Context is
 * passed in.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class MapBo {

    // 约一下上方切换---约内容---制定路线-内容
    public static void getTypeQueryList(String type, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("type", type);
        // The Gson dump only writes the parameters to the log at error level before the send; it
        // does not change the request.
        Log.e("接口参数", "约一下上方切换---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/type/queryList", params, listener);
    }

    // 约一下、见证馆、出去玩列表数据
    public static void getMerchantQueryList(String type, String typeId, int pageNum, int pageSize, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("type", type);
        params.put("typeId", typeId);
        // pageNum and pageSize are forwarded as given, with no range check, so paging limits are
        // left to the caller.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Log.e("接口参数", "约一下、见证馆、出去玩列表数据---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/line/queryList", params, listener);
    }

    // 添加愿望路线
    public static void addWishRoute(String type, String typeId, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("type", type);
        params.put("typeId", typeId);
        Log.e("接口参数", "添加愿望路线---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/userTrackLine/save", params, listener);
    }

    // 获取路线首页
    public static void getRouteList(  OnResponseListener listener){
        // No keys are added, so the endpoint gets only what a new BaseParams holds by itself;
        // unlike most methods here, nothing is logged.
        BaseParams params = new BaseParams();
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/loveMapHome/home", params, listener);
    }

    // 获取地区
    public static void queryArea(String type, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("type", type);
        Log.e("接口参数", "获取地区---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/type/queryArea", params, listener);
    }

    // 路线信息列表：按定位或按城市查询
    public static void queryInfoList(int mapLineId, String cityName, boolean useLocation, String longitude, String latitude, String businessType, String scene, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("mapLineId", mapLineId);
        // useLocation picks one way to locate: true sends longitude and latitude and ignores
        // cityName, false sends cityName and ignores the coordinates. For example
        // useLocation=false with cityName "Hangzhou" puts mapLineId, cityName, businessType and
        // scene, with no coordinate keys.
        if (useLocation){
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }else {
            params.put("cityName", cityName);
        }
        // businessType and scene are put in both branches without any emptiness check, unlike
        // getMapModePointsList, which leaves out an empty scene.
        params.put("businessType", businessType);
        params.put("scene", scene);
        GeekHttp.getHttp().postJson(0, "https://api.app.example/v3/loveMapHome/queryInfoList", params, listener);
    }

    // 获取地图模式打卡点
    public static void getMapModePointsList(String city, String scene, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("city", city);
        // TextUtils.isEmpty is true for both null and "", so in either case the scene key is left
        // out entirely instead of being sent blank, while city is always put.
        if (!TextUtils.isEmpty(scene)){
            params.put("scene", scene);
        }
        Log.e("接口参数", "获取地图模式打卡点---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/v4.1/lovemap/mapMode", params, listener);
    }

    // 获取打卡点适合场景
    public static void getPointsTab(OnResponseListener listener){
        BaseParams params = new BaseParams();
        Log.e("接口参数", "获取打卡点适合场景---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/v4/lovemap/points/scenes", params, listener);
    }

    // 获取我的足迹地图模式
    public static void getMyFootMapList(Context context, String city, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("city", city);
        Log.e("接口参数", "获取我的足迹地图模式---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/points/myFootprint/mapMode", params, listener);
    }

    // 获取我的足迹列表模式
    public static void getMyFootList(Context context, String city, String scene, OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("city", city);
        // Same rule as getMapModePointsList: a null or empty scene drops the key, so the list is
        // requested for the city alone.
        if (!TextUtils.isEmpty(scene)){
            params.put("scene", scene);
        }
        Log.e("接口参数", "获取我的足迹列表模式---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/points/myFootprint/listMode", params, listener);
    }

    // 获取打卡点详情
    public static void getPointsDetail(Context context, String loveMapPointId,  OnResponseListener listener){
        BaseParams params = new BaseParams();
        params.put("loveMapPointId", loveMapPointId);
        Log.e("接口参数", "获取打卡点详情---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovemap/points", params, listener);
    }

}
