/*
 * Static helpers for the mall's order, refund, reason-list and logistics endpoints. Each method
 * builds a new BaseParams, adds only its own fields, logs the Gson JSON of the whole object and
 * passes it to GeekHttp together with the listener, which receives the response. No state is kept
 * between calls. No token is put in this class, and the log line is written without any masking,
 * so every entry BaseParams holds appears in the log as is.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.http.GeekHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

// 订单接口
public class OrderBo {

    // 订单列表
    public static void getOrderList(String status, int pageNum, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("status", status);
        params.put("pageNum", pageNum);
        // Logs the full Gson JSON of params without the token masking that NodeBo applies.
        Log.e("接口参数", "订单列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/order/orderList", params, listener);
    }

    // 订单支付
    public static void payOrder(Context context, String orderNo, String payType, String sceneType, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderNo", orderNo);
        params.put("payType", payType);
        params.put("sceneType", sceneType);
        Log.e("接口参数", "订单支付---" + new Gson().toJson(params));
        // This is the only call in this class that passes a Context to get; the other methods use
        // the overload without one.
        GeekHttp.getHttp().get(context, 0, "https://api.shop.example/mall/order/payOrder", params, listener);
    }

    // 订单详情
    public static void getOrderDetail(String orderId, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderId", orderId);
        Log.e("接口参数", "订单详情---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/order/orderInfo", params, listener);
    }

    // 订单收货
    public static void harvestOrder(String orderId, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderId", orderId);
        Log.e("接口参数", "订单收货---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/order/harvestOrder", params, listener);
    }

    // 订单评论
    public static void commentOrder(int orderDetailId, int grade, String content, String pic, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderDetailId", orderDetailId);
        params.put("grade", grade);
        params.put("content", content);
        // pic is sent only when it is non-null and non-empty, e.g. "" leaves the key out entirely,
        // while grade and content are always sent.
        if (!TextUtils.isEmpty(pic)) {
            params.put("pic", pic);
        }
        Log.e("接口参数", "订单评论---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/mall/order/commentOrder", params, listener);
    }

    // 订单退款退货
    public static void refuseOrder(int orderDetailsId, String refuseType, String refuseReason, String refuseReasonRemark, String refuseReasonPic, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        // The key here is orderDetailsId, plural, while commentOrder sends orderDetailId; each
        // endpoint's key must be kept exactly as written.
        params.put("orderDetailsId", orderDetailsId);
        params.put("refuseType", refuseType);
        params.put("refuseReason", refuseReason);
        params.put("refuseReasonRemark", refuseReasonRemark);
        // All refund fields are put unconditionally, so an empty picture string is still sent,
        // unlike commentOrder.
        params.put("refuseReasonPic", refuseReasonPic);
        Log.e("接口参数", "订单退款退货---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/mall/refundOrder/refundOrder", params, listener);
    }

    // 子订单退款详情
    public static void getOrderRefundDetail(int orderDetailsId, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderDetailsId", orderDetailsId);
        Log.e("接口参数", "子订单退款详情---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/refundOrder/orderRefuseInfo", params, listener);
    }

    // 取消/关闭/删除订单
    public static void cancelOrder(String orderId, String state, String reason, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderId", orderId);
        // One endpoint covers all the actions named above; besides orderId, only state and reason
        // vary, and reason is sent even when empty.
        params.put("state", state);
        params.put("reason", reason);
        Log.e("接口参数", "关闭/删除订单---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/order/cancelOrder", params, listener);
    }

    // 取消理由列表
    public static void getCancelOrderList(OnResponseListener listener) {
        BaseParams params = new BaseParams();
        // Adds no fields, so the request carries only what BaseParams holds by itself.
        Log.e("接口参数", "取消理由列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/reason/cancelList", params, listener);
    }

    // 退款退货理由列表
    public static void getRefuseReasonList(String type, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        // type is the only filter this method sends for the refund reason list.
        params.put("type", type);
        Log.e("接口参数", "退款退货理由列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/reason/refundList", params, listener);
    }

    // 物流信息
    public static void getLogisticsList(String orderId, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderId", orderId);
        Log.e("接口参数", "查看物流信息---" + new Gson().toJson(params));
        // Posts JSON to a v3 path, unlike the other order lookups, which use get on mall paths.
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/v3/logistics/logisticsInfo", params, listener);
    }

    // 子退款物流录入
    public static void refundLogistics(int orderDetailsId, String logisticsCompany, String logisticsNo, String logisticsTel, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        // Keyed by the same orderDetailsId that refuseOrder uses, so the logistics details attach
        // to that sub-order's refund.
        params.put("orderDetailsId", orderDetailsId);
        params.put("logisticsCompany", logisticsCompany);
        params.put("logisticsNo", logisticsNo);
        params.put("logisticsTel", logisticsTel);
        Log.e("接口参数", "子退款物流录入---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/mall/refundOrder/refundLogistics", params, listener);
    }

    // 子订单撤销退款退货
    public static void cancelRefundApply(int orderDetailsId, OnResponseListener listener) {
        BaseParams params = new BaseParams();
        params.put("orderDetailsId", orderDetailsId);
        Log.e("接口参数", "子订单撤销退款退货---" + new Gson().toJson(params));
        // Revocation is sent with get and only the sub-order id.
        GeekHttp.getHttp().get(0, "https://api.shop.example/mall/refundOrder/revokeRefund", params, listener);
    }

}
