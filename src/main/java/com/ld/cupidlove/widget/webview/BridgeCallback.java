/*
 * Sends one result back to the page by loading a javascript: URL that calls onAndroidFinish with
 * the request port and the escaped result.
 */
package com.ld.cupidlove.widget.webview;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class BridgeCallback {
    //占位符%s两种格式。%s('xxx'),要对格式进行严格约束：必须要有前后单引号或双引号，不能多参数写在里面，必须是一个参数。防止意外发生
    private final String CALLBACK_JS_MODEL = "javascript:onAndroidFinish('%s', '%s');";
    private int port; //回调端口
    private WeakReference<WebView> webViewRef; //这里使用弱引用，防止有引用还在等待回调，单已经关闭了页面导致异常

    /**
     * Package-private; created with the port parsed from the request URI.
     */
    BridgeCallback(int port, WebView webView) {
        this.port = port;
        webViewRef = new WeakReference<>(webView);
    }

    //javascript:onAndroidFinish('4123', 'JsonObject');
    public void callBack(String result) {
        // Example: port 4123 and result it's gives javascript:onAndroidFinish('4123', 'it\'s'); a
        // null result is formatted as 'null'.
        String url = String.format(CALLBACK_JS_MODEL, port, escapeJs(result));
        // If the WebView has been collected, the result is dropped silently.
        if (webViewRef != null && webViewRef.get() != null) {
            webViewRef.get().loadUrl(url);
        }
    }

    // 转义后放入单引号字符串字面量，避免破坏脚本
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
