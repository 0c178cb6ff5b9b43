package com.ld.cupidlove.activity.love.star;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.boat.BoatResultActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveResultActivity;
import com.ld.cupidlove.activity.love.goods.commemorate.Commenorate_PubSuccessActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockPaySuccessActivity;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.widget.share.ShareBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The love-star jobs: my star planet from the Mine tab, its
 * share poster and empty state, exchanging stars and the exchange records.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveStarsJobsTest extends JobBase {

    /**
     * Each star kind opens its own result screen; the planets are tapped in the order mianList
     * returned them.
     */
    @Test
    public void myStarsOpenTheirScreensAndShare() throws Exception {
        // The mixed-case table types are kept as given. Their order matches the opens table, so
        // planet child i is checked against entry i.
        Backend.answer("/v4/stars/mianList", "[{\"tableType\":\"love_record\",\"tableId\":\"11\"},"
                + "{\"tableType\":\"LOVE_LOCK\",\"tableId\":\"12\"},"
                + "{\"tableType\":\"love_merchandise_anniversary\",\"tableId\":\"13\"},"
                + "{\"tableType\":\"LOVE_BOAT\",\"tableId\":\"14\"}]");
        // Shown as "12颗心钻" and, with sortRate 0.85 read as a percentage, "85%".
        Backend.answer("/v4/stars/infoCount", "{\"starsAmount\":12,\"sortRate\":0.85}");
        Activity stars = toStars();
        // The description comes from the infoCount answer, so the test waits for that request
        // before idling and reading it.
        assertTrue(until(() -> !Backend.requests("/v4/stars/infoCount").isEmpty()));
        idle();
        assertEquals(View.GONE, stars.findViewById(R.id.noDataView).getVisibility());
        // Only the prefix is checked, since the description goes on past it.
        assertTrue(text(stars, R.id.tv_desc).startsWith("哇，你的星球已经拥有12颗心钻啦,超越了真爱宇宙85%的真爱星球"));

        ViewGroup planets = stars.findViewById(R.id.soulPlanetView);
        // One planet view for each entry in the list.
        assertEquals(4, planets.getChildCount());
        // The article id is expected as the Integer 11 and the others as Strings. assertEquals
        // compares objects, so "11" would not match.
        Object[][] opens = {{ExpressLoveResultActivity.class, "loveArticleId", 11},
                {LoveLockPaySuccessActivity.class, "loveLockId", "12"},
                {Commenorate_PubSuccessActivity.class, "ID", "13"}, {BoatResultActivity.class, "loveBoatId", "14"}};
        for (int i = 0; i < opens.length; i++) {
            planets.getChildAt(i).performClick();
            Intent star = next();
            assertEquals(((Class<?>) opens[i][0]).getName(), star.getComponent().getClassName());
            assertEquals(opens[i][2], star.getExtras().get((String) opens[i][1]));
        }

        // The menu's "晒一晒" shows the share sheet with the planet and the user's invite code.
        menu(stars, 1);
        assertNotNull(find(stars, ShareBottomDialog.class));
    }

    /**
     * An empty star list shows the empty state and offers to express love instead of sharing.
     */
    @Test
    public void noStarsLeadToExpressLove() throws Exception {
        Backend.answer("/v4/stars/mianList", "[]");
        Activity stars = toStars();
        assertTrue(until(() -> stars.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, stars.findViewById(R.id.soulPlanetView).getVisibility());
        // The star count is only asked for when there are stars. This holds here because the empty
        // state was waited for first.
        assertTrue(Backend.requests("/v4/stars/infoCount").isEmpty());
        assertEquals("去表达", text(stars, R.id.tv_share));
        stars.findViewById(R.id.tv_share).performClick();
        Intent express = next();
        assertEquals(ExpressLoveActivity.class.getName(), express.getComponent().getClassName());
        // The express screen opens on the "line_love" scene.
        assertEquals("line_love", express.getStringExtra("sceneType"));
    }

    @Test
    public void exchangeStarsAndRecords() throws Exception {
        // The exchange rate. Each star is worth 2, so 5.5 stars can be exchanged for 11.
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"love_stars_cbit_rate\",\"sysValue\":\"2\"}]");
        Backend.answer("/v4/stars/mianList", "[{\"tableType\":\"LOVE_BOAT\",\"tableId\":\"14\"}]");
        Backend.answer("/v4/stars/infoCount", "{\"starsAmount\":5.5,\"sortRate\":0.5}");
        // Two records worth 2 and 3.5, for 5.5 in all. Their types are labelled 同心船 and 爱情锁 in the
        // list.
        Backend.answer("/v4/stars/list", "[{\"id\":\"7\",\"type\":\"love_boat\",\"amount\":2,\"sendUserName\":\"阿强\","
                + "\"recieverUserName\":\"小美\",\"address\":\"西湖\",\"createTime\":\"1700000000000\"},"
                + "{\"id\":\"9\",\"type\":\"love_lock\",\"amount\":3.5,\"sendUserName\":\"阿强\","
                + "\"recieverUserName\":\"小美\",\"address\":\"断桥\",\"createTime\":\"1700000000000\"}]");
        Activity stars = toStars();
        idle();
        // Menu row 0 is "兑换".
        menu(stars, 0);
        LoveStarExchangeActivity exchange = open(next());
        assertTrue(until(() -> !Backend.requests("/v4/stars/list").isEmpty()));
        idle();
        RecyclerView list = exchange.findViewById(R.id.recycleview);
        // The record rows are children 1 and 2 of the list.
        assertEquals("同心船", ((TextView) list.getChildAt(1).findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("爱情锁", ((TextView) list.getChildAt(2).findViewById(R.id.tv_tab)).getText().toString());

        // With nothing selected, exchanging only toasts and sends no request.
        exchange.findViewById(R.id.btn_exchange).performClick();
        assertEquals("请选择需要兑换的记录", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/v4/stars/extract").isEmpty());

        // Selecting both records gives 2 + 3.5 = 5.5 stars and 5.5 × 2 = 11 to exchange.
        list.getChildAt(1).findViewById(R.id.fl_cb).performClick();
        list.getChildAt(2).findViewById(R.id.fl_cb).performClick();
        assertEquals("共5.5", text(exchange, R.id.tv_starNum));
        assertEquals("可兑换11", text(exchange, R.id.tv_drillNum));
        exchange.findViewById(R.id.btn_exchange).performClick();
        assertTrue(until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        // The selected ids are sent comma-joined in list order.
        assertEquals("7,9", Backend.requests("/v4/stars/extract").get(0).param("ids"));
        // After a successful exchange the records are asked for again, which makes two list
        // requests in all.
        assertTrue(until(() -> Backend.requests("/v4/stars/list").size() == 2));

        // The records and their sum, from the title's right button.
        Backend.answer("/v4/stars/tocashList", "[{\"amount\":11,\"starsAmount\":5.5,\"createTime\":1700000000000},"
                + "{\"amount\":4,\"starsAmount\":2,\"createTime\":1700000000000}]");
        // The sum is answered as a bare number and shown as is.
        Backend.answer("/v4/stars/sumAmount", "15");
        ((ViewGroup) exchange.findViewById(R.id.title)).getChildAt(2).performClick();
        LoveStarExchangeRecordActivity records = open(next());
        assertTrue(until(() -> !Backend.requests("/v4/stars/sumAmount").isEmpty()
                && !Backend.requests("/v4/stars/tocashList").isEmpty()));
        idle();
        assertEquals("15", text(records, R.id.tv_totalNum));
        RecyclerView rows = records.findViewById(R.id.recycleview);
        // Exchanged amounts are shown with "+" and the stars spent with "-". Row 2 spent 2 stars,
        // so it shows "-2".
        assertEquals("+11", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_drillNum)).getText().toString());
        assertEquals("-2", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_starNum)).getText().toString());
    }

    /** The Mine tab's "爱情星球" row, for a user whose profile and share code the main screen loaded. */
    private static Activity toStars() throws Exception {
        // These answers must be set before main() runs, because the main screen loads the profile
        // and share code while it starts.
        Backend.answer("/user/userInfo", "{\"id\":21,\"nickName\":\"小爱\"}");
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"q1\",\"inviteeAmount\":\"5\",\"inviterAmount\":\"8\"}");
        return open(mineRow(main(), "爱情星球"));
    }

    /** The title's right button opens the menu; picks its row ("兑换", "晒一晒"). */
    private static void menu(Activity activity, int row) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.title)).getChildAt(2).performClick();
        // Idling lets the popup attach to the window before it is looked up.
        idle();
        RecyclerView items = find(activity, ScenesFilterPop.class).findViewById(R.id.recycleview);
        items.getChildAt(row).performClick();
        idle();
    }

    /** The popup of that class laid over the activity. */
    private static View find(Activity activity, Class<?> popup) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Searched from the last child, so the popup added most recently wins. Gives null when no
        // such popup is shown.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (popup.isInstance(decor.getChildAt(i))) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
