/*
 * Robolectric tests that walk the app's route and footprint screens from the map tab. Each test
 * first registers canned JSON for server paths with Backend, then opens screens, clicks views and
 * waits on the requests Backend records. Assertions check both the query parameters sent and what
 * the views render from the canned answers. The route() builder and the POINTS fragment supply the
 * shared route and point data. toDetail, mapIcon, page and popup factor out the navigation and
 * view lookups that several tests repeat.
 */
package com.ld.cupidlove.activity.love.route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.foot.MyFootMarkActivity;
import com.ld.cupidlove.activity.love.map.CityFilterActivity;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.widget.share.ShareBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route and footprint jobs: official routes from the map
 * tab's route bar, a route's detail, joining, quitting and sharing it, my routes and my footprints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RouteJobsTest extends JobBase {

    /**
     * A JSON member, not a whole object: route() splices it into each route, and myFootprints cuts
     * its array out by a fixed prefix length of 10, so the leading text must stay exactly as
     * written. The p2 point is MERCHANT, and clicking it leads to MerchantDetailActivity.
     */
    private static final String POINTS = "\"points\":[{\"id\":\"p1\",\"pointName\":\"断桥\",\"pointType\":\"SCENIC\","
            + "\"tagline\":\"相遇\",\"pointMarkUserNum\":\"9\"},{\"id\":\"p2\",\"pointName\":\"情侣咖啡\","
            + "\"pointType\":\"MERCHANT\",\"tagline\":\"相守\",\"pointMarkUserNum\":\"3\"}]";

    @Test
    public void officialRoutesAndDetail() throws Exception {
        // Two unjoined routes, ids 5 and 6. They share a title, so the row checks further down
        // tell them apart by the id sent to the detail screen.
        Backend.answer("/v4/loveroutes/official", "[" + route(5, "n", 0) + "," + route(6, "n", 0) + "]");
        allowLocation();
        Activity routes = open(mapIcon(main(), R.id.rl_route));
        // The device's fix carries no city (AMap's servers are out of reach): the routes load without one.
        assertTrue(fix(30.25, 120.16, () -> !Backend.requests("/v4/loveroutes/official").isEmpty()));
        // The first load goes out with no city parameter at all.
        assertEquals(null, Backend.requests("/v4/loveroutes/official").get(0).param("city"));
        // The city to give a city: the city picker's choice loads the city's routes.
        ((ViewGroup) routes.findViewById(R.id.title)).getChildAt(2).performClick();
        Intent picker = next();
        assertEquals(CityFilterActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers the picker's result as though it had returned "杭州市", which triggers a second
        // route load.
        shadowOf(routes).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CITY_NAME", "杭州市"));
        assertTrue(until(() -> Backend.requests("/v4/loveroutes/official").size() == 2));
        idle();
        Backend.Request sent = Backend.requests("/v4/loveroutes/official").get(1);
        assertEquals("杭州市", sent.param("city"));
        assertEquals("n", sent.param("countrywide"));
        RecyclerView list = routes.findViewById(R.id.recycleview);
        // Rows follow the answer order, so row 1 is route 6.
        assertEquals("西湖情侣线", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).performClick();

        Activity detail = toDetail(next(), route(6, "n", 1));
        // The detail screen asks for the id carried by the clicked row.
        assertEquals("6", Backend.requests("/v4/loveroutes/info").get(0).param("loveRouteId"));
        ViewPager pager = detail.findViewById(R.id.viewpager);
        RecyclerView users = page(pager, 0);
        assertEquals("阿强", ((TextView) users.getChildAt(0).findViewById(R.id.tv_nickName)).getText().toString());
        // The second user's finishedNum of 2 over the route's pointNum of 2 gives "2/2".
        assertEquals("已走完2/2", ((TextView) users.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("6", Backend.requests("/v4/loveroutes/users").get(0).param("loveRouteId"));
        RecyclerView points = page(pager, 1);
        // Row 1 of the points page is p2.
        assertEquals("情侣咖啡", ((TextView) points.getChildAt(1).findViewById(R.id.tv_pointName)).getText().toString());
        points.getChildAt(1).performClick();
        Intent point = next();
        assertEquals(MerchantDetailActivity.class.getName(), point.getComponent().getClassName());
        assertEquals("p2", point.getStringExtra("pointId"));
    }

    @Test
    public void joinQuitAndShareRoute() throws Exception {
        Backend.answer("/v4/loveroutes/official", "[" + route(6, "n", 0) + "]");
        // Answered before any screen opens, so a load of these paths at any point in the test gets
        // a reply.
        Backend.answer("/user/userInfo", "{\"id\":21,\"nickName\":\"小爱\"}");
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"q1\",\"inviteeAmount\":\"5\"}");
        allowLocation();
        Activity routes = open(mapIcon(main(), R.id.rl_route));
        assertTrue(fix(30.25, 120.16, () -> !Backend.requests("/v4/loveroutes/official").isEmpty()));
        idle();
        ((RecyclerView) routes.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        Activity detail = toDetail(next(), route(6, "n", 1));
        TextView button = detail.findViewById(R.id.btn_route);
        // route(6, "n", 1) is not joined, so the button offers to join.
        assertEquals("加入路线", button.getText().toString());

        // Joining sends the route and reloads the detail (event 10): now joined.
        Backend.answer("/v4/loveroutes/info", route(6, "y", 1));
        button.performClick();
        assertTrue(until(() -> "退出路线".equals(((TextView) detail.findViewById(R.id.btn_route)).getText().toString())));
        assertEquals("6", Backend.requests("/v4/loveroutes/join").get(0).param("loveRouteId"));
        button = detail.findViewById(R.id.btn_route);
        // The reloaded info has finishedNum 1 of pointNum 2.
        assertEquals("我正在走1/2", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());

        // Quitting; the reload shows every point done, which hides the button.
        Backend.answer("/v4/loveroutes/info", route(6, "n", 2));
        button.performClick();
        // route(6, "n", 2) has finishedNum equal to pointNum (2 of 2).
        assertTrue(until(() -> detail.findViewById(R.id.btn_route).getVisibility() != View.VISIBLE));
        assertEquals("6", Backend.requests("/v4/loveroutes/removeUserLoveRoute").get(0).param("loveRouteId"));

        detail.findViewById(R.id.btn_share).performClick();
        idle();
        // The share dialog is looked up among the window's decor children rather than through a
        // dialog API.
        assertNotNull(popup(detail, ShareBottomDialog.class));
    }

    @Test
    public void myJoinedRoutes() throws Exception {
        // Footprints is the only way in to my routes, so its dynamics call is answered with an
        // empty list.
        Backend.answer("/v4/lovemap/myDynamics", "[]");
        Backend.answer("/v4/loveroutes/myJoin", "[" + route(5, "y", 1) + "," + route(6, "y", 0) + "]");
        MyFootMarkActivity foot = open(mapIcon(main(), R.id.iv_myfoot));
        ((ViewGroup) foot.findViewById(R.id.title)).getChildAt(2).performClick();
        // The footprint screen's title third child starts my routes.
        MyRouteActivity mine = open(next());
        assertTrue(until(() -> !Backend.requests("/v4/loveroutes/myJoin").isEmpty()));
        idle();
        ViewPager pager = mine.findViewById(R.id.viewpager);
        // The screen opens on its second page, the joined routes.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = page(pager, 1);
        // Row 0 is route 5; row 1 is route 6, whose finishedNum of 0 over 2 points gives "0/2".
        assertEquals("我正在走0/2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("退出路线", ((TextView) list.getChildAt(1).findViewById(R.id.btn_route)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = next();
        assertEquals(RecommendRouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("ID"));

        // Quitting from the list takes the route off it.
        list.getChildAt(1).findViewById(R.id.btn_route).performClick();
        assertTrue(until(() -> !Backend.requests("/v4/loveroutes/removeUserLoveRoute").isEmpty()));
        idle();
        assertEquals("6", Backend.requests("/v4/loveroutes/removeUserLoveRoute").get(0).param("loveRouteId"));
        // The adapter holds one item beyond the routes, so a count minus one equal to 1 means only
        // route 5 is left.
        assertEquals(1, ((RecyclerView) page(pager, 1)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void myFootprints() throws Exception {
        allowLocation();
        Backend.answer("/v4/lovemap/myDynamics", "[{\"id\":\"82\",\"playWay\":\"MESSAGE_MARK\",\"content\":\"到此一游\","
                + "\"pointName\":\"西湖\",\"createTime\":1700000000000,\"user\":{\"id\":21,\"nickName\":\"小爱\"}}]");
        Backend.answer("/v4/lovemap/points/myFootprint/mapMode", "[{\"pointId\":\"p1\",\"pointName\":\"断桥\","
                + "\"latitude\":30.26,\"longitude\":120.15},{\"pointId\":\"p2\",\"pointName\":\"情侣咖啡\","
                + "\"pointType\":\"MERCHANT\",\"latitude\":30.27,\"longitude\":120.16}]");
        // Dropping the 10 characters of "points":[ and the closing bracket leaves the two point
        // objects. They are renamed to use pointId, as the footprint list expects.
        String mine = POINTS.substring(10, POINTS.length() - 1).replace("\"id\"", "\"pointId\"");
        // Two copies give four points: p1, p2, p1, p2.
        Backend.answer("/v4/lovemap/points/myFootprint/listMode", "[" + mine + "," + mine + "]");
        // No nearby points, so the map shows only my footprints.
        Backend.answer("/v4.1/lovemap/mapMode", "{\"points\":[]}");
        Backend.answer("/v4/lovemap/points/scenes", "[{\"val\":\"ROMANTIC\",\"text\":\"浪漫\"},{\"val\":\"SEA\",\"text\":\"海边\"}]");
        MyFootMarkActivity foot = open(mapIcon(main(), R.id.iv_myfoot));
        // The latest dynamic, and the map of my points around the device's fix.
        assertTrue(fix(30.25, 120.16, () -> !Backend.requests("/v4/lovemap/points/myFootprint/mapMode").isEmpty()));
        idle();
        // playWay MESSAGE_MARK renders as "留言打卡", and the address comes from pointName.
        assertEquals("留言打卡", ((TextView) foot.findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("西湖", ((TextView) foot.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, foot.findViewById(R.id.ll_news).getVisibility());

        // The list mode shows the first three points, a row opens its point.
        foot.findViewById(R.id.iv_switch).performClick();
        assertTrue(fix(30.25, 120.16, () -> !Backend.requests("/v4/lovemap/points/myFootprint/listMode").isEmpty()));
        idle();
        RecyclerView list = foot.findViewById(R.id.recycleview);
        // Four points are answered, but the list holds three point rows plus one trailing item.
        // Row 1 is p2.
        assertEquals(3 + 1, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Intent point = next();
        assertEquals(MerchantDetailActivity.class.getName(), point.getComponent().getClassName());
        assertEquals("p2", point.getStringExtra("pointId"));
        foot.findViewById(R.id.tv_moreNews).performClick();
        // The full class name is written out because MyDynamicActivity is not imported.
        assertEquals(com.ld.cupidlove.activity.love.dynamic.MyDynamicActivity.class.getName(), next().getComponent().getClassName());

        // "All": the first scene, then the city the picker returns.
        foot.findViewById(R.id.tv_more).performClick();
        Activity all = open(next());
        // The "all" screen makes the second listMode request; the first was the list-mode switch
        // above.
        assertTrue(fix(30.25, 120.16, () -> Backend.requests("/v4/lovemap/points/myFootprint/listMode").size() == 2));
        // The scene sent is the val of the first entry in the scenes answer.
        assertEquals("ROMANTIC", Backend.requests("/v4/lovemap/points/myFootprint/listMode").get(1).param("scene"));
        ((ViewGroup) all.findViewById(R.id.title)).getChildAt(2).performClick();
        Intent picker = next();
        assertEquals(CityFilterActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(all).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CITY_NAME", "杭州市"));
        assertTrue(until(() -> Backend.requests("/v4/lovemap/points/myFootprint/listMode").size() == 3));
        // The third request, triggered by the picker result, carries the chosen city.
        assertEquals("杭州市", Backend.requests("/v4/lovemap/points/myFootprint/listMode").get(2).param("city"));
    }

    /** A route of the shape "长相厮守" with two points, as the server sends it. */
    private static String route(int id, String joined, int finished) {
        // pointNum is 2 in both the route and its shape, so finished counts of 0, 1 and 2 cover
        // none, some and all points done. For example, route(6, "y", 1) is joined with one point
        // done. The title screens show shape.name, not routeName.
        return "{\"id\":" + id + ",\"routeName\":\"西湖情侣线\",\"tagline\":\"一生一世\",\"pointNum\":2,\"finishedNum\":"
                + finished + ",\"unfinishedUserNum\":3,\"finishedUserNum\":4,\"joined\":\"" + joined
                + "\",\"overUserRatio\":60,\"shape\":{\"code\":\"CSBD\",\"name\":\"长相厮守\",\"pointNum\":2}," + POINTS + "}";
    }

    /** Opens a route's detail with its users answered. */
    private static Activity toDetail(Intent intent, String route) throws Exception {
        // Fails early if the click led to another screen, before any answers are set.
        assertEquals(RecommendRouteDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Both paths are answered before open, so the screen's first loads get these bodies. The
        // info answer is reset later in a test to script a reload.
        Backend.answer("/v4/loveroutes/info", route);
        Backend.answer("/v4/loveroutes/users", "[{\"user\":{\"nickName\":\"阿强\"},\"finishedNum\":1,\"sortNo\":\"1\"},"
                + "{\"user\":{\"nickName\":\"小美\"},\"finishedNum\":2,\"sortNo\":\"2\"}]");
        Activity detail = open(intent);
        // The users load is waited on because both pager pages read from the loaded data.
        assertTrue(until(() -> !Backend.requests("/v4/loveroutes/users").isEmpty()));
        idle();
        // The title's second child shows the shape's name.
        assertEquals("长相厮守", ((TextView) ((ViewGroup) detail.findViewById(R.id.title)).getChildAt(1)).getText().toString());
        return detail;
    }

    /** The map tab's icon (route bar, footprints); returns the screen it starts. */
    private static Intent mapIcon(MainActivity main, int id) throws InterruptedException {
        // Switches to the map tab, then idles so its views exist before the icon is clicked.
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        idle();
        main.findViewById(id).performClick();
        return next();
    }

    private static RecyclerView page(ViewPager pager, int page) {
        // getItem must return a fragment whose view has been created, or getView() yields null
        // here.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycleview);
    }

    private static View popup(Activity activity, Class<?> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walks the children from last to first, so the most recently added match is found first.
        // Returns null when no child is of the type.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
