package com.ld.cupidlove.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.TwoCodeActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockInputNameActivity;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.activity.artical.ArticalDetailActivity;
import com.ld.cupidlove.activity.love.game.GameMainActivity;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.route.RecommendRouteDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.activity.shop.ShopMainActivity;
import com.ld.cupidlove.activity.webview.TitleAutoLoadWebViewActivity;
import com.ld.cupidlove.activity.love.dynamic.DynamicDetailActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.adapter.Main_FirstPageAdapter;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first page and community jobs: the love-hall feed and its
 * banner, witnessing, blessing, reporting and sharing posts, the QR scan, the leaderboards, the header menu
 * and the articles with their read reward, each from the tab of the logged-in main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class FirstPageJobsTest extends JobBase {

    /**
     * The love hall: its header count, paging, refreshing and the screen each row kind opens.
     */
    @Test
    public void browseLoveHall() throws Exception {
        // Shown in the hall header as "在爱情大厅520人见证真爱".
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"show_love_num\",\"sysValue\":\"520\"}]");
        Backend.answer("/v4/banner/bannerList", "[{\"coverPic\":\"http://img.example/b1.png\",\"type\":\"3\",\"jump\":\"7\"},"
                + "{\"coverPic\":\"http://img.example/b2.png\",\"type\":\"5\",\"jump\":\"8\"}]");
        Backend.answer("/v4/love/loveHall", hall(10, 1));
        // The config comes back while the main screen starts; in this host it can come before the first
        // page is laid out and listening, so the screen is opened again until the page heard it.
        MainActivity opened = main();
        // At most five more openings. The assert below fails if none of them heard the config.
        for (int i = 0; i < 5 && !until(shows(opened, "在爱情大厅520人见证真爱")); i++) {
            opened = main();
        }
        MainActivity main = opened;
        RecyclerView list = list(main);
        assertTrue(texts(list).contains("在爱情大厅520人见证真爱"));
        assertTrue(until(() -> texts(list).contains("小明1")));
        // Pages count from 0, and each page holds 10 rows.
        assertEquals("0", Backend.requests("/v4/love/loveHall").get(0).param("pageNum"));
        assertEquals("10", Backend.requests("/v4/love/loveHall").get(0).param("pageSize"));
        // The banner takes the height its picture is shown at (the stand-in's pictures are square).
        View banner = main.findViewById(R.id.banner);
        assertTrue(until(() -> banner.getLayoutParams().height == main.findViewById(R.id.banner_image).getLayoutParams().height));

        // Load more asks for page 1 and appends it; pulling down asks for page 0 again and replaces the list.
        MyRefreshLayout refresh = main.findViewById(R.id.refreshView);
        Backend.answer("/v4/love/loveHall", hall(2, 11));
        // The number of requests so far, so that get(sent) is exactly the load-more request.
        int sent = Backend.requests("/v4/love/loveHall").size();
        refresh.autoLoadMore();
        assertTrue(until(() -> Backend.requests("/v4/love/loveHall").size() == sent + 1));
        assertEquals("1", Backend.requests("/v4/love/loveHall").get(sent).param("pageNum"));
        Main_FirstPageAdapter adapter = (Main_FirstPageAdapter) list.getAdapter();
        // The first page's 10 rows plus the 2 appended give 12.
        assertTrue(until(() -> adapter.getData().size() == 12));
        Backend.answer("/v4/love/loveHall", hall(3, 21));
        refresh.autoRefresh();
        assertTrue(until(() -> adapter.getData().size() == 3));
        // sent + 1 is the refresh request, which goes back to page 0.
        assertEquals("0", Backend.requests("/v4/love/loveHall").get(sent + 1).param("pageNum"));
        // hall(3, 21) gives rows 21 to 23, and a refresh shows them alone.
        assertEquals("小明21", adapter.getData().get(0).getSendUserName());

        // A row opens the screen its table type names.
        String[][] opens = {{ExpressLoveDetailActivity.class.getName(), null}, {DynamicDetailActivity.class.getName(), "2"},
                {DynamicDetailActivity.class.getName(), "5"}};
        // Rows 21, 22 and 23 are a record, a lock and a boat. The lock opens with itemType 2 and
        // the boat with itemType 5.
        for (int i = 0; i < 3; i++) {
            // Adapter positions count the header rows, so the header count is added.
            list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.performClick();
            Intent started = next();
            assertEquals(opens[i][0], started.getComponent().getClassName());
            assertEquals(String.valueOf(21 + i), started.getStringExtra("loveArticleId"));
            // For the record the expected value is null, which makes both sides null, so its
            // itemType is not checked.
            assertEquals(opens[i][1], opens[i][1] == null ? null : String.valueOf(started.getIntExtra("itemType", 0)));
        }
    }

    @Test
    public void openBanners() throws Exception {
        String[][] banners = {{"1", "www.lovelink.example/a"}, {"2", "act/1.html"}, {"1", "https://h5.example/p"}, {"3", "7"},
                {"4", "5"}, {"4", "6"}, {"5", "8"}, {"3", ""}};
        StringBuilder list = new StringBuilder("[");
        for (String[] banner : banners) {
            // A comma goes before every entry but the first.
            list.append(list.length() > 1 ? "," : "").append("{\"coverPic\":\"http://img.example/b.png\",\"type\":\"")
                    .append(banner[0]).append("\",\"jump\":\"").append(banner[1]).append("\"}");
        }
        Backend.answer("/v4/banner/bannerList", list.append("]").toString());
        MainActivity main = main();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banners are only tapped once all eight pages are in the adapter.
        assertTrue(until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == banners.length));
        String[][] opens = {{TitleAutoLoadWebViewActivity.class.getName(), "url", "http://www.lovelink.example/a"},
                {TitleAutoLoadWebViewActivity.class.getName(), "url", "https://h5.lovelink.example/act/1.html"},
                {TitleAutoLoadWebViewActivity.class.getName(), "url", "https://h5.example/p"},
                {ArticalDetailActivity.class.getName(), "loveArticleId", "7"},
                {MerchantDetailActivity.class.getName(), "pointId", "5"},
                {ScenicDetailActivity.class.getName(), "pointId", "6"},
                {RecommendRouteDetailActivity.class.getName(), "ID", "8"}};
        // Indexed by i - 4, because the type-4 banners are at positions 4 and 5.
        String[] kinds = {"MERCHANT", "SCENIC"};
        for (int i = 0; i < banners.length; i++) {
            if ("4".equals(banners[i][0])) {
                // The point lookup's pointType decides between the merchant and scenic screens, so
                // it is answered just before each tap.
                Backend.answer("/v4/lovemap/points", "{\"pointType\":\"" + kinds[i - 4] + "\"}");
            }
            clickBanner(pager, i);
            // opens has seven entries, so this is the eighth banner, the one with an empty jump.
            if (i == opens.length) {
                // A banner with no jump value is not clickable.
                idle();
                assertNull(next());
                break;
            }
            String[] open = opens[i];
            // A start can follow a request, as it does for type 4, so the test waits for it.
            assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            Intent started = next();
            assertEquals(open[0], started.getComponent().getClassName());
            assertEquals(open[2], started.getStringExtra(open[1]));
        }
        // One point lookup per type-4 banner. The second asks for point 6.
        assertEquals(2, Backend.requests("/v4/lovemap/points").size());
        assertEquals("6", Backend.requests("/v4/lovemap/points").get(1).param("loveMapPointId"));
    }

    @Test
    public void leaderboards() throws Exception {
        // Four rows per board. Witness rows carry a number, while charm and love rows carry an
        // amount.
        Backend.answer("/v3/rank/topWitness", rank("number", "9"));
        Backend.answer("/v3/rank/topCharm", rank("amount", "12.5"));
        Backend.answer("/v3/rank/topLove", rank("amount", "30"));
        MainActivity main = main();
        menu(main, 2);
        LeaderBoardActivity board = open(next());
        View content = board.findViewById(R.id.content_layout);
        assertTrue(until(() -> texts(content).contains("甲4")));
        assertTrue(texts(board.findViewById(R.id.first_view)).contains("9人见证"));
        // The content list starts at the fourth entry, numbered with two digits as "04".
        assertEquals("04", ((TextView) ((ViewGroup) content).getChildAt(0).findViewById(R.id.serial)).getText().toString());
        ((RadioButton) board.findViewById(R.id.charm)).setChecked(true);
        // Checked without waiting, so the charm and love boards must already be loaded when the
        // witness board shows.
        assertTrue(texts(content).contains("乙4"));
        assertTrue(texts(content).toString().contains("收到12.5"));
        ((RadioButton) board.findViewById(R.id.love)).setChecked(true);
        assertTrue(texts(content).toString().contains("送出30"));
        // Only the fourth entry of four is in the content list.
        assertEquals(1, ((ViewGroup) content).getChildCount());
        assertEquals("tk1", Backend.requests("/v3/rank/topLove").get(0).token);
    }

    /**
     * The header menu. Item 0 is not yet offered, item 1 is the love tree, item 2 the leaderboards
     * and item 3 the shop.
     */
    @Test
    public void headerMenu() throws Exception {
        MainActivity main = main();
        menu(main, 0);
        // Item 0 only toasts and starts no screen.
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // The love tree opens for a user who expressed love; else it says why not.
        Backend.answer("/v3/userLoveTree/index", "{\"isAuth\":\"n\"}");
        // isAuth "n" means the user has not expressed love, so the game is refused with a toast.
        menu(main, 1);
        assertTrue(until(() -> "向最爱的人表达才可以种爱情树哦~".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(next());
        Backend.answer("/v3/userLoveTree/index", "{\"isAuth\":\"y\",\"isTree\":\"y\"}");
        // Keeps the taps on the same menu item more than a second apart, as every repeated tap in
        // these tests does.
        Thread.sleep(1100);
        menu(main, 1);
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(GameMainActivity.class.getName(), next().getComponent().getClassName());

        menu(main, 3);
        Intent shop = next();
        assertEquals(ShopMainActivity.class.getName(), shop.getComponent().getClassName());
        // Starting the shop screen checks that it opens.
        open(shop);
    }

    @Test
    public void witnessPosts() throws Exception {
        Backend.answer("/v4/love/loveHall", hall(4, 1));
        MainActivity main = main();
        RecyclerView list = list(main);
        assertTrue(until(shows(main, "小明4")));
        Main_FirstPageAdapter adapter = (Main_FirstPageAdapter) list.getAdapter();

        // A failure is toasted and leaves the row as it was.
        Backend.fail("/v3/love/loveWitness", "30001", "已经见证过了");
        row(list, 0).findViewById(R.id.iv_praise).performClick();
        assertTrue(until(() -> "已经见证过了".equals(ShadowToast.getTextOfLatestToast())));
        // After the failure the row still reads unwitnessed.
        assertEquals("n", adapter.getItem(0).getCheckWitness());

        // Each kind goes to its own path; the row then shows it witnessed and takes no more taps.
        Backend.answer("/v3/love/loveWitness", "{}");
        // Rows 0, 1 and 2 are a record, a lock and a boat, and each witness path takes its own id
        // name.
        String[][] paths = {{"/v3/love/loveWitness", "loveRecordId"}, {"/v4/lovemap/loveLocks/witness", "loveLockId"},
                {"/v4/loveboats/witness", "loveBoatId"}};
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1100);
            row(list, i).findViewById(R.id.iv_praise).performClick();
            int item = i;
            assertTrue(until(() -> "y".equals(adapter.getItem(item).getCheckWitness())));
            // The record path already holds the failed request, so its success is the second
            // request. The other two paths have only one.
            Backend.Request sent = Backend.requests(paths[i][0]).get(i == 0 ? 1 : 0);
            // hall(4, 1) numbers the rows from 1, so row i has id i + 1.
            assertEquals(String.valueOf(i + 1), sent.param(paths[i][1]));
            assertEquals("tk1", sent.token);
        }
        Thread.sleep(1100);
        row(list, 0).findViewById(R.id.iv_praise).performClick();
        idle();
        // The second tap on a witnessed row sends nothing, so the count stays at two.
        assertEquals(2, Backend.requests("/v3/love/loveWitness").size());

        // Witnessed in the detail screen opened from the feed, the row updates too (event 8).
        Backend.answer("/v3/love/loveInfo", hall(1, 4).replaceAll("^\\[|\\]$", ""));
        Backend.answer("/v3/love/wishList", "[]");
        // Row 3 is a record again, because the kinds repeat every three rows.
        row(list, 3).performClick();
        ExpressLoveDetailActivity detail = open(next());
        assertTrue(until(() -> detail.findViewById(R.id.ll_parent).getVisibility() == View.VISIBLE));
        // The detail reloads this answer after witnessing, and here it reads witnessed.
        Backend.answer("/v3/love/loveInfo", hall(1, 4).replaceAll("^\\[|\\]$", "").replace("\"checkWitness\":\"n\"", "\"checkWitness\":\"y\""));
        detail.findViewById(R.id.iv_praise).performClick();
        assertTrue(until(() -> "y".equals(adapter.getItem(3).getCheckWitness())));
        assertEquals("4", Backend.requests("/v3/love/loveWitness").get(2).param("loveRecordId"));
        // The row's count goes from 2 to 3.
        assertEquals(3, adapter.getItem(3).getCountNum());
    }

    @Test
    public void blessLoveRecord() throws Exception {
        Backend.answer("/v4/love/loveHall", hall(2, 1));
        Backend.answer("/v3/love/loveInfo", hall(1, 1).replaceAll("^\\[|\\]$", ""));
        Backend.answer("/v3/love/wishList", wishes(2));
        MainActivity main = main();
        RecyclerView list = list(main);
        assertTrue(until(shows(main, "小明2")));
        row(list, 0).performClick();
        ExpressLoveDetailActivity detail = open(next());
        RecyclerView wishes = detail.findViewById(R.id.recycleview);
        // The record's own text is in the same list as its blessings.
        assertTrue(until(() -> texts(wishes).contains("祝福2")));
        assertTrue(texts(wishes).contains("我爱你1"));
        assertEquals("1", Backend.requests("/v3/love/wishList").get(0).param("loveRecordId"));

        // An empty blessing is refused with a toast and sends nothing.
        detail.findViewById(R.id.sv_send).performClick();
        assertEquals("请输入祝福的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/v3/love/loveWish").isEmpty());

        // The list is answered with three blessings before sending, so the reload after blessing
        // shows 祝福3.
        Backend.answer("/v3/love/wishList", wishes(3));
        ((EditText) detail.findViewById(R.id.et_content)).setText("百年好合");
        Thread.sleep(1100);
        detail.findViewById(R.id.sv_send).performClick();
        assertTrue(until(() -> texts(wishes).contains("祝福3")));
        assertEquals("祝福成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/v3/love/loveWish").get(0);
        assertEquals("1", sent.param("loveRecordId"));
        assertEquals("百年好合", sent.param("content"));
        // The feed row counts the blessing (event 9).
        Main_FirstPageAdapter adapter = (Main_FirstPageAdapter) list.getAdapter();
        assertTrue(until(() -> "y".equals(adapter.getItem(0).getCheckWish())));
        // The feed row's blessing count goes from 1 to 2.
        assertEquals(2, adapter.getItem(0).getWishNum());
    }

    @Test
    public void blessLockAndBoat() throws Exception {
        Backend.answer("/v4/love/loveHall", hall(3, 1));
        MainActivity main = main();
        RecyclerView list = list(main);
        assertTrue(until(shows(main, "小明3")));
        // The lock and the boat: their detail, blessing list and blessing paths, and the id each takes.
        String[][] kinds = {{"LOVE_LOCK", "/v4/lovemap/loveLocks/", "loveLockId"}, {"LOVE_BOAT", "/v4/loveboats/", "loveBoatId"}};
        // Feed rows 1 and 2 are the lock and the boat, with ids 2 and 3.
        for (int i = 0; i < 2; i++) {
            String[] kind = kinds[i];
            String id = String.valueOf(i + 2);
            // Each kind's detail comes from its prefix plus "showInfo". Its blessing list comes
            // from "wishes" and its blessing from "wish".
            Backend.answer(kind[1] + "showInfo", "{\"id\":\"" + id + "\",\"playWay\":\"" + kind[0] + "\",\"content\":\"永结同心"
                    + id + "\",\"pointName\":\"西湖\",\"starsAmount\":0,\"fromUser\":{\"nickName\":\"小明\"},\"toUser\":{\"nickName\":\"小红\"},"
                    + "\"myUser\":{\"nickName\":\"小明\"},\"taUser\":{\"nickName\":\"小红\"},\"createTime\":1700000000000,\"witness\":{\"witnessNum\":1,\"wishNum\":2,\"witnessed\":\"n\","
                    + "\"wished\":\"n\",\"avatars\":[]}}");
            Backend.answer(kind[1] + "wishes", wishes(2));
            row(list, i + 1).performClick();
            DynamicDetailActivity detail = open(next());
            RecyclerView wishes = detail.findViewById(R.id.recycleview);
            assertTrue(until(() -> texts(wishes).contains("祝福2")));
            assertEquals(id, Backend.requests(kind[1] + "showInfo").get(0).param(kind[2]));
            assertEquals(id, Backend.requests(kind[1] + "wishes").get(0).param(kind[2]));

            detail.findViewById(R.id.sv_send).performClick();
            assertEquals("请输入祝福的内容", ShadowToast.getTextOfLatestToast());
            assertTrue(Backend.requests(kind[1] + "wish").isEmpty());
            Backend.answer(kind[1] + "wishes", wishes(3));
            ((EditText) detail.findViewById(R.id.et_content)).setText("白头偕老");
            Thread.sleep(1100);
            detail.findViewById(R.id.sv_send).performClick();
            assertTrue(until(() -> texts(wishes).contains("祝福3")));
            assertEquals("祝福成功", ShadowToast.getTextOfLatestToast());
            Backend.Request sent = Backend.requests(kind[1] + "wish").get(0);
            assertEquals(id, sent.param(kind[2]));
            assertEquals("白头偕老", sent.param("content"));
        }
    }

    @Test
    public void reportPost() throws Exception {
        Backend.answer("/v4/love/loveHall", hall(2, 1));
        MainActivity main = main();
        RecyclerView list = list(main);
        assertTrue(until(shows(main, "小明2")));
        // The more button shows a popup in the main window that holds the report and share items.
        row(list, 1).findViewById(R.id.iv_more).performClick();
        main.findViewById(R.id.tv_report).performClick();
        Intent started = next();
        assertEquals("2", started.getStringExtra("loveArticleId"));
        MainReportActivity report = open(started);
        report.findViewById(R.id.confirm).performClick();
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/v3/tip/loveTip").isEmpty());

        RadioGroup reasons = report.findViewById(R.id.cause_group);
        ((RadioButton) reasons.getChildAt(2)).setChecked(true);
        report.findViewById(R.id.confirm).performClick();
        assertTrue(until(report::isFinishing));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/v3/tip/loveTip").get(0);
        assertEquals("2", sent.param("loveRecordId"));
        assertEquals("违规推广", sent.param("reason"));
        assertEquals("tk1", sent.token);
    }

    @Test
    public void reportCheckInMessage() throws Exception {
        // A check-in message takes its blessings from the point's mark path.
        Backend.answer("/v4/lovemap/points/markWishes", wishes(2));
        DynamicDetailActivity detail = todaysLove("MESSAGE_MARK");
        assertTrue(until(() -> texts(detail.findViewById(R.id.recycleview)).contains("祝福2")));
        detail.findViewById(R.id.iv_more).performClick();
        detail.findViewById(R.id.tv_report).performClick();
        Intent started = next();
        assertEquals("77", started.getStringExtra("loveArticleId"));
        MainReportActivity report = open(started);
        ((RadioButton) ((RadioGroup) report.findViewById(R.id.cause_group)).getChildAt(0)).setChecked(true);
        report.findViewById(R.id.confirm).performClick();
        assertTrue(until(report::isFinishing));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // A check-in message is reported on the mark path by its dynamicId, not on the love-record
        // path.
        Backend.Request sent = Backend.requests("/v4/lovemap/points/marks/report").get(0);
        assertEquals("77", sent.param("id"));
        assertEquals("骚扰他人", sent.param("reason"));
        assertTrue(Backend.requests("/v3/tip/loveTip").isEmpty());
    }

    @Test
    public void sharePost() throws Exception {
        Backend.answer("/v4/love/loveHall", hall(2, 1));
        MainActivity main = main();
        RecyclerView list = list(main);
        assertTrue(until(shows(main, "小明2")));
        row(list, 0).findViewById(R.id.iv_more).performClick();
        // This opens the share sheet.
        main.findViewById(R.id.tv_report_share).performClick();
        idle();
        // The share sheet: no platform's app is on this device, so the share ends in the SDK's error callback.
        main.findViewById(R.id.ll_wx).performClick();
        assertTrue(until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(next());
    }

    @Test
    public void scanLockCode() throws Exception {
        MainActivity main = main();
        // The camera permission is granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_scan).performClick();
        TwoCodeActivity scan = open(next());
        // The scanner reads a picture the user picks: a file that is no picture, one with no code, then a lock code the
        // app made.
        Uri broken = Uri.parse("content://media/external/images/broken");
        // The bytes registered under this address are not a picture.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(broken,
                new ByteArrayInputStream("not a picture".getBytes()));
        // The scanner starts a picker as it opens. That first picker is answered here.
        shadowOf(scan).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(broken));
        idle();
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        // The toast is cleared so the next assert sees only the plain picture's toast.
        ShadowToast.reset();
        scan.findViewById(R.id.btn_pick).performClick();
        // A plain white 200 × 200 picture that holds no code.
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.WHITE);
        pick(scan, plain, "plain");
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/v4/lovemap/loveLocks/scan").isEmpty());

        Backend.answer("/v4/lovemap/loveLocks/scan", "{}");
        scan.findViewById(R.id.btn_pick).performClick();
        ImageView code = new ImageView(scan);
        // Gives the view a 300 × 300 size before the lock code is set on it.
        code.layout(0, 0, 300, 300);
        ShareCodeUtils.setShareLoveLockQrCode("K1", code);
        // The picture the lock code was drawn into.
        pick(scan, ((BitmapDrawable) code.getDrawable()).getBitmap(), "lock");
        assertTrue(until(scan::isFinishing));
        Backend.Request sent = Backend.requests("/v4/lovemap/loveLocks/scan").get(0);
        assertEquals("K1", sent.param("key"));
        assertEquals("tk1", sent.token);
        Intent name = next();
        assertEquals(LoveLockInputNameActivity.class.getName(), name.getComponent().getClassName());
        // Scanning a lock code leads to naming the lock as its receiver.
        assertEquals(LoveLockInputNameActivity.TYPE_RECEIVE, name.getStringExtra("TYPE"));
    }

    /** The picker the scanner opened answers with the picture. */
    private static void pick(TwoCodeActivity scan, Bitmap picture, String name) throws InterruptedException {
        Intent picker = next();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the code survives unchanged.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Each picture gets its own address, so the registered streams stay apart.
        Uri uri = Uri.parse("content://media/external/images/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void readArticles() throws Exception {
        Backend.answer("/v4/lovearticles", "{\"topArticle\":" + article(1) + ",\"articles\":[" + article(2) + "," + article(3) + "]}");
        MainActivity main = main();
        // Opens the community tab.
        main.findViewById(R.id.rl_community).findViewById(R.id.parent_layout).performClick();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 2 of the main pager holds the article list.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.recycleview);
        assertTrue(until(() -> texts(list).contains("文章3")));
        assertTrue(texts(list).contains("文章1"));
        // Articles are asked for 20 at a time.
        assertEquals("20", Backend.requests("/v4/lovearticles").get(0).param("size"));

        // The detail, and after 10 s the read reward: none yet retries each second, then the reward is toasted.
        Backend.answer("/v4/lovearticles/info", article(2));
        Backend.answer("/v4/lovearticles/readReward", "{\"reward\":false}");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ArticalDetailActivity detail = open(next());
        assertTrue(until(() -> "文章2".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString())));
        assertEquals("2", Backend.requests("/v4/lovearticles/info").get(0).param("loveArticleId"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("作者/来源：爱神"));
        // At 9.5 s nothing has been sent. The reward is first asked for at 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        assertTrue(Backend.requests("/v4/lovearticles/readReward").isEmpty());
        assertTrue(until(() -> Backend.requests("/v4/lovearticles/readReward").size() == 1));
        assertEquals("2", Backend.requests("/v4/lovearticles/readReward").get(0).param("id"));
        // The next retry gets this answer.
        Backend.answer("/v4/lovearticles/readReward", "{\"reward\":true,\"amount\":\"5\"}");
        assertTrue(until(() -> "+  5".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly two requests were sent, the refused one and the granted one.
        assertEquals(2, Backend.requests("/v4/lovearticles/readReward").size());
        detail.finish();

        // Code 50003 (the day's reward is used up) is toasted once a day.
        Backend.fail("/v4/lovearticles/readReward", "50003", "今日阅读奖励已领完");
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            ArticalDetailActivity again = open(next());
            // The request count before this article opens.
            int sent = Backend.requests("/v4/lovearticles/readReward").size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(until(() -> Backend.requests("/v4/lovearticles/readReward").size() == sent + 1));
            idle();
            // The second article's failure is not toasted, and the reset leaves the latest toast
            // null.
            assertEquals(i == 0 ? "今日阅读奖励已领完" : null, ShadowToast.getTextOfLatestToast());
            again.finish();
        }
    }

    private static String article(int id) {
        return "{\"id\":\"" + id + "\",\"title\":\"文章" + id + "\",\"source\":\"爱神\",\"content\":\"<p>正文</p>\","
                + "\"coverImage\":\"http://img.example/c.png\",\"bigCoverImage\":\"http://img.example/c.png\",\"readNum\":8,"
                + "\"publishTime\":1700000000000,\"hot\":true}";
    }

    @Test
    public void blessDynamic() throws Exception {
        Backend.answer("/v3/love/wishList", wishes(2));
        DynamicDetailActivity detail = todaysLove("LOVE");
        RecyclerView wishes = detail.findViewById(R.id.recycleview);
        assertTrue(until(() -> texts(wishes).contains("祝福2")));
        // The dynamic is fetched by its dynamicId, 77, but blessed by its record id, 31.
        assertEquals("77", Backend.requests("/v4/lovemap/dynamics/info").get(0).param("dynamicId"));
        assertEquals("31", Backend.requests("/v3/love/wishList").get(0).param("loveRecordId"));

        detail.findViewById(R.id.sv_send).performClick();
        assertEquals("请输入祝福的内容", ShadowToast.getTextOfLatestToast());
        Backend.answer("/v3/love/wishList", wishes(3));
        ((EditText) detail.findViewById(R.id.et_content)).setText("早安");
        Thread.sleep(1100);
        detail.findViewById(R.id.sv_send).performClick();
        assertTrue(until(() -> texts(wishes).contains("祝福3")));
        assertEquals("祝福成功", ShadowToast.getTextOfLatestToast());
        assertEquals("31", Backend.requests("/v3/love/loveWish").get(0).param("loveRecordId"));
    }

    /**
     * A dynamic of the play way opened by its dynamicId, from a scenic point's "today's love" (the point a banner leads
     * to).
     */
    private static DynamicDetailActivity todaysLove(String playWay) throws Exception {
        // Banner 0 is type 4 with jump 6, which leads to the scenic point.
        Backend.answer("/v4/banner/bannerList", "[{\"coverPic\":\"http://img.example/b.png\",\"type\":\"4\",\"jump\":\"6\"},"
                + "{\"coverPic\":\"http://img.example/b.png\",\"type\":\"3\",\"jump\":\"7\"}]");
        // The dynamic carries both a record id, 31, and a dynamicId, 77.
        String dynamic = "{\"id\":\"31\",\"dynamicId\":\"77\",\"playWay\":\"" + playWay + "\",\"itemType\":1,\"content\":\"早安\","
                + "\"createTime\":1700000000000,\"sendUser\":{\"nickName\":\"小明\"},\"receiveUser\":{\"nickName\":\"小红\"},"
                + "\"witness\":{\"witnessNum\":1,\"wishNum\":2,\"witnessed\":\"n\",\"wished\":\"n\",\"avatars\":[]}}";
        // The point's todayDynamic is what makes rl_todayLove visible.
        Backend.answer("/v4/lovemap/points", "{\"pointType\":\"SCENIC\",\"pointName\":\"西湖\",\"playWays\":[],\"scenes\":[],"
                + "\"tags\":[],\"longitude\":120.1,\"latitude\":30.2,\"todayDynamic\":" + dynamic + "}");
        Backend.answer("/v4/lovemap/dynamics/info", dynamic);
        Backend.answer("/v4/lovemap/points/markBarrages", "[]");
        MainActivity main = main();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(until(() -> pager.getAdapter() != null));
        clickBanner(pager, 0);
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity scenic = open(next());
        assertTrue(until(() -> scenic.findViewById(R.id.rl_todayLove).getVisibility() == View.VISIBLE));
        scenic.findViewById(R.id.rl_todayLove).performClick();
        return open(next());
    }

    /** The feed row's view (after the header). */
    private static View row(RecyclerView list, int item) {
        // Feed items sit after the header rows, so the header count is added to the item index.
        int header = ((Main_FirstPageAdapter) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(item + header).itemView;
    }

    /** A blessing list of n: 祝福1 to 祝福n from users 好友1 to 好友n. */
    private static String wishes(int n) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"nickName\":\"好友").append(i)
                    .append("\",\"comment\":\"祝福").append(i).append("\",\"createTime\":1700000000000}");
        }
        return rows.append("]").toString();
    }

    /** Taps the header menu's item. */
    private static void menu(MainActivity main, int item) throws InterruptedException {
        RecyclerView menu = main.findViewById(R.id.menuRecycleview);
        menu.findViewHolderForAdapterPosition(item).itemView.performClick();
        idle();
    }

    /** A leaderboard of four: couples 甲1 to 甲4 with the number, or users 乙1 to 乙4 with the amount. */
    private static String rank(String field, String value) {
        // The value is written unquoted, so "12.5" is sent as a JSON number.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 4; i++) {
            rows.append(i > 1 ? "," : "").append("{\"sendUserName\":\"甲").append(i).append("\",\"recieverUserName\":\"丙")
                    .append(i).append("\",\"nickName\":\"乙").append(i).append("\",\"").append(field).append("\":")
                    .append(value).append("}");
        }
        return rows.append("]").toString();
    }

    /** Shows the banner's page and taps its picture. */
    private static void clickBanner(ViewPager pager, int page) throws InterruptedException {
        // With the limit at the page count, every page is attached as a pager child.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        idle();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // Pager children are not in page order, so they are sorted by their left edge.
        pages.sort(Comparator.comparingInt(View::getLeft));
        pages.get(page).findViewById(R.id.banner_image).performClick();
    }

    /** A love-hall page of n rows (ids from first), one kind each in turn: record, lock, boat. */
    private static String hall(int n, int first) {
        // The kinds cycle from the first id. hall(3, 21) gives 21 a record, 22 a lock and 23 a
        // boat.
        String[] kinds = {"love_record", "love_map_point_lock", "love_map_boat"};
        StringBuilder rows = new StringBuilder("[");
        for (int i = first; i < first + n; i++) {
            rows.append(i > first ? "," : "").append("{\"loveRecordId\":\"").append(i).append("\",\"tableType\":\"")
                    .append(kinds[(i - first) % 3]).append("\",\"sendUserName\":\"小明").append(i)
                    .append("\",\"recieverUserName\":\"小红\",\"reamrk\":\"我爱你").append(i)
                    .append("\",\"createTime\":\"1700000000000\",\"checkWish\":\"n\",\"checkWitness\":\"n\",")
                    .append("\"countNum\":2,\"wishNum\":1,\"witnessNum\":1,\"starsAmount\":0}");
        }
        return rows.append("]").toString();
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycleview);
    }

    private static BooleanSupplier shows(MainActivity main, String text) {
        return () -> texts(list(main)).contains(text);
    }

    /** Every text shown in a view's tree. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown text views count. A text view's children, if any, are not searched.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
