/*
 * Sends three withdrawal requests through the shared GeekHttp client and hands each response to
 * the caller's OnResponseListener. Each static method builds a new HttpParams, adds the login
 * token read from StringCache under "token", adds its own fields and fires the request with the
 * same leading argument 0. Nothing is kept between calls, and the code does not enforce that
 * checkTocash runs before addCash.
 */
package com.ld.cupidlove.bo;

import android.util.Log;

import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class WalletBo {

    //提币前置校验
    public static void checkTocash(OnResponseListener listener) {
        // The token is read from StringCache on each call rather than held here, so a token saved
        // or replaced later is used by the next request.
        com.alranex.android.geek.http.HttpParams params = new com.alranex.android.geek.http.HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "提币前置校验");
        GeekHttp.getHttp().get(0, "https://api.lovetree.example/cash/checkTocash", params, listener);
    }

    //申请提币
    public static void addCash(String address, String amount, String payPwd, OnResponseListener listener) {
        com.alranex.android.geek.http.HttpParams params = new com.alranex.android.geek.http.HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("address", address);
        params.put("amount", amount);
        params.put("payPwd", payPwd);
        Log.e("接口参数", "申请提币");
        // This is the only one of the three requests sent through postJson instead of get.
        GeekHttp.getHttp().postJson(0, "https://api.lovetree.example/cash/addCash", params, listener);
    }

    //提币记录
    public static void getTocashList(int pageNum, OnResponseListener listener) {
        com.alranex.android.geek.http.HttpParams params = new com.alranex.android.geek.http.HttpParams();
        params.put("token", StringCache.get("token"));
        // pageNum is passed through unchecked, so the caller sets the paging.
        params.put("pageNum", pageNum);
        GeekHttp.getHttp().get(0, "https://api.lovetree.example/cash/tocashList", params, listener);
    }
}
