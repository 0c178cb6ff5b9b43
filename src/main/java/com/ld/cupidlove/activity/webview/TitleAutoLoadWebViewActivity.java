package com.ld.cupidlove.activity.webview;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.webview.RealEasyWebview;
import com.alranex.android.geek.view.FindViewById;

/**
 * A web page under a title bar, opened by WebUtils.loadTitleWeb with the extras "url" and
 * "TITLE". Without a TITLE the bar takes the page's own title as it loads.
 */
public class TitleAutoLoadWebViewActivity extends NewBaseActivity {

    @FindViewById(id = R.id.titleBar)
    private TitleBar titleBar;
    @FindViewById(id = R.id.webview)
    private RealEasyWebview webview;

    private String titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_web;
    }

    @Override
    public void initView() {
        // May be null; the bar then stays blank until the page's own title arrives.
        titleName = getIntent().getStringExtra("TITLE");
        titleBar.setTitleName(titleName);
    }

    @Override
    public void initData() {
        // Loaded in initData, after initView has read the title.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * Event 7 is the title RealEasyWebview reads from the loaded page, under "title".
     */
    @Override
    public void onGetEventBusData(EventBean eventBean) {
        ContentValues values = eventBean.getValues();
        // A TITLE given by the caller always wins; page titles are only used when none was passed.
        if (values.getAsInteger("type") == EventMsgManger.RECIEVE_TITLE && TextUtils.isEmpty(titleName)) {
            titleBar.setTitleName(values.getAsString("title"));
        }
    }

    /**
     * Back goes back through the pages visited before it closes the screen.
     */
    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        if (webview.canGoback()) {
            webview.goBack();
            return true;
        }
        return super.onKeyBack(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own teardown runs.
        webview.destory();
        super.onDestroy();
    }
}
