/*
 * Checks the achievement screens reached from the Mine row, with canned answers for the index, the
 * reached list and the unreached list installed by achievements() before the screen opens. One
 * test reads the statistics line and the two tabs, the other opens a reward box, walks the address
 * form's checks and fills it from the address book. Screens are chained by next() for the started
 * intent and open() for the running activity, and a picked address comes back by handing the
 * book's result to the form.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.user.order.ManagerAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The achievement jobs: my achievements and their tabs from
 * the Mine row, a reward box and its address form. The certificate (121) opens from its pop
 * (LiveMessagesTest), the strategy page from a web page (WebBridgeJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementJobsTest extends JobBase {

    @Test
    public void myAchievementsAndTheirTabs() throws Exception {
        MyAchievementActivity achievements = achievements();
        // Built from witnessNum 10, witnessLNum 4 and numRate 0.25, which is shown as 25.0%.
        assertEquals("共有见证地10个，你已走过4个，已超越25.0%的用户", text(achievements, R.id.tv_statistics));
        TabLayout tabs = achievements.findViewById(R.id.tablayout);
        // The second tab uses a custom view, so its title is read from tv_tab_title.
        assertEquals("未达成成就", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title))
                .getText().toString());
        tabs.getTabAt(1).select();
        idle();
        ViewPager pager = achievements.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The pager's child 0 is expected to hold the reached list and child 1 the unreached one.
        RecyclerView unreached = pager.getChildAt(1).findViewById(R.id.recycleview);
        RecyclerView reached = pager.getChildAt(0).findViewById(R.id.recycleview);
        assertTrue(until(() -> unreached.getChildCount() >= 2 && reached.getChildCount() >= 2));
        String[] names = {text(reached.getChildAt(1), R.id.tv_name), text(unreached.getChildAt(1), R.id.tv_name)};
        // Either binding of lists to pager children passes: if the reached view's second row shows
        // the second reached name, the other view must show the second unreached name; otherwise
        // the reached view itself must show the second unreached name.
        assertTrue(names[0] + names[1], names[0].equals("此生必达") ? names[1].equals("环游世界") : names[0].equals("环游世界"));
    }

    @Test
    public void openABoxAndGiveTheAddress() throws Exception {
        MyAchievementActivity achievements = achievements();
        ViewPager pager = achievements.findViewById(R.id.viewpager);
        RecyclerView reached = pager.getChildAt(0).findViewById(R.id.recycleview);
        assertTrue(until(() -> reached.getChildCount() >= 2));
        // The reward box shows a picture.
        ImageView reward = reached.getChildAt(0).findViewById(R.id.iv_box);
        assertTrue(reward.getDrawable() != null && reward.isShown());
        reward.performClick();
        OpenAchievementBoxActivity box = open(next());
        box.findViewById(R.id.iv_box).performClick();
        // Opening the box sends /v4/achievement/open; the goods name is then read from the box
        // screen.
        assertTrue(until(() -> !Backend.requests("/v4/achievement/open").isEmpty()));
        assertEquals("I LOVE YOU 爱情杯", text(box, R.id.tv_goods_info_name));
        box.findViewById(R.id.sv_go).performClick();
        MyAchievement_FillInAddressActivity form = open(next());

        // Each field's check, then an address picked from the address book fills all three.
        String[][] checks = {{"", "", "", "请输入收货人姓名"}, {"王小爱", "1380013800", "", "请输入正确手机号"},
                {"王小爱", "13800138000", "", "请输入正确收货地址"}};
        for (String[] check : checks) {
            ((EditText) form.findViewById(R.id.et_name)).setText(check[0]);
            ((EditText) form.findViewById(R.id.et_phone)).setText(check[1]);
            ((EditText) form.findViewById(R.id.et_address)).setText(check[2]);
            form.findViewById(R.id.sv_finish).performClick();
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused checks started another screen.
        assertEquals(null, next());
        Backend.answer("/mall/address/addressList", "[{\"id\":1,\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\","
                + "\"areaName\":\"西湖区\",\"address\":\"北山街1号\",\"nickName\":\"王小爱\",\"mobileNo\":\"13800138000\"},"
                + "{\"id\":2,\"provinceName\":\"上海市\",\"cityName\":\"上海市\",\"areaName\":\"黄浦区\",\"address\":\"外滩2号\","
                + "\"nickName\":\"许仙\",\"mobileNo\":\"13900139000\"}]");
        form.findViewById(R.id.tv_selectAddress).performClick();
        Intent toBook = next();
        ManagerAddressActivity book = open(toBook);
        RecyclerView list = book.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getChildCount() >= 2));
        // The second entry is chosen, so the form must show its values, not the first entry's.
        list.getChildAt(1).findViewById(R.id.address_layout).performClick();
        // The form receives the book's result as the reply to toBook.
        shadowOf(form).receiveResult(toBook, shadowOf(book).getResultCode(),
                shadowOf(book).getResultIntent());
        // Province, city, area and street are joined with no separator.
        assertEquals("上海市上海市黄浦区外滩2号", text(form, R.id.et_address));
        assertEquals("许仙", text(form, R.id.et_name));
        form.findViewById(R.id.sv_finish).performClick();
        // Back to the achievements; the address goes nowhere.
        assertEquals(MyAchievementActivity.class.getName(), next().getComponent().getClassName());
        // Finishing sends nothing to any address path; only the address list was fetched.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.path.contains("ddress") && !r.path.endsWith("addressList")));
    }

    /** My achievements from the Mine row: 4 of 10 places, two reached and two not. */
    private static MyAchievementActivity achievements() throws Exception {
        Backend.answer("/v4/achievement/index", "{\"witnessNum\":10,\"witnessLNum\":4,\"numRate\":0.25}");
        Backend.answer("/v4/achievement/myList", "[{\"name\":\"初次见证\",\"ico\":\"a.png\"},{\"name\":\"此生必达\",\"ico\":\"b.png\"}]");
        Backend.answer("/v4/achievement/unList", "[{\"name\":\"走遍西湖\",\"ico\":\"c.png\"},{\"name\":\"环游世界\",\"ico\":\"d.png\"}]");
        MyAchievementActivity achievements = open(mineRow(main(), "我的成就"));
        // Returns once the statistics line has loaded from the index answer.
        assertTrue(until(() -> text(achievements, R.id.tv_statistics).startsWith("共有")));
        return achievements;
    }

    private static String text(Activity activity, int id) {
        // Reads through the decor view so the same lookup serves both activities and row views.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
