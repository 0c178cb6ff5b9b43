/*
 * Static helpers for route lists, route details, and joining or leaving a route. Each builds a
 * BaseParams from its arguments, prints it as JSON with Log.e and passes it with the callback to
 * GeekHttp's get, which every method here uses. No state is kept between calls.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;

/**
 * 路线相关
 */
public class RouteBo {

    //官方推荐路线列表，非全国时按城市筛选
    public static void getRecommendRoauteList(Context context,String city,String countrywide,NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // city is put only when countrywide equals "n" ignoring case and city is non-empty. For
        // example, "N" with "X" sends both keys, and "y" with "X" drops the city.
        if("n".equalsIgnoreCase(countrywide)){
            if(!TextUtils.isEmpty(city)){
                baseParams.put("city",city);
            }
        }
        // countrywide is always put. A null value skips the city block, since
        // "n".equalsIgnoreCase(null) is false.
        baseParams.put("countrywide",countrywide);
        Log.e("接口参数", "获取官方推荐线路---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/loveroutes/official", baseParams, callBack);
    }

    //官方推荐路线详情
    public static void getRouteDetail(Context context,String loveRouteId, NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveRouteId",loveRouteId);
        Log.e("接口参数", "获取官方推荐线路详情---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/loveroutes/info", baseParams, callBack);
    }

    //我加入的线路列表
    public static void getMyAddRouteList(Context context, int size, String lastId, NetResultCallBack callBack) {
        BaseParams params = new BaseParams();
        // size is always sent, and lastId only when it is non-empty.
        params.put("size", size);
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", lastId);
        }
        Log.e("接口参数", "获取我加入的路线---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/loveroutes/myJoin", params, callBack);
    }

    //线路已走完用户列表
    public static void getRouteDetailUserInfo(Context context,int size,String loveRouteId,String lastSortNo,NetResultCallBack callBack) {
        BaseParams params = new BaseParams();
        params.put("size", size);
        params.put("loveRouteId", loveRouteId);
        // This list pages by lastSortNo, not lastId. lastSortNo is left out when empty, while size
        // and loveRouteId are always put.
        if (!TextUtils.isEmpty(lastSortNo)) {
            params.put("lastSortNo", lastSortNo);
        }
        Log.e("接口参数", "获取官方推荐线路详情已走完用户列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/loveroutes/users", params, callBack);
    }

    //加入路线
    public static void addRoute(Context context,String loveRouteId,NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        // The join request carries only loveRouteId. removeRoute sends the same single field to a
        // different path.
        baseParams.put("loveRouteId",loveRouteId);
        Log.e("接口参数", "加入路线---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/loveroutes/join", baseParams, callBack);
    }

    //退出路线
    public static void removeRoute(Context context,String loveRouteId,NetResultCallBack callBack) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("loveRouteId",loveRouteId);
        Log.e("接口参数", "退出路线---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.service.example/v4/loveroutes/removeUserLoveRoute", baseParams, callBack);
    }
}
