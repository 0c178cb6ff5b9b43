/*
 * Sends achievement requests. Each method builds BaseParams, which carry the token, logs them as
 * JSON and issues a GeekHttp GET whose result goes to the NetResultCallBack. The two list requests
 * are private and can only be reached through getAchievementList, which chooses between them.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;

/**
 * @description: 成就接口处理类
 */

public class AchievementBo {

    /**
     * 获取已达成成就列表
     *
     * @param context
     * @param back
     */
    private static void getMyAchievementList(Context context, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        Log.e("获取已达成成就", "获取已达成成就---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/achievement/myList", baseParams, back);
    }

    /**
     * 获取未达成成就列表
     *
     * @param context
     * @param back
     */
    private static void getUnAchievementList(Context context, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        Log.e("获取已达成成就", "获取未达成成就---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/achievement/unList", baseParams, back);
    }

    public static void getAchievementList(String type, Context context, NetResultCallBack back) {
        // Only "1", ignoring case, selects the achieved list; any other value, null included,
        // requests the unachieved list.
        if ("1".equalsIgnoreCase(type)) {
            /*获取已达成成就*/
            getMyAchievementList(context, back);
        } else {
            /*获取未达成成就*/
            getUnAchievementList(context, back);
        }
    }


    /**
     * Sends no parameters besides the token.
     */
    public static void getAchievementIndexInfo(Context context, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "获取成就主页数据---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/achievement/index", baseParams, back);
    }

    /**
     * Also sends only the token, and as a GET like the rest.
     */
    public static void getAchievementOpen(Context context, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        Log.e("接口参数", "领取成就奖励---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/achievement/open", baseParams, back);
    }
}
