/*
 * Sends love-article requests as GeekHttp GETs built on token-bearing BaseParams: a paged list,
 * one article's detail and a read report. Each parameter set is logged as JSON first.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;

/**
 * @description: 爱情文章接口
 */

public class ArticalBo {


    /**
     * 获取文章列表
     *
     * @param lastId
     * @param size
     * @param back
     */
    public static void getArticalList(String lastId, int size, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        // A null or empty lastId is left out of the request; size is sent in every case.
        if (!TextUtils.isEmpty(lastId)) {
            baseParams.put("lastId", lastId);
        }
        baseParams.put("size", size);
        Log.e("接口参数", "获取文章列表---" + new Gson().toJson(baseParams));
        // Unlike the other calls here, this get overload takes no Context.
        GeekHttp.getHttp().get(0, "https://api.app.example/v4/lovearticles", baseParams, back);
    }

    /**
     * 获取文章详情
     *
     * @param articalId 文章id
     * @param back
     */
    public static void getArticalDetail(Context context, String articalId, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        // The id is sent under loveArticleId, while readArtical sends its id under id.
        baseParams.put("loveArticleId", articalId);
        Log.e("接口参数", "获取文章详情---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovearticles/info", baseParams, back);
    }

    /**
     * 文章阅读v4/lovearticles/readReward
     *
     * @param context
     * @param id      文章id
     * @param back
     */
    public static void readArtical(Context context, String id, NetResultCallBack back) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("id", id);
        Log.e("接口参数", "文章阅读v4/lovearticles/readReward---" + new Gson().toJson(baseParams));
        GeekHttp.getHttp().get(context, 0, "https://api.app.example/v4/lovearticles/readReward", baseParams, back);
    }
}
