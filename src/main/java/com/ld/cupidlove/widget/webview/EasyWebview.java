package com.ld.cupidlove.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A frame holding one WebView whose page and script events come to overridable methods of this
 * class, so a subclass handles them in one place. A subclass sets the WebView up in onInit().
 */
public abstract class EasyWebview extends FrameLayout {

    protected Context context;
    protected WebView webView;

    public EasyWebview(Context context) {
        this(context, null);
    }

    public EasyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only these three page events and the four chrome events below reach the overridable
        // methods; all others keep the default clients' behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return EasyWebview.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return EasyWebview.this.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                EasyWebview.this.onPageFinished(view, url);
            }
        });
        // A client set again in onInit replaces this one, and the matching methods below stop
        // being called.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return EasyWebview.this.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return EasyWebview.this.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return EasyWebview.this.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                EasyWebview.this.onReceivedTitle(view, title);
            }
        });
        // onInit runs inside this constructor, before the subclass's field initializers and
        // constructor body. Subclass fields are still default there, and a value it stores in a
        // field that has an initializer is overwritten afterwards.
        onInit();
    }

    /**
     * Sets up the WebView: settings, script bridges. Called once from the constructor.
     */
    public abstract void onInit();

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void postUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }

    public boolean canGoback() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Frees the WebView; the view cannot be used afterwards.
     */
    public void destory() {
        webView.destroy();
    }

    /**
     * false lets the WebView load the link itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * null lets the WebView load the resource from the network.
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public void onPageFinished(WebView view, String url) {

    }

    public void onReceivedTitle(WebView view, String title) {

    }

    /**
     * false leaves the script dialogs to the WebView's defaults.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // An override that returns true takes over the dialog: it must then call confirm or cancel
        // on result, or the page's script keeps waiting.
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }
}
