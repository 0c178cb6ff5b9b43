/*
 * Wraps the love-tree game's server calls as static helpers. Every method builds a new BaseParams,
 * puts the ids, amounts or paging values it is given, and logs the params as JSON at error level.
 * It then posts them through GeekHttp's postJson. Unlike the pair-binding helpers, no Context is
 * passed, and replies go to a plain OnResponseListener. Most calls are keyed by an int
 * userLoveTreeId that the caller must already hold. The class keeps no state and enforces no order
 * between calls.
 */
package com.ld.cupidlove.bo;

import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class GameBo {
	/**
	 * 爱情树首页
	 * @param loveUserId
	 * @param resultCallBack
	 */
	public static void checkMain(String loveUserId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// loveUserId is a String here, while the tree-scoped calls below take an int
		// userLoveTreeId.
		params.put("loveUserId",loveUserId);
		Log.e("接口参数","爱情树首页---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userLoveTree/index",params,resultCallBack);
	}

	/**
	 * 用户首次种树
	 * @param resultCallBack
	 */
	public static void plantTree(OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// No key is put, so the request and the log carry only what BaseParams holds when created;
		// no tree is chosen by this call.
		Log.e("接口参数","用户首次种树---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userLoveTree/save",params,resultCallBack);
	}

	/**
	 * 系统爱情树列表
	 * @param loveUserId
	 * @param resultCallBack
	 */
	public static void getTreeList(String loveUserId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// Uses the same String loveUserId key as checkMain but a different endpoint.
		params.put("loveUserId",loveUserId);
		Log.e("接口参数","系统爱情树列表---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/sysTree/list",params,resultCallBack);
	}

	/**
	 * 系统道具列表
	 * @param userLoveTreeId
	 * @param resultCallBack
	 */
	public static void getSysPropList(int userLoveTreeId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userLoveTreeId",userLoveTreeId);
		Log.e("接口参数","系统道具列表---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/sysProp/list",params,resultCallBack);
	}

	/**
	 * 领取道具
	 * @param userLoveTreeId
	 * @param sysPropId
	 * @param resultCallBack
	 */
	public static void receiveProp(int userLoveTreeId,int sysPropId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userLoveTreeId",userLoveTreeId);
		// Both ids are sent together and neither is checked; since they are ints, a missing id can
		// only arrive as a number such as 0, never as null.
		params.put("sysPropId",sysPropId);
		Log.e("接口参数","领取道具---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/sysProp/receive",params,resultCallBack);
	}

	/**
	 * 我的背包
	 * @param userLoveTreeId
	 * @param resultCallBack
	 */
	public static void getMyPropList(int userLoveTreeId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userLoveTreeId",userLoveTreeId);
		Log.e("接口参数","我的背包---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userProp/list",params,resultCallBack);
	}


	/**
	 * 使用化肥道具
	 * @param userLoveTreeId
	 * @param propId
	 * @param resultCallBack
	 */
	public static void useProp(int userLoveTreeId,int propId,OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userLoveTreeId",userLoveTreeId);
		// The key here is propId, whereas receiveProp sends the id under sysPropId.
		params.put("propId",propId);
		Log.e("接口参数","使用化肥道具---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userProp/useProp",params,resultCallBack);
	}

	/**
	 * 浇水
	 * @param userLoveTreeId
	 * @param resultCallBack
	 */
	public static void watering(int userLoveTreeId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// Only the tree id is sent; any amount to claim goes through receiveWatering's waterNumber
		// instead.
		params.put("userLoveTreeId",userLoveTreeId);
		Log.e("接口参数","浇水---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userWatering/watering",params,resultCallBack);
	}

	/**
	 * 领取水滴值
	 * @param userLoveTreeId
	 * @param waterNumber
	 * @param resultCallBack
	 */
	public static void receiveWatering(int userLoveTreeId, int waterNumber, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userLoveTreeId",userLoveTreeId);
		// waterNumber is forwarded unchecked, so a zero or negative value reaches the server as
		// given.
		params.put("waterNumber",waterNumber);
		Log.e("接口参数","领取水滴值---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userWatering/receive",params,resultCallBack);
	}


	/**
	 * 浇水记录
	 * @param userLoveTreeId
	 * @param type
	 * @param resultCallBack
	 */
	public static void getWateringRecordList(int userLoveTreeId,String type,int pageNum,int pageSize, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// All four values are forwarded without bounds checks, so the caller decides the page
		// numbering and size. For example, pageNum 2 with pageSize 10 is sent exactly as those two
		// numbers.
		params.put("userLoveTreeId",userLoveTreeId);
		params.put("type",type);
		params.put("pageNum",pageNum);
		params.put("pageSize",pageSize);
		Log.e("接口参数","浇水记录---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userWateringRecord/list",params,resultCallBack);
	}

	/**
	 * 种树（换树）
	 * @param userLoveTreeId
	 * @param sysLoveTreeId
	 * @param resultCallBack
	 */
	public static void userTreeFinish(int userLoveTreeId, int sysLoveTreeId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// Posts to the change endpoint with the user's tree id and a system tree id. harvestFruit
		// posts to the save endpoint under the same userTreeFinish prefix with only the tree id.
		params.put("userLoveTreeId",userLoveTreeId);
		params.put("sysLoveTreeId",sysLoveTreeId);
		Log.e("接口参数","种树(换树)---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userTreeFinish/change",params,resultCallBack);
	}

	/**
	 * 收获果实
	 * @param userLoveTreeId
	 * @param resultCallBack
	 */
	public static void harvestFruit(int userLoveTreeId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userLoveTreeId",userLoveTreeId);
		Log.e("接口参数","收获果实---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userTreeFinish/save",params,resultCallBack);
	}


	/**
	 * 今日任务完成程度信息
	 * @param resultCallBack
	 */
	public static void getTaskList(OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// Sends no keys of its own, so the request carries only BaseParams' initial contents.
		Log.e("接口参数","今日任务完成程度---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/gameTask/info",params,resultCallBack);
	}

	/**
	 * 领取今日任务奖励
	 * @param type
	 * @param resultCallBack
	 */
	public static void receiveTaskAward(String type, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// type is a String passed through unchecked; the server decides which task reward it
		// names.
		params.put("type",type);
		Log.e("接口参数","领取今日任务奖励---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/gameTask/receive",params,resultCallBack);
	}


	/**
	 * 发送站内信，通知对方
	 * @param userLoveTreeId
	 * @param resultCallBack
	 */
	public static void sendEmail(int userLoveTreeId, OnResponseListener resultCallBack){
		BaseParams params = new BaseParams();
		// Keyed only by the tree id; no recipient id is put, so the other party is not named by
		// this request.
		params.put("userLoveTreeId",userLoveTreeId);
		Log.e("接口参数","发送站内信，通知对方---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v3/userNotice/save",params,resultCallBack);
	}






}
