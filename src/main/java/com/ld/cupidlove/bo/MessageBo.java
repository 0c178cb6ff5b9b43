/*
 * Wraps the message and notice endpoints: each static method fills a new HttpParams with the
 * cached login token plus its own keys, logs a short summary, and passes the request and the
 * caller's listener to GeekHttp. The token is read from StringCache on every call rather than
 * held, so each request uses the value cached at that moment; NetResultCallBack and
 * NewResultCallBack overwrite it with an empty string on a 10002 code. Only getMessageHome posts
 * JSON, the rest use GET.
 */
package com.ld.cupidlove.bo;

import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

public class MessageBo {

    //消息统计个数【消息首页】
    public static void getMessageCount(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // The log line names the call only; as in every method here, the token is kept out of it
        // and only noticeId, type or pageNum are logged.
        Log.e("接口参数", "消息统计个数【消息首页】---");
        GeekHttp.getHttp().get(0, "https://api.app.example/message/messageCount", params, listener);
    }


    //主页消息监听数据
    public static void getMessageHome(OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "主页消息监听数据---");
        GeekHttp.getHttp().postJson(0, "https://api.app.example/message/noticeMain", params, listener);
    }

    //标记已读
    public static void redNotice(int noticeId, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // noticeId picks a single notice; getLoveMessageInfo and getSysNoticeInfo send the same
        // keys and differ only in path, /message/ versus /notice/.
        params.put("noticeId", noticeId);
        Log.e("接口参数", "标记已读---noticeId:" + noticeId);
        GeekHttp.getHttp().get(0, "https://api.app.example/message/readMessage", params, listener);
    }

    //表达详情
    public static void getLoveMessageInfo(int noticeId, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("noticeId", noticeId);
        Log.e("接口参数", "表达详情---noticeId:" + noticeId);
        GeekHttp.getHttp().get(0, "https://api.app.example/message/noticeInfo", params, listener);
    }

    //系统通知详情
    public static void getSysNoticeInfo(int noticeId, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("noticeId", noticeId);
        Log.e("接口参数", "系统通知详情---noticeId:" + noticeId);
        GeekHttp.getHttp().get(0, "https://api.app.example/notice/noticeInfo", params, listener);
    }

    //系统消息：无详情, 收到表达列表：有详情
    public static void getMessageList(String type, int pageNum, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("type", type);
        // Only pageNum is sent, with no page size, so the client does not set the page length.
        params.put("pageNum", pageNum);
        Log.e("接口参数", " 系统消息：无详情, 收到表达列表：有详情---type:" + type + ", pageNum:" + pageNum);
        GeekHttp.getHttp().get(0, "https://api.app.example/message/messageList", params, listener);
    }

    //系统公告、丘比特快讯
    public static void getNoticeList(String type, int pageNum, OnResponseListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("type", type);
        params.put("pageNum", pageNum);
        Log.e("接口参数", "系统公告、丘比特快讯---type:" + type + ", pageNum:" + pageNum);
        GeekHttp.getHttp().get(0, "https://api.app.example/notice/noticeList", params, listener);
    }
}
