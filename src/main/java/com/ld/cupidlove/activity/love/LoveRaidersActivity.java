/*
 * Loads a fixed achievement-strategy web page into a WebView, after giving the status bar a white
 * colour with dark icons on Android 5.0 and later.
 */
package com.ld.cupidlove.activity.love;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.view.FindViewById;

/**
 * 成就攻略
 */
public class LoveRaidersActivity extends BaseActivity {

    @FindViewById(id = R.id.web_view)
    private WebView webView;
    /**
     * Read only once in onCreate; changing it afterwards does not reload the page.
     */
    String url = "https://h5.example/achievementStrategy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiders_love);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        webView.loadUrl(url);
    }
}
