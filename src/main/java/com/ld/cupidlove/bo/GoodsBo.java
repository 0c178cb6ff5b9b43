/*
 * Builds requests for gift goods, merchandise memorials and gift orders. Each starts from a new
 * BaseParams filled from plain ids or from an ExpressLoveEntity or AddGoodsGiftInfo. It is then
 * sent through GeekHttp with a NetResultCallBack. getMyGiftList, scanGoods and
 * getCommemorateDetail use get, and only the last of these passes a Context; the rest use
 * postJson. The three order methods copy the same buyer fields and differ only in the item id they
 * add and whether it is optional. Unlike the other calls, they log only a label, not the params.
 * No state is shared between calls.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.alranex.android.geek.http.GeekHttp;

public class GoodsBo {
	/**
	 * 获取爱情商品列表
	 * @param resultCallBack
	 */
	public static void getGiftGoodsList(NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		Log.e("接口参数","获取礼物列表---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v4/loveGoods/list",params,resultCallBack);
	}

	/**
	 * 获取我收到的或者发送的礼物,商品列表
	 */
	public static void getMyGiftList(String type,NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		// type is forwarded unchecked; which list is returned depends on the value the caller
		// supplies.
		params.put("type",type);
		Log.e("接口参数","获取我收到的或者发送的礼物列表---"+new Gson().toJson(params));
		GeekHttp.getHttp().get(0,"https://api.lovegift.example/v4/loveGoods/goodsList",params,resultCallBack);
	}

	/**
	 * 爱情商品 - NFC感应手机扫码商品
	 * @param userMerchandiseId
	 * @param resultCallBack
	 */
	public static void scanGoods(String userMerchandiseId,NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		params.put("userMerchandiseId",userMerchandiseId);
		Log.e("接口参数","爱情商品 - NFC感应手机扫码商品---"+new Gson().toJson(params));
		GeekHttp.getHttp().get(0,"https://api.lovegift.example/v4/lovemerchandises/scan",params,resultCallBack);
	}


	/**
	 * 商品纪念信息发布
	 * @param bindId         绑定cpID
	 * @param entity 其他参数
	 * @param resultCallBack
	 */
	public static void pubMerchandises(String bindId, ExpressLoveEntity entity, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		params.put("bindId",bindId);
		// entity must be non-null, or this first getter throws NullPointerException. The remark is
		// sent under the key content, and longitude and latitude are put unconditionally, even
		// when null.
		params.put("content",entity.getRemark());
		params.put("longitude",entity.getLongitude());
		params.put("latitude",entity.getLatitude());
		// TextUtils.isEmpty is true for both null and "", so an absent media field is left out
		// rather than sent empty. For example, pic "a.jpg", video null and voice "" sends only
		// pic.
		if(!TextUtils.isEmpty(entity.getPic())){
			params.put("pic",entity.getPic());
		}
		if(!TextUtils.isEmpty(entity.getVideoUrl())){
			params.put("video",entity.getVideoUrl());
		}
		if(!TextUtils.isEmpty(entity.getVoiceUrl())){
			params.put("voice",entity.getVoiceUrl());
		}

		// isPublic is put without a check, like the coordinates, so whatever the entity holds is
		// sent.
		params.put("isPublic",entity.getIsPublic());
		Log.e("接口参数","商品纪念信息发布---"+new Gson().toJson(params));
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v4/lovemerchandises/anniversary",params,resultCallBack);
	}

	/**
	 * 爱情商品下单
	 * @param info
	 * @param resultCallBack
	 */
	public static void addGoodsLove(AddGoodsGiftInfo info,NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		// info must be non-null; every field is put as its getter returns it, with no empty
		// checks, so null values go straight to put.
		params.put("telNo",info.getTelNo());
		params.put("nickName",info.getNickName());
		params.put("remark",info.getRemark());
		params.put("author",info.getAuthor());
		params.put("pwd",info.getPwd());
		params.put("starsAmount",info.getStarsAmount());//花费金额
		// This new order names the item by merchandiseId; addGoodsOrderLove sends
		// mallOrderDetailId instead, for an item already bought.
		params.put("merchandiseId",info.getMerchandiseId());

		// params hold a password, so they are not logged
		Log.e("接口参数","爱情商品下单---");
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v4/love/addGoodsLove",params,resultCallBack);
	}

	/**
	 * 商品购买成功后送礼
	 * @param info
	 * @param resultCallBack
	 */
	public static void addGoodsOrderLove(AddGoodsGiftInfo info,NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		params.put("telNo",info.getTelNo());
		params.put("nickName",info.getNickName());
		params.put("remark",info.getRemark());
		params.put("author",info.getAuthor());
		params.put("pwd",info.getPwd());
		params.put("starsAmount",info.getStarsAmount());//花费金额
		// The other buyer fields match addGoodsLove; only the item key changes.
		params.put("mallOrderDetailId",info.getMallOrderDetailId());

		// params hold a password, so they are not logged
		Log.e("接口参数","商品购买成功后送礼---");
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v4/love/addGoodsOrderLove",params,resultCallBack);
	}

	/**
	 * 获取纪念详情
	 */
	public static void getCommemorateDetail(Context context,String markId,NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		// markId is a String forwarded unchecked.
		params.put("markId",markId);
		Log.e("接口参数","获取纪念详情---"+new Gson().toJson(params));
		GeekHttp.getHttp().get(context,0,"https://api.lovegift.example/v4/lovemerchandises/anniversary/info",params,resultCallBack);
	}


	/**
	 * 爱情商品礼物回赠
	 * @param info
	 * @param resultCallBack
	 */
	public static void addGoodsDirLove(AddGoodsGiftInfo info, NetResultCallBack resultCallBack){
		BaseParams params = new BaseParams();
		params.put("telNo",info.getTelNo());
		params.put("nickName",info.getNickName());
		params.put("remark",info.getRemark());
		params.put("author",info.getAuthor());
		params.put("pwd",info.getPwd());
		params.put("starsAmount",info.getStarsAmount());//花费金额
		// Here merchandiseId is optional. When it is null or "", the key is omitted and no other
		// item id is sent.
		if(!TextUtils.isEmpty(info.getMerchandiseId())) {
			params.put("merchandiseId", info.getMerchandiseId());
		}
		// params hold a password, so they are not logged
		Log.e("接口参数","爱情商品礼物回赠---");
		GeekHttp.getHttp().postJson(0,"https://api.lovegift.example/v4/love/addGoodsDirLove",params,resultCallBack);
	}

}
