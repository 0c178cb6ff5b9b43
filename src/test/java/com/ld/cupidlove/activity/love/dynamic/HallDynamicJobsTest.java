/*
 * Walks the love-hall, all-dynamics, love-wall and point-dynamics screens through the app's own
 * navigation, with canned JSON from Backend.answer, and checks what rows show and which detail or
 * report screen each tap opens with which id. The tall screen qualifier gives the lists room to
 * lay out more than one row, which the getChildAt lookups by index rely on. messageRow builds the
 * whole route-to-point path and returns the intent of the tapped row; assertTabs then checks both
 * tabs of whatever screen that intent opens. playWay and dynamic are string builders for those
 * fixtures.
 */
package com.ld.cupidlove.activity.love.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDynamicActivity;
import com.ld.cupidlove.activity.love.wall.LoveWallActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.main.MainReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wall, hall and dynamics jobs: a point's love wall and its
 * other dynamics from its message rows, all dynamics from the map tab with witness and report
 * inline, and my love-hall shares and witnesses from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HallDynamicJobsTest extends JobBase {

    @Test
    public void myHallSharesAndWitnesses() throws Exception {
        // Two shares; the second, id 42, is the row read and tapped below.
        Backend.answer("/v3/trace/myLove", "[{\"loveRecordId\":\"41\",\"sendUserName\":\"阿强\",\"recieverUserName\":\"小美\","
                + "\"reamrk\":\"我爱你\",\"createTime\":\"1700000000000\",\"splitAmount\":0},{\"loveRecordId\":\"42\","
                + "\"sendUserName\":\"阿强\",\"recieverUserName\":\"小丽\",\"reamrk\":\"在一起\",\"createTime\":\"1700000000000\","
                + "\"splitAmount\":0}]");
        // Witness ids are numbers here while share ids are strings, yet both reach the detail as a
        // string extra.
        Backend.answer("/v3/trace/myWitness", "[{\"loveRecordId\":51,\"userName\":\"小美\",\"sendUserName\":\"阿强\","
                + "\"recieverUserName\":\"小美\",\"remark\":\"嫁给我\",\"createTime\":1700000000000},{\"loveRecordId\":52,"
                + "\"userName\":\"小丽\",\"remark\":\"永远\",\"createTime\":1700000000000}]");
        Activity hall = open(mineRow(main(), "爱情大厅"));
        // Both tabs load when the hall opens, so both requests are awaited before any page is
        // read.
        assertTrue(until(() -> !Backend.requests("/v3/trace/myLove").isEmpty() && !Backend.requests("/v3/trace/myWitness").isEmpty()));
        idle();
        // Paging starts at 0.
        assertEquals("0", Backend.requests("/v3/trace/myLove").get(0).param("pageNum"));
        ViewPager pager = hall.findViewById(R.id.viewpager);
        RecyclerView shares = page(pager, 0);
        assertEquals("小丽", text(shares.getChildAt(1), R.id.tv_recieverUserName));
        shares.getChildAt(1).performClick();
        assertDetail(next(), "42");

        pager.setCurrentItem(1);
        idle();
        RecyclerView witnesses = page(pager, 1);
        // The witness line is built from sender, receiver and remark of the first record.
        assertEquals("阿强跟小美告白了：\"嫁给我\"", text(witnesses.getChildAt(0), R.id.tv_remark));
        witnesses.getChildAt(1).performClick();
        assertDetail(next(), "52");
    }

    @Test
    public void allDynamicsWitnessReportAndMine() throws Exception {
        Backend.answer("/user/userInfo", "{\"id\":21,\"nickName\":\"小爱\"}");
        // Two scenes plus the all tab give the pager the three pages counted below.
        Backend.answer("/v4/lovemap/points/scenes", "[{\"val\":\"ROMANTIC\",\"text\":\"浪漫\"},{\"val\":\"SEA\",\"text\":\"海边\"}]");
        // The first dynamic is a LOVE record with sender and receiver, the second a MESSAGE_MARK
        // by one user, which the list renders as a message line. All and mine answer with the same
        // array.
        String dynamics = "[{\"id\":\"81\",\"dynamicId\":\"d81\",\"playWay\":\"LOVE\",\"remark\":\"我爱你\","
                + "\"pointName\":\"断桥\",\"createTime\":1700000000000,\"showStatus\":\"PUBLIC\",\"starsAmount\":1,"
                + "\"sendUser\":{\"id\":22,\"nickName\":\"阿强\"},\"receiveUser\":{\"id\":23,\"nickName\":\"小美\"},"
                + "\"witness\":{\"witnessed\":\"n\",\"avatars\":[],\"witnessNum\":2}},{\"id\":\"82\",\"dynamicId\":\"d82\",\"playWay\":\"MESSAGE_MARK\","
                + "\"content\":\"到此一游\",\"pointName\":\"西湖\",\"createTime\":1700000000000,\"showStatus\":\"PUBLIC\",\"starsAmount\":1,"
                + "\"user\":{\"id\":21,\"nickName\":\"小爱\"},\"witness\":{\"witnessed\":\"n\",\"avatars\":[],\"witnessNum\":2}}]";
        Backend.answer("/v4/lovemap/dynamics", dynamics);
        Backend.answer("/v4/lovemap/myDynamics", dynamics);
        MainActivity main = main();
        // Switches to the map tab, where ll_detail opens all dynamics.
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        idle();
        main.findViewById(R.id.ll_detail).performClick();
        AllDynamicActivity all = open(next());
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/dynamics").isEmpty()));
        idle();
        // "全部" then a tab a scene, each loading its dynamics when shown.
        assertEquals(null, Backend.requests("/v4/lovemap/dynamics").get(0).param("scene"));
        ViewPager pager = all.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 2 is the second scene, SEA; a page loads only when shown, which is why the second
        // request appears only after this switch.
        pager.setCurrentItem(2);
        assertTrue(until(() -> Backend.requests("/v4/lovemap/dynamics").size() == 2));
        assertEquals("SEA", Backend.requests("/v4/lovemap/dynamics").get(1).param("scene"));
        pager.setCurrentItem(0);
        idle();
        RecyclerView rows = page(pager, 0);
        assertEquals("小爱在这里留言：到此一游", text(rows.getChildAt(1), R.id.tv_content));

        // Witnessing the first row sends its id, 81, not its dynamicId, as loveRecordId.
        rows.getChildAt(0).findViewById(R.id.iv_praise).performClick();
        assertTrue(until(() -> !Backend.requests("/v3/love/loveWitness").isEmpty()));
        assertEquals("81", Backend.requests("/v3/love/loveWitness").get(0).param("loveRecordId"));

        // The more button opens a menu whose report entry passes the row's dynamicId, d82.
        rows.getChildAt(1).findViewById(R.id.iv_more).performClick();
        idle();
        all.findViewById(R.id.tv_report).performClick();
        idle();
        Intent report = next();
        assertEquals(MainReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("d82", report.getStringExtra("loveArticleId"));

        // Tapping the row body opens its detail, also keyed by dynamicId.
        rows.getChildAt(1).findViewById(R.id.ll_parent).performClick();
        Intent detail = next();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d82", detail.getStringExtra("dynamicId"));

        ((ViewGroup) all.findViewById(R.id.title)).getChildAt(2).performClick();
        Activity mine = open(next());
        assertEquals(MyDynamicActivity.class, mine.getClass());
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/myDynamics").isEmpty()));
        idle();
    }

    @Test
    public void loveWallTabs() throws Exception {
        // Row 0 of the point's message rows belongs to the LOVE_WALL play way, the first in the
        // point fixture.
        Activity wall = open(messageRow(0));
        assertEquals(LoveWallActivity.class, wall.getClass());
        assertEquals("p1", wall.getIntent().getStringExtra("pointId"));
        assertTabs(wall, "LOVE_WALL");
    }

    @Test
    public void pointDynamicsTabs() throws Exception {
        // Row 1 belongs to the LOVE play way and opens the point's dynamics screen.
        Activity point = open(messageRow(1));
        assertEquals(ScenicDynamicActivity.class, point.getClass());
        assertTabs(point, "LOVE");
    }

    /**
     * A scenic point's detail as the map tab leads there (route bar, a route, its points tab, the
     * point), with a love wall and an expression message row; taps the row of that play way.
     */
    private static Intent messageRow(int row) throws Exception {
        Backend.answer("/user/userInfo", "{\"id\":21,\"nickName\":\"小爱\"}");
        String points = "\"points\":[{\"id\":\"p1\",\"pointName\":\"断桥\",\"pointType\":\"SCENIC\",\"scenes\":[],\"tags\":[]},"
                + "{\"id\":\"p2\",\"pointName\":\"西湖\",\"pointType\":\"SCENIC\",\"scenes\":[],\"tags\":[]}]";
        String route = "{\"id\":6,\"routeName\":\"西湖情侣线\",\"pointNum\":2,\"joined\":\"n\","
                + "\"shape\":{\"code\":\"CSBD\",\"name\":\"长相厮守\",\"pointNum\":2}," + points + "}";
        // The route list, route info, route members and barrages are answered so each screen on
        // the way can open; the route's two points fill its points tab.
        Backend.answer("/v4/loveroutes/official", "[" + route + "]");
        Backend.answer("/v4/loveroutes/info", route);
        Backend.answer("/v4/loveroutes/users", "[]");
        Backend.answer("/v4/lovemap/points/markBarrages", "[]");
        // The point has two play ways, LOVE_WALL first, each holding one dynamic 90, so each
        // play-way item shows a row to tap.
        Backend.answer("/v4/lovemap/points", "{\"pointName\":\"断桥\",\"tagline\":\"相遇\",\"scenes\":[],\"tags\":[],\"longitude\":120.15,"
                + "\"latitude\":30.26,\"playWays\":[" + playWay("LOVE_WALL", "爱情墙") + "," + playWay("LOVE", "爱情表达") + "]}");
        // All and mine answer with different ids so assertTabs can tell the tabs apart: their
        // second rows are 92 and 94.
        Backend.answer("/v4/lovemap/dynamics", "[" + dynamic("91", "LOVE_WALL") + "," + dynamic("92", "LOVE_WALL") + "]");
        Backend.answer("/v4/lovemap/myDynamics", "[" + dynamic("93", "LOVE") + "," + dynamic("94", "LOVE") + "]");
        // Location is allowed before main opens, ahead of the fix given on the route list.
        allowLocation();
        MainActivity main = main();
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        idle();
        main.findViewById(R.id.rl_route).performClick();
        Activity routes = open(next());
        // fix supplies the location 30.25, 120.16 while waiting for the official routes request.
        assertTrue(fix(30.25, 120.16, () -> !Backend.requests("/v4/loveroutes/official").isEmpty()));
        idle();
        ((RecyclerView) routes.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        Activity detail = open(next());
        assertTrue(until(() -> !Backend.requests("/v4/loveroutes/users").isEmpty()));
        idle();
        // Page 1 of the route detail is its points tab, and its first row is p1.
        page(detail.findViewById(R.id.viewpager), 1).getChildAt(0).performClick();
        Activity scenic = open(next());
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/points").isEmpty()));
        idle();
        assertEquals("p1", Backend.requests("/v4/lovemap/points").get(0).param("loveMapPointId"));
        RecyclerView playWays = scenic.findViewById(R.id.recyclerView);
        // row counts down across play-way items that have message rows, and the item where it
        // reaches zero gets the tap. For row 1 the LOVE_WALL item only decrements it, and the LOVE
        // item is tapped. Items without ll_playWaysDynamic consume no count, because the null
        // check short-circuits the decrement.
        for (int i = 0; i < playWays.getChildCount(); i++) {
            ViewGroup rows = playWays.getChildAt(i).findViewById(R.id.ll_playWaysDynamic);
            if (rows != null && row-- == 0) {
                rows.getChildAt(0).findViewById(R.id.ll_parent).performClick();
            }
        }
        // The single tap started an activity; its intent goes back to the caller to open.
        return next();
    }

    /** Both tabs of a wall or a point: all of the play way's dynamics, and mine; a row opens its detail. */
    private static void assertTabs(Activity screen, String playWay) throws InterruptedException {
        // Both tabs load at once, so both requests are awaited before the parameters are read.
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/dynamics").isEmpty() && !Backend.requests("/v4/lovemap/myDynamics").isEmpty()));
        idle();
        Backend.Request all = Backend.requests("/v4/lovemap/dynamics").get(0);
        assertEquals(playWay, all.param("playWay"));
        assertEquals("p1", all.param("loveMapPointId"));
        assertEquals("p1", Backend.requests("/v4/lovemap/myDynamics").get(0).param("loveMapPointId"));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Tab 0 lists the play way's dynamics and tab 1 mine; their second rows are d92 and d94 by
        // the fixtures.
        for (int tab = 0; tab < 2; tab++) {
            pager.setCurrentItem(tab);
            idle();
            page(pager, tab).getChildAt(1).findViewById(R.id.ll_parent).performClick();
            Intent detail = next();
            assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(tab == 0 ? "d92" : "d94", detail.getStringExtra("dynamicId"));
        }
    }

    private static String playWay(String code, String name) {
        // Each play way carries one dynamic, id 90, so its item has a row.
        return "{\"playWayCode\":\"" + code + "\",\"playWayName\":\"" + name + "\",\"pointMarkUserNum\":\"3\","
                + "\"dynamics\":[" + dynamic("90", code) + "]}";
    }

    private static String dynamic(String id, String playWay) {
        // dynamicId is the id prefixed with d, which is what detail intents carry.
        return "{\"id\":\"" + id + "\",\"dynamicId\":\"d" + id + "\",\"pointId\":\"p1\",\"playWay\":\"" + playWay
                + "\",\"remark\":\"我爱你\",\"pointName\":\"断桥\",\"createTime\":1700000000000,\"showStatus\":\"PUBLIC\",\"starsAmount\":1,"
                + "\"sendUser\":{\"id\":21,\"nickName\":\"小爱\"},\"receiveUser\":{\"id\":23,\"nickName\":\"小美\"},"
                + "\"witness\":{\"witnessed\":\"n\",\"avatars\":[]}}";
    }

    private static void assertDetail(Intent intent, String id) {
        assertEquals(ExpressLoveDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("loveArticleId"));
    }

    private static RecyclerView page(ViewPager pager, int page) {
        // Relies on getItem returning the fragment already shown, so the page must have been
        // displayed and idled first.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycleview);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
