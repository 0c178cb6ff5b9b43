package com.ld.cupidlove.activity.webview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.AllCommentActivity;
import com.ld.cupidlove.activity.love.DateActivity;
import com.ld.cupidlove.activity.love.LoveMerchantDetailActivity;
import com.ld.cupidlove.activity.love.ScenePlaceDetailActivity;
import com.ld.cupidlove.activity.love.SuccessfulLoveActivity;
import com.ld.cupidlove.activity.love.goods.commemorate.ActActivity;
import com.ld.cupidlove.activity.main.BroadcastActivity;
import com.ld.cupidlove.activity.user.MyAccountActivity;
import com.ld.cupidlove.widget.webview.RealEasyWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web bridge and the screens only a web page opens: a page in the app's web view asks for a
 * screen through a script prompt, as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeJobsTest extends JobBase {

    @Test
    public void pageOpensScreensCopiesAndCloses() throws Exception {
        TitleAutoLoadWebViewActivity page = page();
        WebView web = ((RealEasyWebview) page.findViewById(R.id.webview)).getWebView();
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getUserAgentString().endsWith(";android/ckjrFund"));
        // The guide page is loaded with scripts on and a user agent that ends in the app's own
        // marker, which the page can test for.
        assertEquals("https://h5.app.example/diamondDrill.html", shadowOf(web).getLastLoadedUrl());
        // The page's common scripts and styles come from the app's assets; its own go to the network.
        WebResourceResponse jquery = shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, "https://h5.app.example/js/jquery-1.11.0.js");
        // The type follows the extension: a .js path is served as application/x-javascript and a
        // .css path as text/css.
        assertEquals("application/x-javascript", jquery.getMimeType());
        // The body is the bundled library file, recognised by its header line.
        assertTrue(new String(jquery.getData().readAllBytes(), "UTF-8").contains("jQuery JavaScript Library v1.11.0"));
        assertEquals("text/css", shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, "https://h5.app.example/css/swiper.min.css").getMimeType());
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "https://h5.app.example/app.js"));

        // Keys become extras: "true"/"false" as booleans, position as a number.
        prompt(page, "openActivity?{\"clsPath\":\".activity.love.DateActivity\",\"TITLE\":\"约会\","
                + "\"TYPE\":\"merchant\",\"TITLE_TYPE\":\"2\",\"position\":\"3\",\"isNew\":\"true\"}");
        // clsPath starts with a dot and names a class under the app package, so
        // ".activity.love.DateActivity" resolves to com.ld.cupidlove.activity.love.DateActivity.
        Intent date = next();
        assertEquals(DateActivity.class.getName(), date.getComponent().getClassName());
        assertEquals("merchant", date.getStringExtra("TYPE"));
        assertEquals(3, date.getIntExtra("position", 0));
        assertTrue(date.getBooleanExtra("isNew", false));

        prompt(page, "openActivity?{\"clsPath\":\".activity.NoSuchActivity\"}");
        assertTrue(ShadowToast.showedToast("请升级到最新版本后重试"));
        // A class the app lacks brings the upgrade toast, and the intent taken next has no
        // component, so it names no screen.
        assertNull(next().getComponent());

        prompt(page, "copy?{\"content\":\"邀请码XHYY5\"}");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The content field becomes the first item of the primary clip.
        assertEquals("邀请码XHYY5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The achievement strategy page is one that a page opens.
        prompt(page, "openActivity?{\"clsPath\":\".activity.love.LoveRaidersActivity\"}");
        // The screen asked for holds a plain WebView (web_view), not a RealEasyWebview, and loads
        // the strategy page itself.
        Activity strategy = open(next());
        assertEquals("https://h5.example/achievementStrategy.html",
                shadowOf((WebView) strategy.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A page from another site that the user went on to opens no screen.
        web.loadUrl("https://news.example.org/a.html");
        // prompt() passes the last loaded URL as the page's address, so after loadUrl the call
        // comes from the other site's host.
        prompt(page, "openActivity?{\"clsPath\":\".activity.love.DateActivity\"}");
        assertNull(next());

        prompt(page, "finishPage?{}");
        // finishPage closes the web page's own screen, not one it opened.
        assertTrue(page.isFinishing());
    }

    @Test
    public void datePlacesMerchantAndComments() throws Exception {
        Backend.answer("/v3/type/queryList", "[{\"id\":\"11\",\"name\":\"餐厅\"},{\"id\":\"12\",\"name\":\"影院\"}]");
        Backend.answer("/v3/line/queryList", "[{\"type\":\"merchant\",\"typeId\":\"5\",\"logoName\":\"海底餐厅\","
                + "\"walkNum\":8,\"adress\":\"滨江路1号\"},{\"type\":\"scenery\",\"typeId\":\"6\",\"logoName\":\"情人坡\"}]");
        Backend.answer("/v3/footprint/typeList", "[{\"sendUserNickName\":\"小明\",\"receiveUserNickName\":\"小红\","
                + "\"remark\":\"爱你\",\"createTime\":1700000000000},{\"sendUserNickName\":\"阿强\","
                + "\"receiveUserNickName\":\"阿珍\",\"remark\":\"一生\",\"createTime\":1700000000000}]");
        Backend.answer("/v3/comment/queryList", "[{\"userName\":\"小李\",\"star\":4,\"content\":\"很浪漫\","
                + "\"createTime\":1700000000000},{\"userName\":\"小王\",\"star\":5,\"content\":\"好吃\"}]");
        Backend.answer("/v3/userTrackLine/save", "{}");
        TitleAutoLoadWebViewActivity page = page();
        prompt(page, "openActivity?{\"clsPath\":\".activity.love.DateActivity\",\"TITLE\":\"约会\","
                + "\"TYPE\":\"merchant\",\"TITLE_TYPE\":\"2\"}");
        DateActivity date = open(next());
        RecyclerView places = date.findViewById(R.id.recycler_view);
        assertTrue(until(() -> places.getAdapter().getItemCount() == 2));
        // Places are asked for with the first type's id, "11", before any type is picked.
        assertEquals("11", Backend.requests("/v3/line/queryList").get(0).param("typeId"));
        assertEquals("海底餐厅", rowText(places, 0, R.id.place_name));

        click(places, 0, R.id.add);
        assertTrue(until(() -> Backend.requests("/v3/userTrackLine/save").size() == 1));
        // The add button saves the row's own typeId: row 0's "5".
        assertEquals("5", Backend.requests("/v3/userTrackLine/save").get(0).param("typeId"));

        click(places, 1, R.id.content_layout);
        // Row 1 has type "scenery" and opens the scene detail. Row 0 is "merchant" and opens the
        // merchant detail.
        assertEquals(ScenePlaceDetailActivity.class.getName(), next().getComponent().getClassName());
        click(places, 0, R.id.content_layout);
        LoveMerchantDetailActivity merchant = open(next());
        // The name view shows the first comment's userName.
        assertTrue(until(() -> "小李".equals(((TextView) merchant.findViewById(R.id.name)).getText().toString())));
        assertTrue(textShown(merchant, "很浪漫"));
        // The footprints come in their own answer, which may arrive after the comments.
        assertTrue(until(() -> textShown(merchant, "阿强对阿珍说：一生")));

        merchant.findViewById(R.id.all).performClick();
        AllCommentActivity comments = open(next());
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        // The adapter may still be unset when this screen first shows, so it is checked before its
        // count.
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void broadcastSuccessAndActivityPages() throws Exception {
        Backend.answer("/v3/love/loveMore", "[{\"id\":1,\"sendUserName\":\"小明\"},{\"id\":2,\"sendUserName\":\"小红\"}]");
        TitleAutoLoadWebViewActivity page = page();
        prompt(page, "openActivity?{\"clsPath\":\".activity.main.BroadcastActivity\"}");
        BroadcastActivity broadcast = open(next());
        RecyclerView loves = broadcast.findViewById(R.id.recycler_view);
        assertTrue(until(() -> loves.getAdapter().getItemCount() == 2));
        assertEquals("小红", rowText(loves, 1, R.id.name));

        prompt(page, "openActivity?{\"clsPath\":\".activity.love.SuccessfulLoveActivity\",\"nickName\":\"小红\","
                + "\"amount\":\"52\",\"CONTENT\":\"我爱你\",\"DATA\":\"[{\\\"message\\\":\\\"一生一世\\\"}]\"}");
        Activity success = open(next());
        // The amount "52" is shown with a trailing plus.
        assertTrue(textShown(success, "52+"));
        assertTrue(textShown(success, "我爱你"));
        // DATA is a JSON array sent as a string inside the call's JSON. Its message is shown as
        // its own line.
        assertTrue(textShown(success, "一生一世"));

        // A page opened without a title takes the page's own title (event 7).
        prompt(page, "openActivity?{\"clsPath\":\".activity.love.goods.commemorate.ActActivity\","
                + "\"url\":\"https://h5.app.example/act.html\"}");
        ActActivity act = open(next());
        RealEasyWebview web = act.findViewById(R.id.webview);
        assertEquals("https://h5.app.example/act.html", shadowOf(web.getWebView()).getLastLoadedUrl());
        // The chrome client is given a title as the web view would give it, and the untitled
        // screen then shows it.
        shadowOf(web.getWebView()).getWebChromeClient().onReceivedTitle(web.getWebView(), "七夕活动");
        assertTrue(until(() -> textShown(act, "七夕活动")));
    }

    /** A page in the app's web view: the diamond account's guide, from the Mine tab's "我的账户". */
    private static TitleAutoLoadWebViewActivity page() throws Exception {
        // An empty wallet list lets the account screen load without entries.
        Backend.answer("/wallet/walletList", "[]");
        MyAccountActivity account = open(mineRow(main(), "我的账户"));
        ((ViewGroup) account.findViewById(R.id.title)).getChildAt(2).performClick();
        return open(next());
    }

    /** What the page's script sends: a prompt to the bridge host, on the port its callback waits at. */
    private static void prompt(Activity page, String call) {
        WebView web = ((RealEasyWebview) page.findViewById(R.id.webview)).getWebView();
        // The default value is empty and the result's listener does nothing, so only the bridge's
        // side effects can be checked.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(),
                "jsbridge://nativeJsImpl:4123/" + call, "", new JsPromptResult(result -> { }));
    }

    /**
     * Rows exist only after a measure and layout pass. Without one,
     * findViewHolderForAdapterPosition returns null and the next line throws.
     */
    private static View row(RecyclerView list, int position) {
        // A 1080 by 4000 exact size is tall enough to bind the two rows these lists get.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /**
     * Walks every view breadth first from the window's decor view, with no check of visibility. It
     * returns true on the first TextView whose whole text equals the given one, so a text that is
     * only part of a view's text is not found.
     */
    private static boolean textShown(Activity activity, String text) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return false;
    }
}
