/*
 * Wraps five cooperating-pair server calls as static helpers. Each builds a fresh BaseParams, adds
 * at most one key, and hands it with the caller's Context and callback to GeekHttp's
 * context-taking get. The reply arrives only through the NetResultCallBack. No state is kept
 * between calls, and nothing here enforces an order among them.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;

public class CPBindBo {
	/**
	 * 解绑CP
	 * @param context
	 * @param resultCallBack
	 */
	public static void ContactBindCP(Context context, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		// Gson serializes the params only for this error-level log line; the request is given the
		// BaseParams object itself.
		Log.e("接口参数","解绑cp---"+new Gson().toJson(params));
		GeekHttp.getHttp().get(context,0,"https://api.lovegift.example//v4/cp/unbind",params,resultCallBack);
	}

	/**
	 * 获取我的loveCode
	 * @param context
	 * @param resultCallBack
	 */
	public static void getLoveMeCode(Context context, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		Log.e("接口参数","获取我的love码---"+new Gson().toJson(params));
		GeekHttp.getHttp().get(context,0,"https://api.lovegift.example//v4/cp/lovecode",params,resultCallBack);
	}

	/**
	 * 判断是否已经绑定CP/获取未完成的love航行
	 * @param context
	 * @param resultCallBack
	 */
	public static void getBindCpInfo(Context context, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		Log.e("接口参数","getUnfinishBoatInfo---"+new Gson().toJson(params));
		GeekHttp.getHttp().get(context,0,"https://api.lovegift.example//v4/cp/info",params,resultCallBack);
	}

	/**
	 * 发起绑定cp
	 * @param context
	 * @param loveCode
	 * @param resultCallBack
	 */
	public static void BindCP(Context context, String loveCode, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		// Unlike the three calls above, no Gson log line precedes this request, and loveCode is
		// put without any null or empty check.
		params.put("loveCode",loveCode);
		GeekHttp.getHttp().get(context,0,"https://api.lovegift.example//v4/cp/bind",params,resultCallBack);
	}

	/**
	 * 对方确认绑定
	 * @param context
	 * @param result
	 * @param resultCallBack
	 */
	public static void confirmBindCP(Context context, String result, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		// The result string is forwarded exactly as the caller gives it; no accepted values are
		// checked here.
		params.put("result",result);//是否确认
		GeekHttp.getHttp().get(context,0,"https://api.lovegift.example//v4/cp/confirmBind",params,resultCallBack);
	}
}
