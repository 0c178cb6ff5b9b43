package com.ld.cupidlove.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ld.cupidlove.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeJsImpl {

    /**
     * 打开包内的Activity
     * @param context
     * @param param 跳转参数json
     * 例：ld://app/openActivity?{"clsPath":"/view/LoginActivity"}
     */
    @Deprecated
    public static void openActivity(Context context, WebView webview, String param, BridgeCallback callback) {
        try {
            // Only the app's own pages, on its hosts under .example, may open its screens.
            if (!Uri.parse(webview.getUrl()).getHost().endsWith(".example")) {
                return;
            }
            JSONObject json = new JSONObject(param);
            JsMethosManager.getInstance().openActivity(context, json);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 结束当前页面
     * @param context
     * @param webview
     * @param param
     * @param callback
     */
    @Deprecated
    public static void finishPage(Context context, WebView webview, String param, BridgeCallback callback){
        try {
            ((Activity)context).finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 复制文本内容到剪贴板
     * @param context
     * @param webView
     * @param param
     * @param callback
     * 例：ld://native/copy?{"content":"邀请码XHYY5村"}
     */
    @Deprecated
    public void copy(final Context context, WebView webView, String param, BridgeCallback callback) {
        try {
            JSONObject json = new JSONObject(param);
            String content = json.optString("content");
            AppUtils.copy(context, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
