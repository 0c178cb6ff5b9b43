/*
 * Shows one web page in two RealEasyWebview views at once, and lets the user save an image of the
 * sl_parent scroll view to storage. initView reads the URL, title and optional parameter map from
 * the launching intent's extras and sends the same request to both views. It posts the map when it
 * is non-empty and does a plain load otherwise. The back key and onDestroy handle both views the
 * same way: back steps each view through its own history or finishes, and destroy detaches, stops
 * and tears down each one. TITLE, URL and PARAMS_MAP are the extra keys callers must use.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.webview.RealEasyWebview;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class ActActivity extends NewBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.act_left_back)
    TextView actLeftBack;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.act_seave)
    TextView actSeave;
    @BindView(R.id.webview)
    RealEasyWebview webview;
    @BindView(R.id.sl_pass)
    ScrollView slPass;
    @BindView(R.id.webview2)
    RealEasyWebview webview2;
    @BindView(R.id.ll_parent_top)
    LinearLayout llParentTop;
    @BindView(R.id.sl_parent)
    ScrollView sl_parent;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Title from the extras; when it is non-empty, onGetEventBusData leaves titleBar untouched.
     */
    private String titleName;

    @Override
    public void initView() {
        Log.e("TAG","我是------");
        String url;

        // With no extras, nothing is loaded and the title is not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL);
            titleName = bundle.getString(TITLE);
            if (!TextUtils.isEmpty(titleName)) actTitle.setText(titleName);
            // Unchecked cast: an extra of a non-Map type stored under PARAMS_MAP fails here with
            // ClassCastException.
            Map<String, String> paramsMap = (Map<String, String>) bundle.getSerializable(PARAMS_MAP);
            if (url != null) {
                // An empty map is treated like no map, so the page is fetched with loadUrl rather
                // than posted with no parameters.
                if (paramsMap != null && paramsMap.size() > 0) {
                    webview.postUrl(url, paramsMap);
                    webview2.postUrl(url, paramsMap);
                } else {
                    webview.loadUrl(url);
                    webview2.loadUrl(url);
                }
            }
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        DecorViewUtil.setStatusBarLightMode(this);
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        // Only events whose ContentValues carry a handled type are acted on; any other type falls
        // through the switch.
        ContentValues value = eventBean.getValues();
        if (value == null) return;
        int type;
        type = value.getAsInteger("type");
        switch (type) {
            // Type 7 carries a page title in "title". It replaces the title bar text only when the
            // launch extras gave no title.
            case 7: {
                if (TextUtils.isEmpty(titleName)) {
                    String name =value.getAsString("title");
                    titleBar.setTitleName(name);
                }
                break;
            }
        }
    }


    @Override
    public void initData() {
        // The save action is attached here rather than in onViewClicked, whose act_seave branch is
        // empty.
        ClickUtils.viewClick(actSeave,ignored -> {
            savePicture();});
    }

    private void savePicture() {
        // The picture is named with the current epoch milliseconds as a decimal string. If saving
        // fails, no message is shown.
        Bitmap bitmap = getShareFinalBitmap();
        if (FileUtil.savePicture(mContext, bitmap, System.currentTimeMillis()+"")){
            showToast("保存成功");
        }
    }

    private Bitmap getShareFinalBitmap() {
       // The capture is of the sl_parent scroll view, so the image holds whatever that view
       // contains.
       return ScreenShotUtils.getBitmapByView(sl_parent);
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        exit();
        return true;
    }

    /**
     * The two checks are independent. A single press can step one view back while the other view's
     * empty history calls finish().
     */
    private void exit() {
        if (webview.canGoback()) {
            webview.goBack();
        } else {
            finish();
        }
        if (webview2.canGoback()) {
            webview2.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Each view is detached from its parent, has loading stopped, JavaScript turned off and
        // history cleared, and is then destroyed. A Throwable from destory() is only printed, so
        // the second view is still torn down.
        super.onDestroy();
        if (webview != null) {
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.getWebView().stopLoading();
            webview.getWebView().getSettings().setJavaScriptEnabled(false);
            webview.getWebView().clearHistory();
            webview.removeAllViews();
            try {
                webview.destory();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        if (webview2 != null) {
            ViewParent parent = webview2.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview2);
            }
            webview2.getWebView().stopLoading();
            webview2.getWebView().getSettings().setJavaScriptEnabled(false);
            webview2.getWebView().clearHistory();
            webview2.removeAllViews();
            try {
                webview2.destory();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMShareAPI share SDK so its share flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through ActActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.act_left_back, R.id.act_title, R.id.act_seave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_left_back:
                finish();
                break;
            case R.id.act_title:
                break;
            case R.id.act_seave:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act;
    }

    /**
     * Keys read in initView; values must be stored under exactly these strings.
     */
    public static final String TITLE = "TITLE";
    public static final String URL = "url";
    public static final String PARAMS_MAP = "paramsMap";

}
