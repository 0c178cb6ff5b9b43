/*
 * Drives the map tab's screens under Robolectric through user-level taps, and checks both what
 * they show and what they send to the backend. Each test registers canned answers per endpoint
 * path with Backend.answer or Backend.fail, clicks views, opens the intents the app starts via
 * next() and open(), and reads Backend.requests for the parameters sent. Shared helpers reach the
 * map page, a point's detail or the city picker. The detail helper hooks a recorder into the
 * header's danmaku helper, so the static barrages list collects each queued message. Reflection
 * helpers read private fields of app and SDK objects that offer no accessors.
 */
package com.ld.cupidlove.activity.love.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.google.android.material.tabs.TabLayout;
import com.amap.api.maps.model.Marker;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveMainActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockMainActivity;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDynamicActivity;
import com.ld.cupidlove.activity.love.wall.LoveWallActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.user.MyCouponActivity;
import com.ld.cupidlove.amap.RegionItem;
import com.ld.cupidlove.views.header.ScenicDetailHeadView;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab and its check-in points: the love map with its scene tabs and markers, the city picker,
 * the point list and search, a point's detail with its play ways, a check-in message, navigation, gift coupons and
 * the user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MapJobsTest extends JobBase {

    /**
     * Two scenes. The first scene's val, LOVE, is the scene the map and list pages send first;
     * FAMILY is sent only after the second tab is selected.
     */
    private static final String SCENES = "[{\"val\":\"LOVE\",\"text\":\"浪漫约会\"},{\"val\":\"FAMILY\",\"text\":\"亲子出游\"}]";
    /**
     * Map-mode answer with scenic point p1 first and merchant point p2 second. browseLoveMap
     * expects 128 in the mark count, two markers in this order, and each marker to open the
     * matching detail screen.
     */
    private static final String POINTS = "{\"loveMapPointMarkUserNum\":128,\"cityPointNum\":2,\"points\":["
            + "{\"pointId\":\"p1\",\"pointName\":\"锦里\",\"pointType\":\"SCENIC\",\"latitude\":30.64,\"longitude\":104.05},"
            + "{\"pointId\":\"p2\",\"pointName\":\"花语花店\",\"pointType\":\"MERCHANT\",\"latitude\":30.66,\"longitude\":104.07}],"
            + "\"unauthorizedPoints\":[]}";
    /**
     * List-mode answer shared by the list, search and detail helpers. Row 0 is scenic p1 and row 1
     * is merchant p2, so detail(row) picks the screen type by position alone.
     */
    private static final String LIST = "{\"points\":["
            + "{\"pointId\":\"p1\",\"pointName\":\"锦里\",\"pointType\":\"SCENIC\",\"tagline\":\"爱情古街\",\"pointMarkUserNum\":\"20\","
            + "\"scenes\":[\"浪漫约会\"],\"tags\":[\"古镇\"]},"
            + "{\"pointId\":\"p2\",\"pointName\":\"花语花店\",\"pointType\":\"MERCHANT\",\"tagline\":\"鲜花\",\"pointMarkUserNum\":\"6\","
            + "\"scenes\":[\"浪漫约会\"],\"tags\":[\"花店\"]}]}";
    /**
     * Body of a dynamic without playWay and pointId, which each use adds in front. Its sender,
     * receiver and remark make up the confession line the map's notice shows. browseLoveMap swaps
     * the sender name to get a second, distinct entry.
     */
    private static final String DYNAMIC = "\"showStatus\":\"PUBLIC\",\"remark\":\"爱你\",\"createTime\":1700000000000,"
            + "\"starsAmount\":0,\"sendUser\":{\"nickName\":\"小明\"},\"receiveUser\":{\"nickName\":\"小红\"}";
    /**
     * Point detail whose play ways come in the order wall, lock, boat, so their rows sit at
     * adapter positions 1 to 3. The wall's dynamic has playWay LOVE_WALL and the boat's has LOVE,
     * which is why tapping them opens different screens. detail(1) reuses this text with SCENIC
     * replaced by MERCHANT.
     */
    private static final String DETAIL = "{\"pointName\":\"锦里\",\"pointType\":\"SCENIC\",\"pointIntr\":\"<p>古街</p>\","
            + "\"telNo\":\"02866668888\",\"province\":\"四川省\",\"city\":\"成都市\",\"district\":\"武侯区\",\"address\":\"武侯祠大街\","
            + "\"longitude\":104.05,\"latitude\":30.64,\"tagline\":\"成都的爱情古街\",\"scenes\":[\"浪漫约会\",\"亲子出游\"],"
            + "\"tags\":[\"古镇\",\"美食\"],\"recommendUser\":{\"nickName\":\"推荐官小李\"},\"pointMarkUserTotalNum\":20,"
            + "\"playWays\":["
            + "{\"playWayCode\":\"LOVE_WALL\",\"playWayName\":\"爱情墙\",\"pointMarkUserNum\":\"5\",\"dynamics\":[{\"playWay\":\"LOVE_WALL\",\"pointId\":\"p1\"," + DYNAMIC + "}]},"
            + "{\"playWayCode\":\"LOVE_LOCK\",\"playWayName\":\"爱情锁\",\"pointMarkUserNum\":\"8\",\"dynamics\":[]},"
            + "{\"playWayCode\":\"LOVE_BOAT\",\"playWayName\":\"同心船\",\"pointMarkUserNum\":\"3\",\"dynamics\":[{\"playWay\":\"LOVE\",\"pointId\":\"p1\"," + DYNAMIC + "}]}]}";
    /**
     * The two messages viewScenicSpot expects the detail header's danmaku to queue.
     */
    private static final String BARRAGES = "[{\"id\":\"b1\",\"nickName\":\"小红\",\"content\":\"好美\"},{\"id\":\"b2\",\"nickName\":\"阿强\",\"content\":\"再来\"}]";

    /** The danmaku the detail's header showed (see recordBarrages). */
    private static final List<String> barrages = new ArrayList<>();
    /**
     * Registered as one more danmaku parent of the header's helper, so the text of each model the
     * helper hands out is appended to barrages.
     */
    private static final IDanMuParent recorder = new IDanMuParent() {
        public void add(DanMuModel model) {
            barrages.add(model.text.toString());
        }

        // The indexed overload ignores the index and records the model in arrival order, like the
        // plain add.
        public void add(int index, DanMuModel model) {
            add(model);
        }

        // Does nothing, so a clear issued by the view cannot erase what a test has recorded.
        public void clear() {
        }

        public void release() {
        }
    };

    /**
     * What a real server answers the city picker's hot cities, and the calls that screens left open keep making:
     * barrages and the map's bubbles.
     */
    @Before
    public void answerRepeatedCalls() {
        // The hot cities the city picker lists; pickCityWithoutGps waits for both names to appear.
        Backend.answer("/v4/lovemap/hotCities", "[{\"city\":\"北京市\",\"markUserNum\":12},{\"city\":\"上海市\",\"markUserNum\":9}]");

        // Answered before every test because screens opened earlier keep calling these paths.
        // detail() answers the barrage path again with BARRAGES.
        Backend.answer("/v4/lovemap/points/markBarrages", "[]");
        // pointId p1 matches the first marker, so browseLoveMap can expect 37 in that marker's
        // title.
        Backend.answer("/v4/lovemap/randomDynamic", "{\"pointId\":\"p1\",\"pointMarkUserNum\":37}");
    }

    @Test
    public void browseLoveMap() throws Exception {
        Backend.answer("/v4/lovemap/points/scenes", SCENES);
        Backend.answer("/v4.1/lovemap/mapMode", POINTS);
        Backend.answer("/v4/lovemap/rollDynamics", "[{\"playWay\":\"LOVE\",\"pointId\":\"p1\"," + DYNAMIC + "},"
                + "{\"playWay\":\"LOVE_WALL\",\"pointId\":\"p1\"," + DYNAMIC.replace("小明", "阿强") + "}]");
        Backend.answer("/user/userInfo", "{\"nickName\":\"小明\",\"avatar\":\"https://img.example/me.png\"}");
        // The map's first mapMode request is awaited together with a location reported by fix() at
        // these coordinates.
        allowLocation();
        MainActivity main = mapTab();
        assertTrue(fix(30.65, 104.06, () -> !Backend.requests("/v4.1/lovemap/mapMode").isEmpty()));
        Backend.Request sent = Backend.requests("/v4.1/lovemap/mapMode").get(0);
        assertEquals("LOVE", sent.param("scene"));
        // The fix has coordinates only: AMap's servers, which name the city, can't be reached.
        assertEquals("", sent.param("city"));
        assertEquals("tk1", sent.token);
        // Page 0 is the LOVE scene's fragment. Its marker overlay field becomes non-null once the
        // points have been placed on the map.
        PunchMapFragment page = page(main, 0);
        assertTrue(until(() -> field(page, "masMarkerOverlay") != null));

        List<String> texts = texts(mapView(main));
        // 128 comes from loveMapPointMarkUserNum in POINTS. texts() collects only TextViews whose
        // own visibility is VISIBLE.
        assertTrue(texts.toString(), texts.containsAll(List.of("浪漫约会", "亲子出游", "128", "恭喜您已经开启了美好的真爱之旅！")));
        // endsWith allows a prefix before the line built from DYNAMIC's sender, receiver and
        // remark.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("小明对小红告白了：\"爱你\"")));
        // The avatar from userInfo is fetched through the backend too, so a request for its path
        // shows that loading began.
        assertTrue(until(() -> !Backend.requests("/me.png").isEmpty()));

        // A marker opens the scenic or the merchant detail.
        AMap map = (AMap) field(page, "aMap");
        // mMarkers is the overlay's private list. Its order follows POINTS, and the loop below
        // depends on that order.
        List<Marker> markers = (List<Marker>) field(field(page, "masMarkerOverlay"), "mMarkers");
        assertEquals(2, markers.size());
        // The map has no getter for its marker-click listener, so find() walks the SDK's object
        // graph for one. The identity map keeps cycles from looping forever.
        AMap.OnMarkerClickListener onClick = find(map, AMap.OnMarkerClickListener.class, new IdentityHashMap<>());
        String[] screens = {ScenicDetailActivity.class.getName(), MerchantDetailActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            // The listener must return true, meaning it consumed the click, and start one detail
            // intent per marker.
            assertTrue(onClick.onMarkerClick(markers.get(i)));
            Intent detail = next();
            assertEquals(screens[i], detail.getComponent().getClassName());
            assertEquals("p" + (i + 1), detail.getStringExtra("pointId"));
        }

        // Every 5 s a random dynamic shows over its point.
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/randomDynamic").isEmpty()));
        // The RegionItem attached to the first marker gets its title once the randomDynamic answer
        // for p1 has been handled.
        RegionItem first = (RegionItem) markers.get(0).getObject();
        assertTrue(until(() -> first.getmTitle() != null));
        assertEquals("37人已来过", first.getmTitle().toString());

        // A rolling notice lists the dynamics of its point.
        Backend.answer("/v4/lovemap/dynamics", "[]");
        // rl_parent inside noticeView is the rolling notice's clickable row. The started screen is
        // opened so that its request can be checked.
        main.findViewById(R.id.noticeView).findViewById(R.id.rl_parent).performClick();
        open(next());
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/dynamics").isEmpty()));
        assertEquals("p1", Backend.requests("/v4/lovemap/dynamics").get(0).param("loveMapPointId"));
    }

    @Test
    public void pickCityWithoutGps() throws Exception {
        Backend.answer("/v4/lovemap/points/scenes", SCENES);
        Backend.answer("/v4.1/lovemap/mapMode", POINTS);
        gpsOff();
        MainActivity main = mapTab();
        // Location services are off: the app asks to turn them on; the user declines.
        assertTrue(texts(main.getWindow().getDecorView()).contains("开启位置服务，获取精准定位？"));
        // btn_cancel belongs to the location-services dialog. Declining leaves the title with its
        // hint instead of a city.
        main.findViewById(R.id.btn_cancel).performClick();
        assertEquals("定位服务未开启，请在设置中打开GPS", ShadowToast.getTextOfLatestToast());
        TextView location = main.findViewById(R.id.tv_location);
        assertEquals("选择城市", location.getHint().toString());
        idle();

        // tv_location starts the CityFilterActivity that is opened on the next line.
        location.performClick();
        CityFilterActivity picker = open(next());
        assertTrue(until(() -> texts(picker.findViewById(R.id.country_lvcountry)).containsAll(List.of("北京市", "上海市"))));
        // No result intent is delivered here, yet the map tab's title and requests must follow the
        // pick.
        pickChengdu(picker);
        idle();
        assertEquals("成都市", location.getText().toString());
        // The page asks for the picked city's points, not the previous (none).
        List<Backend.Request> sent = Backend.requests("/v4.1/lovemap/mapMode");
        // A count of exactly one shows the pick triggered a single request and nothing was sent
        // before it.
        assertEquals(1, sent.size());
        assertEquals("成都市", sent.get(0).param("city"));
        assertEquals("LOVE", sent.get(0).param("scene"));
        // The other scene's page loads the picked city when the user opens its tab.
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(until(() -> Backend.requests("/v4.1/lovemap/mapMode").size() == 2));
        assertEquals("成都市", Backend.requests("/v4.1/lovemap/mapMode").get(1).param("city"));
        assertEquals("FAMILY", Backend.requests("/v4.1/lovemap/mapMode").get(1).param("scene"));
    }

    @Test
    public void browsePointsAsList() throws Exception {
        Backend.answer("/v4/lovemap/points/scenes", SCENES);
        Backend.answer("/v4/lovemap/listMode", LIST);
        gpsOff();
        // iv_puntch on the map tab starts the point-list screen.
        mapTab().findViewById(R.id.iv_puntch).performClick();
        LoveMapPunchAddressActivity list = open(next());
        // Location services are off: "开启" opens the system's location settings.
        assertTrue(until(() -> list.findViewById(R.id.btn_sure) != null));
        list.findViewById(R.id.btn_sure).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/listMode").isEmpty()));
        Backend.Request sent = Backend.requests("/v4/lovemap/listMode").get(0);
        assertEquals("LOVE", sent.param("scene"));
        // With location off and no pick, the city parameter is absent altogether, not sent as an
        // empty string.
        assertNull(sent.param("city"));
        // The rows of the first scene's page, reached through the pager's adapter and that
        // fragment's view.
        RecyclerView rows = ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recycleview);
        assertTrue(until(() -> texts(rows).containsAll(List.of("锦里", "爱情古街", "花语花店", "鲜花"))));
        assertTrue(texts(list.findViewById(R.id.tablayout)).containsAll(List.of("浪漫约会", "亲子出游")));

        // Position 1 is p2, a MERCHANT, so the merchant detail must start with p2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = next();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", detail.getStringExtra("pointId"));

        // The title's city picker returns its choice, and the page lists that city's points.
        assertEquals("成都市", pickChengduInTitle(list).getText().toString());
        // A size of 2 shows the pick added exactly one request after the first one.
        assertTrue(until(() -> Backend.requests("/v4/lovemap/listMode").size() == 2));
        assertEquals("成都市", Backend.requests("/v4/lovemap/listMode").get(1).param("city"));
    }

    @Test
    public void pickCityAfterTheScenesFailed() throws Exception {
        // The scenes call fails with code 1 and this message, so the list screen has no scene
        // pages to reload.
        Backend.fail("/v4/lovemap/points/scenes", "1", "网络繁忙");
        gpsOff();
        mapTab().findViewById(R.id.iv_puntch).performClick();
        LoveMapPunchAddressActivity list = open(next());
        // With no scene pages, a picked city still shows in the title of the list and of the map tab.
        assertEquals("成都市", pickChengduInTitle(list).getText().toString());
    }

    @Test
    public void searchPoints() throws Exception {
        Backend.answer("/v4/lovemap/listMode", LIST);
        mapTab().findViewById(R.id.iv_search).performClick();
        PointSearchListActivity search = open(next());
        EditText input = search.findViewById(R.id.et_content);
        // Input of only spaces must not start a search, even after pending work has run in idle().
        input.setText("  ");
        idle();
        assertTrue(Backend.requests("/v4/lovemap/listMode").isEmpty());

        // The typed text must reach the request unchanged as pointName.
        input.setText("锦里");
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/listMode").isEmpty()));
        assertEquals("锦里", Backend.requests("/v4/lovemap/listMode").get(0).param("pointName"));
        RecyclerView rows = search.findViewById(R.id.recycleview);
        assertTrue(until(() -> texts(rows).containsAll(List.of("锦里", "花语花店"))));
        // Position 0 is p1, a SCENIC point, so the scenic detail starts.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next();
        assertEquals(ScenicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("pointId"));
    }

    @Test
    public void viewScenicSpot() throws Exception {
        Activity scenic = detail(0);
        // The detail screen asks for its point by loveMapPointId, with the id it received from
        // search.
        assertEquals("p1", Backend.requests("/v4/lovemap/points").get(0).param("loveMapPointId"));
        List<String> texts = texts(scenic.getWindow().getDecorView());
        // 未来过 marks a point the user has not checked in at. The three counts come from each play
        // way's pointMarkUserNum in DETAIL.
        assertTrue(texts.toString(), texts.containsAll(List.of("锦里", "浪漫约会", "古镇", "推荐官小李", "未来过", "成都的爱情古街",
                "我要上墙", "5人已上墙", "我也要锁", "8人已锁定爱情", "我要坐船", "3人已永结同心")));
        assertTrue(until(() -> barrages.containsAll(List.of("好美", "再来"))));
        // 20 is the page size the header sends when it asks for barrages.
        assertEquals("20", Backend.requests("/v4/lovemap/points/markBarrages").get(0).param("size"));

        // Each play-way row opens its screen for this point.
        RecyclerView rows = scenic.findViewById(R.id.recyclerView);
        Class<?>[] screens = {ExpressLoveMainActivity.class, LoveLockMainActivity.class, BoatMainActivity.class};
        for (int i = 0; i < 3; i++) {
            // Play-way rows start at position 1. tv_operate is each row's action view.
            rows.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.tv_operate).performClick();
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The wall screen receives the point under the extra ID, while the lock and boat
            // screens receive it under pointId.
            assertEquals("p1", i == 0 ? intent.getStringExtra("ID") : intent.getStringExtra("pointId"));
        }
        // A wall message opens the love wall, another message its dynamic.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_parent).performClick();
        assertEquals(LoveWallActivity.class.getName(), next().getComponent().getClassName());
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_parent).performClick();
        assertEquals(ScenicDynamicActivity.class.getName(), next().getComponent().getClassName());

        // tv_detail reveals the phone number and the address, which is joined from province, city,
        // district and address.
        scenic.findViewById(R.id.tv_detail).performClick();
        assertTrue(texts(scenic.getWindow().getDecorView()).containsAll(List.of("02866668888", "四川省成都市武侯区武侯祠大街")));
    }

    @Test
    public void viewMerchant() throws Exception {
        Activity merchant = detail(1);
        assertEquals("p2", Backend.requests("/v4/lovemap/points").get(0).param("loveMapPointId"));
        // pointName stays 锦里 because only pointType was replaced in DETAIL.
        assertTrue(texts(merchant.getWindow().getDecorView()).containsAll(List.of("锦里", "推荐官小李", "我也要锁")));
        RecyclerView rows = merchant.findViewById(R.id.recyclerView);
        // Position 2 is the lock row, whose action must pass the merchant's own id p2.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_operate).performClick();
        Intent intent = next();
        assertEquals(LoveLockMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p2", intent.getStringExtra("pointId"));
    }

    @Test
    public void leaveCheckInMessage() throws Exception {
        // rewarded y with amount 5 makes the success toast report the reward.
        Backend.answer("/v4/lovemap/points/messageMark", "{\"rewarded\":\"y\",\"amount\":\"5\"}");
        Backend.answer("/v4/lovemap/giftCoupons", "{}");
        allowLocation();
        Activity scenic = detail(0);
        checkIn(scenic, "我们来过锦里了");
        Backend.Request sent = Backend.requests("/v4/lovemap/points/messageMark").get(0);
        assertEquals("p1", sent.param("loveMapPointId"));
        assertEquals("我们来过锦里了", sent.param("content"));
        // The 0.01 delta allows for small differences between the reported location and the
        // coordinates sent.
        assertEquals(30.65, Double.parseDouble(sent.param("latitude")), 0.01);
        assertEquals(104.06, Double.parseDouble(sent.param("longitude")), 0.01);
        assertTrue(until(() -> "已来过".equals(((TextView) scenic.findViewById(R.id.tv_hasCome)).getText().toString())));
        // \s* allows any whitespace between the text and the amount.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("留言成功，获得\\s*5"));
        // The sent message must also be queued in the header's danmaku, which the recorder
        // catches.
        assertTrue(barrages.contains("我们来过锦里了"));
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/giftCoupons").isEmpty()));
        // After a check-in the app asks for gift coupons with playWay MESSAGE_MARK and the point's
        // id.
        assertEquals("MESSAGE_MARK", Backend.requests("/v4/lovemap/giftCoupons").get(0).param("playWay"));
        assertEquals("p1", Backend.requests("/v4/lovemap/giftCoupons").get(0).param("id"));
    }

    @Test
    public void navigateWithoutMapApps() throws Exception {
        allowLocation();
        Activity scenic = detail(0);
        // No map app is installed on the Robolectric device, so each choice must only toast and
        // start nothing.
        String[] apps = {"百度", "高德", "腾讯"};
        int[] rows = {R.id.rl_baidu, R.id.rl_gaode, R.id.rl_tencent};
        // Expanding the detail makes tv_location available.
        scenic.findViewById(R.id.tv_detail).performClick();
        for (int i = 0; i < 3; i++) {
            // The chooser is opened again in every round before one of its rows is tapped.
            scenic.findViewById(R.id.tv_location).performClick();
            scenic.findViewById(rows[i]).performClick();
            assertEquals("请先安装" + apps[i] + "地图客户端", ShadowToast.getTextOfLatestToast());
            assertNull(next());
            idle();
        }
    }

    @Test
    public void claimGiftCoupon() throws Exception {
        // rewarded n gives a check-in without a reward, so the gift coupon is what follows the
        // check-in.
        Backend.answer("/v4/lovemap/points/messageMark", "{\"rewarded\":\"n\"}");
        Backend.answer("/v4/lovemap/giftCoupons", "{\"giftCouponId\":\"g1\",\"storeName\":\"花语花店\","
                + "\"image\":\"https://img.example/c.png\",\"startTime\":1700000000000,\"endTime\":1710000000000}");
        allowLocation();
        Activity scenic = detail(0);
        checkIn(scenic, "来过");
        assertTrue(until(() -> scenic.findViewById(R.id.sv_receive) != null));
        assertTrue(texts(scenic.getWindow().getDecorView()).contains("花语花店"));
        // The first claim fails with this message; the receive button must stay so the user can
        // try again.
        Backend.fail("/v4/lovemap/receiveGiftCoupons", "1", "优惠券已领完");
        scenic.findViewById(R.id.sv_receive).performClick();
        assertTrue(until(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(scenic.findViewById(R.id.sv_receive) != null);

        // Waits 1.1 s before the second tap; the test depends on that tap being handled after this
        // gap.
        Thread.sleep(1100);
        Backend.answer("/v4/lovemap/receiveGiftCoupons", "{}");
        scenic.findViewById(R.id.sv_receive).performClick();
        assertTrue(until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // get(1) is the second claim, which must carry the coupon's giftCouponId g1.
        assertEquals("g1", Backend.requests("/v4/lovemap/receiveGiftCoupons").get(1).param("id"));
        // After a successful claim the receive view must be gone from the hierarchy.
        assertTrue(until(() -> scenic.findViewById(R.id.sv_receive) == null));
    }

    /**
     * Native graphics lays text out with real fonts, which the ellipsis check below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCoupons() throws Exception {
        // A full page: the first coupon is valid until 2100, the others have ended.
        StringBuilder page = new StringBuilder("[{\"id\":\"c1\",\"giftCouponId\":\"g1\",\"storeName\":\"花语花店\","
                + "\"image\":\"c1.png\",\"startTime\":1700000000000,\"endTime\":4102444800000}");
        // Builds coupons c2 to c10, ten in all, which equals the page size asserted later, so
        // loading more is allowed.
        for (int i = 2; i <= 10; i++) {
            page.append(",{\"id\":\"c").append(i).append("\",\"giftCouponId\":\"g").append(i)
                    .append("\",\"storeName\":\"锦里茶馆\",\"image\":\"c2.png\",\"startTime\":1700000000000,\"endTime\":1710000000000}");
        }
        Backend.answer("/v4/lovemap/userGiftCoupons", page.append("]").toString());
        MainActivity main = main();
        // rl_mine's parent_layout switches the main screen to its mine tab.
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        idle();
        View row = null;
        // Finds the row by its text. If several views match, the last one found wins; if none
        // matches, row stays null and the click fails.
        for (View v : views(main.getWindow().getDecorView())) {
            if (v instanceof TextView && "我的优惠券".equals(((TextView) v).getText().toString())) row = v;
        }
        row.performClick();
        MyCouponActivity coupons = open(next());
        assertTrue(until(() -> texts(coupons.findViewById(R.id.recycleview)).containsAll(List.of("花语花店", "锦里茶馆"))));
        // A grid cell's validity line fits on one line (measured with real fonts); only an ended coupon is marked.
        idle();
        RecyclerView list = coupons.findViewById(R.id.recycleview);
        TextView validity = list.getChildAt(0).findViewById(R.id.tv_time);
        assertTrue(validity.isShown());
        assertTrue(validity.getText().toString().endsWith("至2100-01-01"));
        assertEquals(0, validity.getLayout().getEllipsisCount(0));
        assertFalse(list.getChildAt(0).findViewById(R.id.iv_outTime).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_outTime).isShown());
        // The first request asks for 10 coupons.
        assertEquals("10", Backend.requests("/v4/lovemap/userGiftCoupons").get(0).param("size"));
        // Load more asks for the coupons after the last one shown.
        ((MyRefreshLayout) coupons.findViewById(R.id.refreshView)).autoLoadMore();
        assertTrue(until(() -> Backend.requests("/v4/lovemap/userGiftCoupons").size() == 2));
        // The next page is keyed by the id of the last coupon on the first page, c10.
        assertEquals("c10", Backend.requests("/v4/lovemap/userGiftCoupons").get(1).param("lastId"));
    }

    /** Searches the city picker for 成都 and picks it; the screen closes. */
    private static void pickChengdu(CityFilterActivity picker) throws Exception {
        // The picker's full list must load before filtering, otherwise the count checked after
        // typing would be meaningless.
        ListView cities = picker.findViewById(R.id.country_lvcountry);
        // More than 50 entries shows the whole city list has arrived.
        assertTrue(until(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 50));
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("成都");
        // Filtering by 成都 leaves two entries; the test picks the one at position 1.
        assertEquals(2, cities.getAdapter().getCount());
        // performItemClick with a null view and id 0 still calls the list's item-click listener
        // for that position.
        cities.performItemClick(null, 1, 0);
        assertTrue(picker.isFinishing());
    }

    /** Picks 成都市 in the point list's title picker; returns the title's city view. */
    private static TextView pickChengduInTitle(LoveMapPunchAddressActivity list) throws Exception {
        // The list title's picker shows 选择城市 as its text here, unlike the map tab's hint. get()
        // throws if no such view exists.
        TextView city = (TextView) views(list.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof TextView && "选择城市".equals(((TextView) v).getText().toString())).findFirst().get();
        city.performClick();
        Intent pick = next();
        CityFilterActivity picker = open(pick);
        pickChengdu(picker);
        // Robolectric does not hand the picker's result back on its own, so it is delivered to the
        // list screen with the launching intent and the picker's result intent.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return city;
    }

    /** A device whose location services are off. */
    private static void gpsOff() {
        // Disabling the GPS provider on the shadowed LocationManager makes the app treat location
        // services as off.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    }

    /** The logged-in main screen showing its map tab. */
    private static MainActivity mapTab() throws Exception {
        MainActivity main = main();
        // The map tab's button inside the main screen's bottom bar.
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        idle();
        // Without the location permission the map asks for it first.
        while (next() != null) {
            // skip the permission request
        }
        return main;
    }

    private static View mapView(MainActivity main) {
        // Climbs three fixed levels from the mark count to a container holding the scene tabs and
        // the notice. This breaks if the layout's nesting changes.
        return (View) main.findViewById(R.id.tv_markNum).getParent().getParent().getParent();
    }

    private static PunchMapFragment page(MainActivity main, int index) {
        // The viewpager is looked up under the same parent as the tablayout, because the main
        // screen may hold other pagers.
        ViewPager pager = (ViewPager) ((View) main.findViewById(R.id.tablayout).getParent()).findViewById(R.id.viewpager);
        return (PunchMapFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** A point's detail as the search screen opens it: the scenic spot (0) or the merchant (1). */
    private static Activity detail(int row) throws Exception {
        // Answers for search, detail and barrages are registered before the map tab opens so every
        // screen on the way finds them.
        Backend.answer("/v4/lovemap/listMode", LIST);
        Backend.answer("/v4/lovemap/points", row == 0 ? DETAIL : DETAIL.replace("SCENIC", "MERCHANT"));
        Backend.answer("/v4/lovemap/points/markBarrages", BARRAGES);
        mapTab().findViewById(R.id.iv_search).performClick();
        PointSearchListActivity search = open(next());
        ((EditText) search.findViewById(R.id.et_content)).setText("锦里");
        RecyclerView rows = search.findViewById(R.id.recycleview);
        // Waiting for the second row ensures that position 1 exists when row is 1.
        assertTrue(until(() -> texts(rows).contains("花语花店")));
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity detail = open(next());
        // Hooked right after the screen opens, so messages queued from then on are recorded.
        recordBarrages(detail);
        // Position 3, the last play-way row, existing shows the detail's answer has been shown.
        assertTrue(until(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(3) != null));
        return detail;
    }

    /** Types a message over the 25-character limit, which is cut, then sends one with the location fix. */
    private static void checkIn(Activity scenic, String message) throws Exception {
        // The message box is first given 27 characters to check the length limit.
        EditText input = scenic.findViewById(R.id.et_content);
        input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七");
        // The toast and the cut to 25 characters happen while typing, and typing alone must send
        // nothing.
        assertEquals("限25个字符！", ShadowToast.getTextOfLatestToast());
        assertEquals(25, input.length());
        assertTrue(Backend.requests("/v4/lovemap/points/messageMark").isEmpty());
        input.setText(message);
        // The AMap client may answer a request soon after another with no fix (ErrCode 13); the app then does
        // nothing, and the user taps again.
        boolean sent = false;
        // At most three taps; the loop stops at the first tap that gets a request sent.
        for (int tap = 0; tap < 3 && !sent; tap++) {
            scenic.findViewById(R.id.tv_send).performClick();
            sent = fix(30.65, 104.06, () -> !Backend.requests("/v4/lovemap/points/messageMark").isEmpty());
        }
        assertTrue(sent);
    }

    /** The danmaku the detail's header queues from now on are noted in barrages (the view shows them too fast to look). */
    @SuppressWarnings("unchecked")
    private static void recordBarrages(Activity detail) {
        // barrages is static, so what earlier tests recorded is cleared first.
        barrages.clear();
        // Climbs from the danmaku view to ScenicDetailHeadView. Its helper keeps parents as weak
        // references; the recorder is inserted first, and the static field keeps it from being
        // collected.
        View head = detail.findViewById(R.id.danMuView);
        while (!(head instanceof ScenicDetailHeadView)) head = (View) head.getParent();
        ((List<WeakReference<IDanMuParent>>) field(field(head, "mDanMuHelper"), "mDanMuViewParents"))
                .add(0, new WeakReference<>(recorder));
    }

    /**
     * Reads a private field by name, searching the class and then each superclass.
     */
    private static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredField sees only the current class, so a miss moves on to the
                // superclass.
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached when no class in the chain declares the field.
        throw new AssertionError("no field " + name);
    }

    /** The first value of the given type held inside the AMap SDK's objects (the listener the app gave the map). */
    @SuppressWarnings("unchecked")
    private static <T> T find(Object o, Class<T> type, Map<Object, Object> seen) {
        // Checked before null, since isInstance(null) is false.
        if (type.isInstance(o)) return (T) o;
        // put returns the previous value, so an object already visited stops here. Identity keys
        // keep equal but distinct objects apart.
        if (o == null || seen.put(o, o) != null) return null;
        // Maps contribute their values and collections their elements; any other object
        // contributes its fields.
        Collection<?> children = o instanceof Map ? ((Map<?, ?>) o).values() : o instanceof Collection ? (Collection<?>) o : null;
        if (children == null) {
            children = new ArrayList<>();
            // Fields are read only from classes whose names start with com.amap or com.autonavi.
            // The walk up the hierarchy stops at the first class outside them, and primitive and
            // static fields are skipped.
            for (Class<?> c = o.getClass(); c != null && c.getName().matches("com\\.(amap|autonavi).*"); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!f.getType().isPrimitive() && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        ((List<Object>) children).add(field(o, f.getName()));
                    }
                }
            }
        }
        for (Object child : children) {
            // A child is followed only if it matches the type, is a container or is an SDK object.
            // This keeps the walk out of platform and app objects, while the app's listener still
            // matches by type.
            if (child == null || !(type.isInstance(child) || child instanceof Map || child instanceof Collection
                    || child.getClass().getName().matches("com\\.(amap|autonavi).*"))) continue;
            // Depth-first: the first match found in field order is returned.
            T found = find(child, type, seen);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Lists the view and all its descendants in pre-order.
     */
    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Visibility is checked per view only, so a VISIBLE child of a hidden parent is still
     * collected.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (View v : views(view)) {
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        }
        return out;
    }
}
