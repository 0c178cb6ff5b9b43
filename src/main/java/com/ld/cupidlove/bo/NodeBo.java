/*
 * Static helpers that send node, merchant, supplier and sub-wallet requests to the shop API and
 * return nothing; each caller's listener receives the response. Every method follows the same
 * steps: build a fresh HttpParams, put the cached token first, add its own fields, log the
 * parameters through maskToken, then hand the request to GeekHttp along with the listener. The
 * token is read from StringCache on every call, so a token stored between two calls is used by the
 * next request. Most endpoints go through postJson, while merchant, supplier and sub-wallet list
 * and info lookups go through get.
 */
package com.ld.cupidlove.bo;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

// 节点管理
public class NodeBo {

    // 参数转为 JSON 用于日志，其中的 token 以 *** 代替
    private static String maskToken(HttpParams params) {
        // Serializes the whole parameter object with a new Gson on each call, so the token appears
        // in this JSON as a plain string value.
        String json = new Gson().toJson(params);
        // Reads the token again from the same cache key the caller used, so within one call it
        // matches the value already in the parameters.
        String token = StringCache.get("token");
        // An empty or null token skips the replace, because String.replace with an empty target
        // would insert *** between every character. Otherwise every occurrence is masked, e.g.
        // token abc123 turns "token":"abc123" into "token":"***".
        return TextUtils.isEmpty(token) ? json : json.replace(token, "***");
    }

    // 统计我邀请的人数、已开通节点的人数、成为节点的人数
    public static void getNodeStatistics(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        // Every method in this class sends the token as an ordinary parameter, put before any
        // other field.
        params.put("token", StringCache.get("token"));
        // Only the masked JSON is logged, never the raw params; the Chinese label identifies the
        // endpoint in the log.
        Log.e("接口参数", "统计我邀请的人数、已开通节点的人数、成为节点的人数---" + maskToken(params));
        // The leading 0 and the listener are passed through unchanged, as in every method here;
        // the response reaches the caller only through the listener.
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userNodeApply/statisticsV2", params, listener);
    }

    // 我的节点-邀请列表
    public static void getNodeApplyList(String content, String type, int pageSize, int pageNum, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // content and type are put exactly as given, with no empty check, unlike the optional pic
        // handling in OrderBo.
        params.put("content", content);
        params.put("type", type);
        // pageSize comes before pageNum in this signature; queryInvitationList takes them in the
        // opposite order. Neither is bounds-checked, so zero or negative values reach the server
        // unchanged.
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        Log.e("接口参数", "我的节点-邀请列表---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userNodeApply/listV2", params, listener);
    }

    // 添加节点备注
    public static void updateRemark(int userId, String remark, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // userId is sent as an int.
        params.put("userId", userId);
        params.put("remark", remark);
        Log.e("接口参数", "添加节点备注---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userNodeApply/updateRemark", params, listener);
    }

