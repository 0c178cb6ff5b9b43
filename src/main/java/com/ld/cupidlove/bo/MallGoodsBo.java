/*
 * Static request builders for the mall: banners, featured goods, categories, a filtered goods
 * list, goods detail and comments, and order creation. Every call goes through GeekHttp without a
 * Context and reports to an OnResponseListener<String>. Optional filters are left out of the
 * request when absent, so the request carries only the criteria the caller actually set.
 */
package com.ld.cupidlove.bo;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class MallGoodsBo {

    public static void getMainBanner(OnResponseListener<String> netCallBack) {

        // This is the only call here that uses the get overload without a params object.
        GeekHttp.getHttp().get(0, "https://api.app.example/mall/banner/bannerList", netCallBack);
    }

    public static void getMainGoodList(OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();

        // An empty BaseParams is still passed, unlike getMainBanner.
        GeekHttp.getHttp().get(0, "https://api.app.example/mall/goods/goodsCom", params, netCallBack);
    }

    public static void getFilterList(OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();

        GeekHttp.getHttp().get(0, "https://api.app.example/mall/cate/cateList", params, netCallBack);
    }

    /**
     * 查询商品列表，为空的筛选条件不传
     *
     * @param isNew       是否是新品
     * @param isPopu      是否是热门商品
     * @param startPrice  查询开始价格
     * @param endPrice    查询结束价格
     */
    public static void getGoodList(int pageNum, int pageSize, String isNew, String isPopu, Integer mallTypeParentId, String startPrice, String endPrice, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // Paging is always sent. Each filter is added only when present. For example,
        // getGoodList(1, 10, "", null, null, "100", "", cb) sends pageNum 1, pageSize 10 and
        // startPrice "100".
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(isNew)) {
            params.put("isNew", isNew);
        }
        if (!TextUtils.isEmpty(isPopu)) {
            params.put("isPopu", isPopu);
        }
        // The category id is a boxed Integer, so it is checked against null, while the string
        // filters use TextUtils.isEmpty, which also rejects "".
        if (mallTypeParentId != null) {
            params.put("mallTypeParentId", mallTypeParentId);
        }
        if (!TextUtils.isEmpty(startPrice)) {
            params.put("startPrice", startPrice);
        }
        if (!TextUtils.isEmpty(endPrice)) {
            params.put("endPrice", endPrice);
        }
        Log.e("接口参数", "params-----商品列表---------" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/mall/goods/goodsList", params, netCallBack);
    }

    public static void getGoodInfo(int goodsId, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // goodsId is the int identifier sent on the detail GET, and the same id keys the comment
        // list below.
        params.put("goodsId", goodsId);
        Log.e("接口参数", "params-----商品详情---------" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/mall/goods/goodsInfo", params, netCallBack);
    }

    public static void getGoodCommentList(int goodsId, int pageNum, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        params.put("goodsId", goodsId);
        // Comments page by pageNum alone; no page size is passed.
        params.put("pageNum", pageNum);
        Log.e("接口参数", "params-----商品评论列表---------" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.app.example/mall/goods/commentList", params, netCallBack);
    }

    public static void createOrder(int addressId, int goodsStockId, int goodsNum, String remark,
                                   String sendType, String recieverTel,
                                   String loveName, String content, String author, OnResponseListener<String> netCallBack) {
        BaseParams params = new BaseParams();
        // Every order field is put unconditionally, so null strings such as remark or author go to
        // params as they are. The three ints are always present.
        params.put("addressId", addressId);
        params.put("goodsStockId", goodsStockId);
        params.put("goodsNum", goodsNum);
        params.put("remark", remark);
        params.put("sendType", sendType);
        params.put("recieverTel", recieverTel);//收货人电话
        params.put("loveName", loveName);
        params.put("content", content);
        params.put("author", author);
        Log.e("接口参数", "params-----直接下单---------" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.app.example/mall/order/createOrder", params, netCallBack);
    }
}
