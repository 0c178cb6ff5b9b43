/*
 * Sets up an EasyWebview for hybrid pages. onInit turns on hardware layers, applies WebSettings
 * and registers the JS bridge. Page scripts reach native code through prompt(), which onJsPrompt
 * passes to JsBridge, and alert and confirm appear as native dialogs. Requests whose URL ends with
 * one of five library file names are served from assets under websources/. Network images stay
 * blocked until onPageFinished, and the page title is posted through EventMsgManger.
 */
package com.ld.cupidlove.widget.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RealEasyWebview extends EasyWebview {
    private static final String TAG = "RealEasyWebview";

    /**
     * Only the keys are used, as a set of file-name suffixes served from assets; every value is
     * null.
     */
    private static final Map<String, Object> localSourceMap = new HashMap<>();

    static {
        localSourceMap.put("animate.min.css", null);
        localSourceMap.put("jquery-1.11.0.js", null);
        localSourceMap.put("swiper.animate.min.js", null);
        localSourceMap.put("swiper.min.css", null);
        localSourceMap.put("swiper.min.js", null);
    }

    public RealEasyWebview(Context context) {
        super(context);
    }

    public RealEasyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInit() {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setWebCfg();
        addJavaScript();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebCfg() {
        WebSettings webSettings = webView.getSettings();
        // Appends a fixed suffix, so the user agent string carries a marker that pages can check.
        String userAgent = webSettings.getUserAgentString() + ";android/ckjrFund";
        webSettings.setUserAgentString(userAgent);
        // Fixing zoom at 100 percent keeps page text from following the system font size.
        webSettings.setTextZoom(100);
        // Network images are held back so text and scripts load first; onPageFinished lifts this
        // block.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //缓存配置
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存

        if (Build.VERSION.SDK_INT >= 21) {
            //适配5.0不允许http和https混合使用情况
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //加载图片
        if (Build.VERSION.SDK_INT < 19) {
            // Below API 19, automatic image loading is also switched off; onPageFinished turns it
            // back on.
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    private void addJavaScript() {
        // Registers NativeJsImpl under the name nativeJsImpl; prompt messages then reach it
        // through JsBridge.callJava in onJsPrompt.
        JsBridge.register("nativeJsImpl", NativeJsImpl.class);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void loadJSMethos(String methodName) {
        // The argument goes to loadUrl unchanged, so callers must pass a complete loadable string
        // such as a javascript: URL.
        super.loadUrl(methodName);
    }

    @Override
    @Deprecated
    public void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
    }

    /**
     * @param url
     * @param params key-value pairs
     */
    public void postUrl(String url, Map<String, ?> params) {
        // Builds a form-encoded body and calls toString on each value, so values must be non-null.
        // For {a="x y", b=2} the loop gives "&a=x+y&b=2", and replaceFirst drops the leading
        // ampersand to give "a=x+y&b=2". Null or empty params post an empty body, and pair order
        // follows the map's iteration order.
        String paramsStr = "";
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                paramsStr += ("&" + key + "=" + URLEncoder.encode(params.get(key).toString()));
            }
        }
        super.postUrl(url, paramsStr.replaceFirst("&", "").getBytes());
    }

    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.i(TAG, "shouldInterceptRequest: " + url);
        if (!TextUtils.isEmpty(url)) {
            // An asset match replaces the network fetch. If no name matches or the asset cannot be
            // opened, the request falls through to the parent handler.
            WebResourceResponse webResourceResponse = getLocalWebSource(url);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog cannot be cancelled, so the page's alert() stays blocked until OK calls
        // result.confirm(); returning true marks the alert as handled here.
        AppUtils.dialogTip(context, message, context.getString(R.string.ok), (dialog, which) -> {
            result.confirm();
        }, null).setCancelable(false);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog confirmDialog = new AlertDialog.Builder(context).setTitle("提示")
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> result.confirm())
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> result.cancel())
                .create();
        // Because the dialog cannot be cancelled, every exit goes through a button, so the page's
        // confirm() always gets true or false.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            JsBridge.callJava(context, view, message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Confirming in finally releases the page's prompt() call even when the bridge
            // dispatch throws.
            result.confirm();
        }
        return true;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // Releases the image block set in setWebCfg, so the deferred images load once the document
        // is done.
        webView.getSettings().setBlockNetworkImage(false);

        if (!webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }

        // Titles are also posted from onReceivedTitle, so a listener can get the same title twice
        // in one load.
        postTitlteMsg(view.getTitle());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    private WebResourceResponse getLocalWebSource(String url) {
        String sourcename = getLocalResourceName(url);
        if (TextUtils.isEmpty(sourcename)) {
            return null;
        }
        WebResourceResponse webResourceResponse = null;
        InputStream inputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            // The open stream is handed to the WebResourceResponse for the WebView to read. A
            // missing asset throws IOException, which is logged, and null is returned.
            inputStream = assetManager.open("websources/" + sourcename);
            webResourceResponse = new WebResourceResponse(getMimeType(sourcename), "utf-8", inputStream);
            Log.i(TAG, "getLocalWebSource: " + sourcename + " loaded local!!!");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return webResourceResponse;
    }

    private String getLocalResourceName(String url) {
        for (String key : localSourceMap.keySet()) {
            // Matches by suffix: ".../lib/jquery-1.11.0.js" returns "jquery-1.11.0.js", but
            // "swiper.min.js?v=2" matches nothing because of the query string.
            if (url.endsWith(key)) {
                return key;
            }
        }
        return null;
    }

    private String getMimeType(String sourceName) {
        // Every listed name ends in js or css, so it gets one of these two types; any other name
        // gets null.
        if (sourceName.endsWith("js")) {
            return "application/x-javascript";
        }
        if (sourceName.endsWith("css")) {
            return "text/css";
        }
        return null;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        postTitlteMsg(title);
    }

    private void postTitlteMsg(String title) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        EventMsgManger.getInstance().postMsg(null, EventMsgManger.RECIEVE_TITLE, params);
    }

}
