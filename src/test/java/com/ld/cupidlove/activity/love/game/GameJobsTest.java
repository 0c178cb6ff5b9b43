/*
 * Robolectric tests that open the love-tree game from the first page's menu and drive it against
 * Backend, which answers request paths with canned JSON and records the requests sent. Each test
 * sets the tree-index answer and calls game(), which taps the menu, waits for the started intent,
 * and opens the game screen from it. Dialog lists for trees, tasks and props are found by walking
 * the dialog's views and forcing a layout, then clicking inside a row. The main field is kept for
 * the whole test, so later game() calls reuse one main screen, and lastIntent carries the intent
 * that nextName found over to game().
 */
package com.ld.cupidlove.activity.love.game;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.shop.ShopMainActivity;
import com.ld.cupidlove.activity.user.order.MyOrderActivity;
import com.ld.cupidlove.activity.share.MyAngelActivity;
import com.ld.cupidlove.activity.share.MyAngelActivitys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The love-tree game, opened from the first page's menu "爱情树".
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends JobBase {

    /** A growing tree at 30 of 150 drops, 12 drops to collect, not watered today by either partner. */
    private static final String GROWING = "{\"isAuth\":\"y\",\"isTree\":\"y\",\"isUserTreeFinish\":\"n\","
            + "\"userLoveTreeId\":7,\"waterDrop\":30,\"waterDropValue\":200,\"receiveDrop\":12,\"needWaterDropOne\":50,"
            + "\"needWaterDropTwo\":100,\"needWaterDropThree\":150,\"loveValue\":88,\"userWatering\":\"n\","
            + "\"loveWatering\":\"n\",\"isNeedWatering\":\"n\",\"userNotice\":\"n\",\"treePicOne\":\"t1.png\"}";

    /**
     * Created on first need and then reused, so the task test can read this same screen's pager
     * after a task sends it back to MainActivity.
     */
    private MainActivity main;

    @Before
    public void gameAnswers() {
        // The game screen's list requests all get an empty answer; a test that needs rows answers
        // the same path again before opening the screen.
        for (String path : new String[]{"/v3/gameTask/info", "/v3/sysTree/list", "/v3/sysProp/list",
                "/v3/userProp/list", "/v3/userWateringRecord/list"}) {
            Backend.answer(path, "[]");
        }
    }

    @Test
    public void treeOpensOnlyForAnExpressedLove() throws Exception {
        Backend.answer("/v3/userLoveTree/index", "{\"isAuth\":\"n\"}");
        main = main();
        tapMenu();
        // With isAuth "n" only a toast appears, and the null from next() shows that no screen was
        // started.
        assertTrue(until(() -> ShadowToast.showedToast("向最爱的人表达才可以种爱情树哦~")));
        assertNull(next());

        GameMainActivity game = game(GROWING);
        // The fields come from GROWING: waterDropValue 200 plus "g", loveValue 88, and waterDrop
        // over needWaterDropThree, 30/150.
        assertEquals("200g", text(game, R.id.water));
        assertEquals("88", text(game, R.id.heart));
        assertEquals("30/150", text(game, R.id.progress));
    }

    @Test
    public void plantAndPickTheNextTree() throws Exception {
        GameMainActivity game = game("{\"isAuth\":\"y\",\"isTree\":\"n\",\"isUserTreeFinish\":\"n\"}");
        assertEquals(View.VISIBLE, game.findViewById(R.id.plant_layout).getVisibility());
        // Answered before the click so that the reload after saving returns a growing tree, and
        // the 30/150 progress proves the reload happened.
        Backend.answer("/v3/userLoveTree/index", GROWING);
        game.findViewById(R.id.plant_layout).performClick();
        assertTrue(until(() -> "30/150".equals(text(game, R.id.progress))));
        assertEquals(1, Backend.requests("/v3/userLoveTree/save").size());

        // A finished tree: the plant area lists the trees to plant next.
        Backend.answer("/v3/sysTree/list", "[{\"id\":3,\"treeName\":\"橡树\"},{\"id\":4,\"treeName\":\"樱花\"}]");
        // A finished tree makes the plant area open a tree dialog instead of saving straight away.
        GameMainActivity finished = game("{\"isAuth\":\"y\",\"isTree\":\"n\",\"isUserTreeFinish\":\"y\","
                + "\"userLoveTreeId\":7,\"waterDropValue\":20}");
        finished.findViewById(R.id.plant_layout).performClick();
        Dialog trees = ShadowDialog.getLatestDialog();
        assertTrue(until(() -> rows(trees) == 2));
        assertEquals("樱花", ((TextView) row(trees, 1).findViewById(R.id.tree_name)).getText().toString());
        // Row 1 is the second answered tree, id 4; the tree id 7 comes from the index answer.
        clickRow(trees, 1, R.id.plant);
        assertTrue(until(() -> ShadowToast.showedToast("种树成功")));
        assertEquals("4", Backend.requests("/v3/userTreeFinish/change").get(0).param("sysLoveTreeId"));
        assertEquals("7", Backend.requests("/v3/userTreeFinish/change").get(0).param("userLoveTreeId"));
        assertFalse(trees.isShowing());
    }

    @Test
    public void waterCollectDropsAndNudge() throws Exception {
        GameMainActivity game = game(GROWING);
        assertEquals("今天还没浇水哦，再不浇水要枯萎了", text(game, R.id.withered_hint));
        assertEquals("浇水", text(game, R.id.withered_button));
        Backend.answer("/v3/userWatering/watering", "10");
        game.findViewById(R.id.withered_layout).performClick();
        // One index request comes from opening the screen and the second from the reload after
        // watering.
        assertTrue(until(() -> Backend.requests("/v3/userLoveTree/index").size() == 2));
        assertEquals("7", Backend.requests("/v3/userWatering/watering").get(0).param("userLoveTreeId"));

        // 12 drops to collect show as two drops of 5; a tap collects one.
        GameMainActivity drops = game(GROWING);
        android.view.ViewGroup water = drops.findViewById(R.id.water_view);
        assertEquals(2, water.getChildCount());
        water.getChildAt(0).performClick();
        // Collecting one drop of 5 raises the shown water from 200 to 205.
        assertTrue(until(() -> "205g".equals(text(drops, R.id.water))));
        assertEquals("5", Backend.requests("/v3/userWatering/receive").get(0).param("waterNumber"));

        // Three days without water: the hint's button nudges the partner.
        GameMainActivity nudge = game(GROWING.replace("\"userNotice\":\"n\"", "\"userNotice\":\"y\""));
        assertEquals("通知TA", text(nudge, R.id.withered_button));
        nudge.findViewById(R.id.withered_layout).performClick();
        // After the partner is notified, the whole hint is hidden.
        assertTrue(until(() -> nudge.findViewById(R.id.withered_layout).getVisibility() == View.GONE));
        assertEquals(1, Backend.requests("/v3/userNotice/save").size());

        // The watering log, from the list menu's second entry.
        Backend.answer("/v3/userWateringRecord/list", "[]");
        nudge.findViewById(R.id.watering_list).performClick();
        // The popup's content has its own view with the watering_list id, separate from the
        // screen's button that opened it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.watering_list).performClick();
        assertTrue(until(() -> !Backend.requests("/v3/userWateringRecord/list").isEmpty()));
        assertEquals("7", Backend.requests("/v3/userWateringRecord/list").get(0).param("userLoveTreeId"));
    }

    @Test
    public void harvestAFullTree() throws Exception {
        // A waterDrop of 150 reaches needWaterDropThree, so the tree counts as full and the
        // harvest area shows.
        GameMainActivity game = game(GROWING.replace("\"waterDrop\":30", "\"waterDrop\":150"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.success_layout).getVisibility());
        Backend.answer("/v3/userTreeFinish/save", "66");
        game.findViewById(R.id.success).performClick();
        assertTrue(until(() -> game.findViewById(R.id.plant_layout).getVisibility() == View.VISIBLE));
        assertEquals("7", Backend.requests("/v3/userTreeFinish/save").get(0).param("userLoveTreeId"));
        // Once harvested, the screen falls back to planting and the progress text is empty.
        assertEquals("", text(game, R.id.progress));
    }

    @Test
    public void tasksClaimAndGo() throws Exception {
        // Rows keep this order: 0 wish (status "y", so it can be claimed), 1 goods, 2
        // comment_merchant, 3 love_record, 4 invitation_reward.
        Backend.answer("/v3/gameTask/info", "[{\"type\":\"wish\",\"title\":\"祝福\",\"status\":\"y\"},"
                + "{\"type\":\"goods\",\"title\":\"购物\",\"status\":\"n\"},"
                + "{\"type\":\"comment_merchant\",\"title\":\"评价\",\"status\":\"n\"},"
                + "{\"type\":\"love_record\",\"title\":\"表白\",\"status\":\"n\"},"
                + "{\"type\":\"invitation_reward\",\"title\":\"邀请\",\"status\":\"n\"}]");
        GameMainActivity game = game(GROWING);
        game.findViewById(R.id.task).performClick();
        Dialog tasks = ShadowDialog.getLatestDialog();
        assertTrue(until(() -> rows(tasks) == 5));
        assertEquals("领取", rowText(tasks, 0, R.id.state));
        clickRow(tasks, 0, R.id.state);
        // After the claim, the same row changes its label to 已完成, and the request names the wish
        // type.
        assertTrue(until(() -> "已完成".equals(rowText(tasks, 0, R.id.state))));
        assertEquals("wish", Backend.requests("/v3/gameTask/receive").get(0).param("type"));

        String[] opens = {ShopMainActivity.class.getName(), MyOrderActivity.class.getName()};
        // Round i clicks row i + 1, so goods opens the shop and comment_merchant opens the order
        // list.
        for (int i = 0; i < opens.length; i++) {
            // The dialog is opened again each round, and the newest one is taken from
            // ShadowDialog.
            game.findViewById(R.id.task).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            assertTrue(until(() -> rows(again) == 5));
            clickRow(again, i + 1, R.id.state);
            assertEquals(opens[i], next().getComponent().getClassName());
        }

        // "表白" goes back to the main screen's community tab.
        game.findViewById(R.id.task).performClick();
        Dialog love = ShadowDialog.getLatestDialog();
        assertTrue(until(() -> rows(love) == 5));
        clickRow(love, 3, R.id.state);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Page 2 of the main screen's pager is the community tab.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        // The invitation task asks who the user is: a node member's invitation screen differs.
        for (String nodeId : new String[]{"0", "5"}) {
            // Each round changes the user-info answer before the click: nodeId 0 leads to
            // MyAngelActivitys, and 5 leads to MyAngelActivity.
            Backend.answer("/user/userInfo", "{\"nodeId\":" + nodeId + "}");
            game.findViewById(R.id.task).performClick();
            Dialog invite = ShadowDialog.getLatestDialog();
            assertTrue(until(() -> rows(invite) == 5));
            clickRow(invite, 4, R.id.state);
            String[] screen = new String[1];
            // The screen starts only after the user-info reply, so the test waits for it instead
            // of reading next() at once.
            assertTrue(until(() -> (screen[0] = nextName()) != null));
            assertEquals("0".equals(nodeId) ? MyAngelActivitys.class.getName() : MyAngelActivity.class.getName(),
                    screen[0]);
        }
    }

    @Test
    public void propsExchangeAndUse() throws Exception {
        // Prop 1 is free and not yet taken, while prop 2 costs 20 love.
        Backend.answer("/v3/sysProp/list", "[{\"propId\":1,\"propName\":\"化肥\",\"isGratis\":\"y\",\"isReceive\":\"n\"},"
                + "{\"propId\":2,\"propName\":\"神水\",\"isGratis\":\"n\",\"needLoveValue\":\"20\"}]");
        Backend.answer("/v3/userProp/list", "[{\"propId\":1,\"propName\":\"化肥\",\"number\":\"2\"},"
                + "{\"propId\":2,\"propName\":\"神水\",\"number\":\"1\"}]");
        GameMainActivity game = game(GROWING);
        game.findViewById(R.id.prop).performClick();
        Dialog props = ShadowDialog.getLatestDialog();
        assertTrue(until(() -> rows(props) == 2));
        assertEquals("免费领取", rowText(props, 0, R.id.exchange));
        clickRow(props, 0, R.id.exchange);
        assertTrue(until(() -> ShadowToast.showedToast("领取成功")));
        assertTrue(until(() -> "已领取".equals(rowText(props, 0, R.id.exchange))));
        clickRow(props, 1, R.id.exchange);
        assertTrue(until(() -> ShadowToast.showedToast("兑换成功")));
        // Claiming and exchanging both post to /v3/sysProp/receive, so request 1, the second one,
        // is the exchange of prop 2.
        assertEquals("2", Backend.requests("/v3/sysProp/receive").get(1).param("sysPropId"));

        // The backpack shows the user's own props in another list, and list() then picks that
        // visible list.
        props.findViewById(R.id.backpack).performClick();
        assertTrue(until(() -> rows(props) == 2));
        clickRow(props, 0, R.id.exchange);
        assertTrue(until(() -> ShadowToast.showedToast("使用化肥成功")));
        // Row 0 of the backpack is 化肥 with propId 1.
        assertEquals("1", Backend.requests("/v3/userProp/useProp").get(0).param("propId"));
    }

    /** The game screen as the first page's menu opens it with this tree. */
    private GameMainActivity game(String tree) throws Exception {
        // Answered before the tap so the index request started by the menu gets this tree.
        Backend.answer("/v3/userLoveTree/index", tree);
        if (main == null) {
            main = main();
        }
        tapMenu();
        // A one-slot array lets the lambda keep the class name it found.
        String[] screen = new String[1];
        assertTrue(until(() -> (screen[0] = nextName()) != null));
        assertEquals(GameMainActivity.class.getName(), screen[0]);
        // Starts the game screen with the intent that nextName kept.
        return open(lastIntent);
    }

    private void tapMenu() {
        RecyclerView menu = main.findViewById(R.id.menuRecycleview);
        // Menu position 1 is the love-tree entry; the view holder exists only while that position
        // is laid out.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    private android.content.Intent lastIntent;

    private String nextName() {
        // Kept so that game() can open this same intent after the wait ends.
        lastIntent = next();
        return lastIntent == null ? null : lastIntent.getComponent().getClassName();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of the list the dialog shows (the visible one, where it has two). */
    private static RecyclerView list(Dialog dialog) {
        // A breadth-first walk over the dialog's views that returns the last shown RecyclerView it
        // reaches, or null if none is shown; a hidden list is searched through like any other
        // group.
        RecyclerView found = null;
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof RecyclerView && view.isShown()) {
                found = (RecyclerView) view;
            } else if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }

    private static int rows(Dialog dialog) {
        RecyclerView list = list(dialog);
        // Returns 0 rather than failing while the list or its adapter is not there yet, so callers
        // can keep polling with until.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(Dialog dialog, int position) {
        RecyclerView list = list(dialog);
        // Measuring and laying out at an exact 1080 by 4000 makes the list bind view holders,
        // which findViewHolderForAdapterPosition needs; a position that doesn't fit in that height
        // has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Dialog dialog, int position, int id) {
        return ((TextView) row(dialog, position).findViewById(id)).getText().toString();
    }

    private static void clickRow(Dialog dialog, int position, int id) {
        row(dialog, position).findViewById(id).performClick();
    }
}