    // 节点列表
    public static void getNodeList(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "节点列表---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/node/list", params, listener);
    }

    // 提币规则说明
    public static void getRaiseInfo(String type, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("type", type);
        Log.e("接口参数", "提币规则说明---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/wallet/raiseInfo", params, listener);
    }

    // 节点升级
    public static void nodeUpgrade(int nodeId, String code, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // nodeId and code are put without validation, so any checks on the upgrade code are left
        // to the server.
        params.put("nodeId", nodeId);
        params.put("code", code);
        Log.e("接口参数", "节点升级---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userNodeApply/nodeUpgrade", params, listener);
    }

    // 检测用户是否是节点用户
    public static void checkNode(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "检测用户是否是节点用户---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userNode/check", params, listener);
    }

    // 给直推用户开通节点权限
    public static void openNodeForMyTeam(int userId, String isSendSms, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("userId", userId);
        // isSendSms is a String rather than a boolean, so the caller must pass the exact text the
        // server expects.
        params.put("isSendSms", isSendSms);
        Log.e("接口参数", "给直推用户开通节点权限---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userNodeApply/nodeAuthority", params, listener);
    }

    // 申请成为商家
    public static void applyMerchant(String shopName, String contactName, String cityName, String mobileNo, String mobileCode, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // Uses the same five fields as applyFactory and getFactoryApply; only the endpoint
        // differs, so a field rename has to be made in all three places.
        params.put("shopName", shopName);
        params.put("contactName", contactName);
        params.put("cityName", cityName);
        params.put("mobileNo", mobileNo);
        params.put("mobileCode", mobileCode);
        Log.e("接口参数", "申请成为商家---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/merchant/applyMerchant", params, listener);
    }

    // 商家列表
    public static void getMerchantList(int pageNum, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // Paging sends only pageNum, with no pageSize.
        params.put("pageNum", pageNum);
        Log.e("接口参数", "商家列表---" + maskToken(params));
        // Sent with get rather than postJson, like the other merchant and supplier list and detail
        // lookups.
        GeekHttp.getHttp().get(0, "https://api.shop.example/merchant/merchantList", params, listener);
    }

    // 厂商列表
    public static void getFactoryList(int pageNum, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("pageNum", pageNum);
        Log.e("接口参数", "厂商列表---" + maskToken(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/supply/supplyList", params, listener);
    }

    // 申请成为厂商
    public static void applyFactory(String shopName, String contactName, String cityName, String mobileNo, String mobileCode, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("shopName", shopName);
        params.put("contactName", contactName);
        params.put("cityName", cityName);
        params.put("mobileNo", mobileNo);
        params.put("mobileCode", mobileCode);
        Log.e("接口参数", "申请成为厂商---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/supply/applySupply", params, listener);
    }

    // 自己的商户详情（申请）
    public static void getMerchantInfo(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "自己的商户详情（申请）---" + maskToken(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/merchant/myselfInfo", params, listener);
    }

    // 接受商家邀请进行再次确认
    public static void getMerchantApply(String shopName, String city, String name, String mobileNo, String mobileCode, int userBusinessId, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("shopName", shopName);
        // Uses the keys city and name where applyMerchant uses cityName and contactName, and adds
        // userBusinessId, so this form cannot reuse applyMerchant's parameters.
        params.put("city", city);
        params.put("name", name);
        params.put("mobileNo", mobileNo);
        params.put("mobileCode", mobileCode);
        params.put("userBusinessId", userBusinessId);
        Log.e("接口参数", "接受商家邀请进行再次确认---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/merchant/applyConfirmMerchant", params, listener);
    }

    // 自己的厂商详情（申请）
    public static void getFactoryInfo(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "自己的商户详情（申请）---" + maskToken(params));
        // Same token-only request as getMerchantInfo, but sent to the supply endpoint.
        GeekHttp.getHttp().get(0, "https://api.shop.example/supply/myselfInfo", params, listener);
    }

    // 自己接受厂家邀请进行再次确认
    public static void getFactoryApply(String shopName, String contactName, String cityName, String mobileNo, String mobileCode, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("shopName", shopName);
        params.put("contactName", contactName);
        params.put("cityName", cityName);
        params.put("mobileNo", mobileNo);
        params.put("mobileCode", mobileCode);
        Log.e("接口参数", "自己接受厂家邀请进行再次确认---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/supply/applyConfirmSupply", params, listener);
    }

    // 子账户转币
    public static void takeSonWallet(String type, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // type is the only field besides the token. This request goes through get even though it
        // moves funds.
        params.put("type", type);
        Log.e("接口参数", "子账户转币---" + maskToken(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/wallet/takeSonWallet", params, listener);
    }

    // 子账户资金明细
    public static void getSonWalletList(int pageNum, String type, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // Carries both a page number and a wallet type, while getBusWalletList pages without a
        // type.
        params.put("pageNum", pageNum);
        params.put("type", type);
        Log.e("接口参数", "子账户资金明细---" + maskToken(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/wallet/sonWalletList", params, listener);
    }

    // 子账户商家业务记录
    public static void getBusWalletList(int pageNum, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("pageNum", pageNum);
        Log.e("接口参数", "子账户商家业务记录---" + maskToken(params));
        GeekHttp.getHttp().get(0, "https://api.shop.example/wallet/busWalletList", params, listener);
    }

    // 子钱包信息
    public static void getSonWalletInfo(String type, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("type", type);
        Log.e("接口参数", "子钱包信息---" + maskToken(params));
        // Unlike the other sub-wallet calls, this one posts JSON to the userProfitWallet path.
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/userProfitWallet/info", params, listener);
    }

    // 节点-邀请奖励明细列表
    public static void queryInvitationList(int pageNum, int pageSize, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // pageNum is put before pageSize here, matching this method's argument order.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Log.e("接口参数", "节点-邀请奖励明细列表---" + maskToken(params));
        GeekHttp.getHttp().postJson(0, "https://api.shop.example/node/queryInvitationList", params, listener);
    }

}
