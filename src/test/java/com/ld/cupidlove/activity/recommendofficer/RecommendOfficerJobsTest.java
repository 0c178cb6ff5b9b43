/*
 * Drives the recommend-officer and witness-officer screens under Robolectric: replies are set with
 * Backend.answer, screens are opened from the intents next() hands out, and a child screen's
 * result is handed back with receiveResult. Many buttons accept one tap a second, so tap() and the
 * edit loop sleep 1100 ms before a click, and popups are reached as the decor view's last child
 * through pop(). Place search results are put straight into a popup's adapter, and the map's
 * marker listener and info-window adapter are found inside the AMap object by given(). Pictures
 * come from pickPhoto, which serves a generated PNG through the content resolver, and uploads are
 * checked through Backend.uploads().
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.map.PunchMapFragment;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.amap.RegionItem;
import com.ld.cupidlove.activity.recommendofficer.edit.CompleteInfoActivity;
import com.ld.cupidlove.activity.witnessofficer.ApplyWitnessOfficerActivity;
import com.ld.cupidlove.activity.witnessofficer.ChangeBlessActivity;
import com.ld.cupidlove.views.CustomMoreTextView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recommend-officer and witness-officer jobs: apply and
 * pay, complete the profile, the dashboard, recommend a point, certify a merchant, and the witness
 * officer's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RecommendOfficerJobsTest extends JobBase {

    /**
     * The answer for /common/alioss/distribute_token, set in the two tests that upload pictures
     * before those uploads happen.
     */
    private static final String OSS_TOKEN = "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\","
            + "\"securityToken\":\"st\",\"expiration\":\"2099-01-01T00:00:00Z\"}";
    /**
     * Level 2 is what makes the upgrade screen offer level 3; totalIncome "120.50" is shown as
     * 120.5 and pointNum as the recommended-point count.
     */
    private static final String SHOW_INFO = "{\"level\":2,\"province\":\"浙江省\",\"city\":\"杭州市\","
            + "\"totalIncome\":\"120.50\",\"pointNum\":\"2\",\"user\":{\"nickName\":\"小爱\",\"avatar\":\"a.jpg\"}}";
    /**
     * Two points, p1 and p2; the dashboard lists them after its header row, at adapter positions 1
     * and 2.
     */
    private static final String POINTS = "[{\"id\":\"p1\",\"pointName\":\"断桥\",\"district\":\"西湖区\","
            + "\"address\":\"北山街\",\"reason\":\"相会之地\",\"status\":\"0\",\"createTime\":1700000000000},"
            + "{\"id\":\"p2\",\"pointName\":\"雷峰塔\",\"district\":\"西湖区\",\"address\":\"南山路\","
            + "\"reason\":\"塔下守候\",\"status\":\"1\",\"createTime\":1700000000000}]";

    @Test
    public void applyAndPayByWeChat() throws Exception {
        ApplyRecommendOfficerActivity apply = open(mineRow(main(), "申请爱情推荐官"));
        ((EditText) apply.findViewById(R.id.et_name)).setText("王小爱");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("1380013800");
        // The city field starts the city picker, which pickCity answers with 北京; the form then
        // shows 北京市.
        apply.findViewById(R.id.et_cityName).performClick();
        pickCity(apply);
        assertTrue(until(() -> "北京市".equals(text(apply, R.id.et_cityName))));
        tap(apply, R.id.btn_commit);
        // The ten-digit 1380013800 is refused as a malformed phone; the eleven-digit 13800138000
        // passes.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800138000");
        tap(apply, R.id.btn_commit);
        assertEquals("请勾选城市推荐官须知", ShadowToast.getTextOfLatestToast());
        // Without the terms box no order is requested.
        assertTrue(Backend.requests("/v4/recommendOfficer/applyOrder").isEmpty());

        // The order needs paying: the pop shows the amount; unpaid stays here.
        Backend.answer("/v4/recommendOfficer/applyOrder",
                "{\"needPay\":\"y\",\"amount\":99.00,\"orderNo\":\"R1\",\"sceneType\":\"recommendOfficer\"}");
        apply.findViewById(R.id.cb_select).performClick();
        tap(apply, R.id.btn_commit);
        assertTrue(until(() -> apply.findViewById(R.id.btn_pay) != null));
        // The amount 99.00 is shown as ¥99, with the fraction dropped.
        assertEquals("¥99", text(apply, R.id.tv_payAmount));
        Backend.Request order = Backend.requests("/v4/recommendOfficer/applyOrder").get(0);
        assertEquals("王小爱", order.param("userName"));
        assertEquals("13800138000", order.param("telephone"));
        assertEquals("北京市", order.param("city"));
        // A first application is ordered at level 1.
        assertEquals("1", order.param("level"));
        ((RadioButton) apply.findViewById(R.id.rb_wechat)).setChecked(true);
        apply.findViewById(R.id.btn_pay).performClick();
        // No payOrder reply has been set yet, so the payment ends with the unpaid toast and the
        // apply screen stays open.
        assertTrue(until(() -> ShadowToast.showedToast("未支付")));
        assertFalse(apply.isFinishing());

        // Paid: WeChat's success reaches this screen (event 21), which opens the success screen.
        Backend.answer("/mall/order/payOrder", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        tap(apply, R.id.btn_commit);
        assertTrue(until(() -> apply.findViewById(R.id.btn_pay) != null));
        ((RadioButton) apply.findViewById(R.id.rb_wechat)).setChecked(true);
        apply.findViewById(R.id.btn_pay).performClick();
        // The second round makes the second payOrder request, which is why index 1 is read below.
        assertTrue(until(() -> Backend.requests("/mall/order/payOrder").size() == 2));
        idle();
        Backend.Request pay = Backend.requests("/mall/order/payOrder").get(1);
        assertEquals("R1", pay.param("orderNo"));
        assertEquals("wechat", pay.param("payType"));
        assertEquals("recommendOfficer", pay.param("sceneType"));
        // errCode 0 is the success code handed to WXPayEntryActivity.onResp, as the WeChat SDK
        // would hand it.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        assertTrue(until(apply::isFinishing));
        Intent success = next();
        assertEquals(ApplySuccessActivity.class.getName(), success.getComponent().getClassName());

        // Its two links.
        ApplySuccessActivity done = open(success);
        done.findViewById(R.id.btn_completeInfo).performClick();
        assertEquals(CompleteInfoActivity.class.getName(), next().getComponent().getClassName());
        // The first link already started CompleteInfoActivity, so a fresh success screen is opened
        // for the second.
        done = open(success);
        done.findViewById(R.id.btn_recommend).performClick();
        assertEquals(PubRecommendPointActivity.class.getName(), next().getComponent().getClassName());
        // The recommend link also closes the success screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void completeOfficerProfile() throws Exception {
        Backend.answer("/v4/recommendOfficer/info", "{\"userName\":\"王小爱\",\"telephone\":\"13800138000\","
                + "\"city\":\"杭州市\",\"age\":\"25\",\"gender\":\"2\",\"profession\":\"教师\",\"wechat\":\"wx_ai\"}");
        CompleteInfoActivity info = open(dashboardLink(R.id.iv_avatar));
        assertTrue(until(() -> "教师".equals(right(info, R.id.ct_job))));
        // gender 2 is shown as 小姐姐.
        assertEquals("小姐姐", right(info, R.id.ct_sex));

        info.findViewById(R.id.ct_sex).performClick();
        info.findViewById(R.id.ll_man).performClick();
        assertTrue(until(() -> "小哥哥".equals(right(info, R.id.ct_sex))));
        // Choosing ll_man shows 小哥哥 and saves gender 1 at once.
        assertEquals("1", Backend.requests("/v4/recommendOfficer/editInfo").get(0).param("gender"));

        // Age: empty is refused, then saved; the other edit screens send their own field.
        Object[][] edits = {{R.id.ct_age, R.id.et_age, "age", "26"}, {R.id.ct_name, R.id.et_name, "userName", "王大爱"},
                {R.id.ct_phone, R.id.et_phone, "telephone", "13900139000"}, {R.id.ct_job, R.id.et_job, "profession", "医生"},
                {R.id.ct_wxAccount, R.id.et_wxAccount, "wechat", "wx_da"}};
        for (Object[] edit : edits) {
            // Each edit row is clicked at least a second after the previous click.
            Thread.sleep(1100);
            info.findViewById((int) edit[0]).performClick();
            Intent toEdit = next();
            Activity screen = open(toEdit);
            // Only age is also tried empty first; the refusal sends nothing.
            if (edit[2].equals("age")) {
                screen.findViewById(R.id.btn_register).performClick();
                assertEquals("请输入您的年龄", ShadowToast.getTextOfLatestToast());
                Thread.sleep(1100);
            }
            ((EditText) screen.findViewById((int) edit[1])).setText((String) edit[3]);
            screen.findViewById(R.id.btn_register).performClick();
            assertTrue(until(screen::isFinishing));
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // The edit screen's result is handed back, and the row then shows the new value as its
            // right text.
            shadowOf(info).receiveResult(toEdit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            assertEquals(edit[3], right(info, (int) edit[0]));
            List<Backend.Request> sent = Backend.requests("/v4/recommendOfficer/editInfo");
            // The last editInfo request carries the field named in the table with the new value.
            assertEquals(edit[3], sent.get(sent.size() - 1).param((String) edit[2]));
        }
        // Six saves: the gender change plus the five field edits; the refused empty age is not
        // counted.
        assertEquals(6, Backend.requests("/v4/recommendOfficer/editInfo").size());
    }

    @Test
    public void dashboardPointsUpgradeAndIncome() throws Exception {
        Backend.answer("/v4/recommendOfficer/recommendPoints/info", "{\"id\":\"p2\",\"pointName\":\"雷峰塔\","
                + "\"reason\":\"塔下守候\",\"district\":\"西湖区\",\"address\":\"南山路\",\"pointIntr\":\"白娘子的塔\","
                + "\"pointIntrImages\":[\"d1.jpg\",\"d2.jpg\"]}");
        MyRecommendActivity dashboard = dashboard();
        assertEquals("浙江省杭州市", text(dashboard, R.id.tv_cityName));
        // totalIncome "120.50" is shown as 120.5.
        assertEquals("120.5", text(dashboard, R.id.tv_fee));
        assertEquals("已推荐2个打卡点", text(dashboard, R.id.tv_pointCount));
        RecyclerView list = dashboard.findViewById(R.id.recycleview);
        // Row 0 is the header.
        assertEquals("雷峰塔", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_pointName)).getText().toString());
        // Position 2 is p2, since position 0 is the header.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity detail = open(next());
        assertTrue(until(() -> "白娘子的塔".equals(text(detail, R.id.tv_ponitIntro))));
        // The server's pictures come as pointIntrImages, with no fileImages.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        // The detail screen asks for p2 by userRecommendPointId.
        assertEquals("p2", Backend.requests("/v4/recommendOfficer/recommendPoints/info").get(0).param("userRecommendPointId"));

        // Income: the total and the records.
        Backend.answer("/v4/recommendOfficer/recommendPoints/incomeStatistics", "{\"totalIncome\":\"120.50\"}");
        Backend.answer("/v4/recommendOfficer/recommendPoints/userIncomes", "[{\"id\":1,\"incomeRemark\":\"推荐奖励\","
                + "\"amount\":100,\"createTime\":1700000000000},{\"id\":2,\"incomeRemark\":\"商家分成\",\"amount\":20.5,"
                + "\"createTime\":1700000000000}]");
        dashboard.findViewById(R.id.ll_income).performClick();
        Activity income = open(next());
        // The income total "120.50" is shown as 120.5.
        assertTrue(until(() -> "120.5".equals(text(income, R.id.tv_totalIncome))));
        RecyclerView incomes = income.findViewById(R.id.recycleview);
        assertTrue(until(() -> incomes.getChildCount() >= 2));
        // Income rows keep the server's order.
        assertEquals("商家分成", ((TextView) incomes.getChildAt(1).findViewById(R.id.tv_incomeRemark)).getText().toString());

        // Upgrade from level 2: a free order closes the screen and reloads the dashboard.
        Backend.answer("/v4/recommendOfficer/upgradeOrder", "{\"needPay\":\"n\"}");
        // The title bar's right text, its last child.
        TitleBar bar = dashboard.findViewById(R.id.title);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Activity upgrade = open(next());
        // From level 2 the upgrade screen offers the 3-star level.
        assertEquals("3星推荐官", text(upgrade, R.id.cb_nextLevel));
        upgrade.findViewById(R.id.btn_commit).performClick();
        assertTrue(until(upgrade::isFinishing));
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        // The upgrade order asks for level 3.
        assertEquals("3", Backend.requests("/v4/recommendOfficer/upgradeOrder").get(0).param("level"));
        // A free order (needPay n) closes the upgrade screen, and the dashboard asks for showInfo
        // again, making at least a second request.
        assertTrue(until(() -> Backend.requests("/v4/recommendOfficer/showInfo").size() >= 2));
    }

    @Test
    public void recommendAPoint() throws Exception {
        Backend.answer("/common/alioss/distribute_token", OSS_TOKEN);
        // The form reads the location, so it is allowed first.
        allowLocation();
        PubRecommendPointActivity form = open(dashboardLink(R.id.btn_recommend));
        tap(form, R.id.btn_commit);
        // The address is the first field checked.
        assertEquals("请选择见证地详细地址", ShadowToast.getTextOfLatestToast());

        // The address: AMap's keyword search answers two places; the user taps the second.
        form.findViewById(R.id.et_address).performClick();
        idle();
        // The address field opens a popup laid over the screen, which pop() takes as the decor
        // view's last child.
        RecyclerView places = pop(form).findViewById(R.id.recycleview);
        PoiItem lake = new PoiItem("B1", new LatLonPoint(30.25, 120.15), "西湖", "龙井路1号");
        PoiItem bridge = new PoiItem("B2", new LatLonPoint(30.26, 120.16), "断桥残雪", "北山街");
        for (PoiItem place : new PoiItem[]{lake, bridge}) {
            place.setProvinceName("浙江省");
            place.setCityName("杭州市");
            place.setAdName("西湖区");
        }
        ((BaseQuickAdapter) places.getAdapter()).setNewData(new ArrayList<>(Arrays.asList(lake, bridge)));
        assertTrue(until(() -> places.findViewHolderForAdapterPosition(1) != null));
        places.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The address joins province, city, district and snippet: 浙江省+杭州市+西湖区+北山街; the place's
        // title becomes the point name.
        assertEquals("浙江省杭州市西湖区北山街", text(form, R.id.et_address));
        assertEquals("断桥残雪", text(form, R.id.et_pointName));
        ((EditText) form.findViewById(R.id.et_pointName)).setText("");
        tap(form, R.id.btn_commit);
        assertEquals("请输入打卡点名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_pointName)).setText("断桥");
        tap(form, R.id.btn_commit);
        assertEquals("请输入此地可以作为爱情打卡地的理由", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_reason)).setText("相会之地");
        tap(form, R.id.btn_commit);
        assertEquals("请上传封面图", ShadowToast.getTextOfLatestToast());

        // The cover goes to OSS; its key becomes the cover.
        tap(form, R.id.tv_addImage);
        pickPhoto(form);
        // The picked picture is uploaded once, before the commit.
        assertTrue(until(() -> Backend.uploads().size() == 1));
        idle();
        tap(form, R.id.btn_commit);
        assertEquals("请输入详情资料", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_detail)).setText("白娘子与许仙相会的桥");
        // The scene: a merchant.
        ((CheckBox) form.findViewById(R.id.cb_type)).setChecked(true);
        idle();
        // Checking cb_type opens the scene popup; its row 1 is 商家, sent as MERCHANT.
        RecyclerView scenes = pop(form).findViewById(R.id.recycleview);
        assertTrue(until(() -> scenes.findViewHolderForAdapterPosition(1) != null));
        scenes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("商家", text(form, R.id.cb_type));
        tap(form, R.id.btn_commit);
        // Without detail pictures the point goes out at once.
        assertTrue(until(form::isFinishing));
        // Index 1: the dashboard's list load made the first /v4/recommendOfficer/recommendPoints
        // request, so the POST is the second.
        Backend.Request sent = Backend.requests("/v4/recommendOfficer/recommendPoints").get(1);
        assertEquals("POST", sent.method);
        assertEquals("断桥", sent.param("pointName"));
        assertEquals("相会之地", sent.param("reason"));
        assertEquals("MERCHANT", sent.param("pointType"));
        assertEquals("杭州市", sent.param("city"));
        assertEquals("西湖区", sent.param("district"));
        // The latitude is the tapped place's, 30.26.
        assertEquals("30.26", sent.param("latitude"));
        assertEquals("白娘子与许仙相会的桥", sent.param("pointIntr"));
        // The cover's key is stored under the upload path with a leading slash.
        assertTrue(Backend.uploads().containsKey("/" + sent.param("coverImage")));
        assertEquals(null, sent.param("pointIntrImages"));
        assertEquals(PubRecommendSuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void applyAsWitnessOfficer() throws Exception {
        ApplyWitnessOfficerActivity apply = open(mineRow(main(), "申请真爱见证官"));
        apply.findViewById(R.id.btn_apply).performClick();
        idle();
        // Two blessing fields, a third added, then commit.
        RecyclerView blessings = apply.findViewById(R.id.recycleview);
        // The apply form starts with two blessing fields, and tv_add adds a third.
        assertTrue(until(() -> blessings.getChildCount() == 2));
        apply.findViewById(R.id.tv_add).performClick();
        assertTrue(until(() -> blessings.getChildCount() == 3));
        apply.findViewById(R.id.btn_commit).performClick();
        idle();
        // The title changes on the same activity rather than in a new screen.
        assertEquals("申请成功", titleOf(apply));
        apply.findViewById(R.id.btn_read).performClick();
        idle();
        assertEquals("真爱见证官", titleOf(apply));
        apply.findViewById(R.id.btn_set_up_pay).performClick();
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        idle();

        // Change a blessing: the commit only closes the screen.
        apply.findViewById(R.id.tv_change_bless).performClick();
        ChangeBlessActivity bless = open(next());
        bless.findViewById(R.id.btn_commit).performClick();
        assertTrue(bless.isFinishing());

        // The menu: the guide page, and "exit", which only toasts.
        TitleBar bar = apply.findViewById(R.id.title);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle();
        RecyclerView menu = pop(apply).findViewById(R.id.recycleview);
        assertTrue(until(() -> menu.findViewHolderForAdapterPosition(1) != null));
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The menu's first row opens a web page at this url.
        assertEquals("https://h5.app.example/logout.html", next().getStringExtra("url"));
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle();
        RecyclerView again = pop(apply).findViewById(R.id.recycleview);
        assertTrue(until(() -> again.findViewHolderForAdapterPosition(1) != null));
        // The second row asks for confirmation in a further popup, whose btn_sure only toasts.
        again.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        pop(apply).findViewById(R.id.btn_sure).performClick();
        assertEquals("确认退出", ShadowToast.getTextOfLatestToast());
        // No request whose path contains itness was made: the whole witness flow stays on the
        // device.
        assertEquals(0, Backend.requests().stream().filter(r -> r.path.contains("itness")).count());
        idle();
    }

    @Test
    public void certifyAMerchantFromTheMap() throws Exception {
        Backend.answer("/common/alioss/distribute_token", OSS_TOKEN);
        Backend.answer("/v4/lovemap/points/scenes", "[{\"val\":\"LOVE\",\"text\":\"恋爱\"},{\"val\":\"WED\",\"text\":\"婚礼\"}]");
        // The map mode answers one authorised point and one unauthorized point, r1, whose status 0
        // the info window shows as 未认证.
        Backend.answer("/v4.1/lovemap/mapMode", "{\"cityPointNum\":2,\"points\":[{\"pointId\":\"s1\",\"pointName\":\"断桥\","
                + "\"latitude\":30.26,\"longitude\":120.15,\"pointType\":\"SCENIC\"}],\"unauthorizedPoints\":[{\"pointId\":\"r1\","
                + "\"pointName\":\"雷峰塔\",\"latitude\":30.23,\"longitude\":120.14,\"status\":\"0\",\"recommendReason\":\"塔下守候\"}]}");
        // The first store type, FOOD, is the form's default, shown as 餐饮 and sent as FOOD.
        Backend.answer("/v4/recommendOfficer/recommendPoints/storeTypes", "[{\"val\":\"FOOD\",\"text\":\"餐饮\"},"
                + "{\"val\":\"HOTEL\",\"text\":\"酒店\"}]");
        allowLocation();
        MainActivity main = main();
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        // The rl_map row opens the map tab; the wait lasts until the first /v4.1/lovemap/mapMode
        // request.
        assertTrue(fix(30.25, 120.15, () -> !Backend.requests("/v4.1/lovemap/mapMode").isEmpty()));
        Fragment map = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // Keeps the first PunchMapFragment found among the pages of each tab.
                map = page instanceof PunchMapFragment && map == null ? page : map;
            }
        }
        Fragment punch = map;
        // The marker overlay exists only once the map mode has been drawn, so the test waits for
        // the field.
        assertTrue(until(() -> ReflectionHelpers.getField(punch, "masMarkerOverlay") != null));
        // The tap on the recommend marker the app added, through the listener it gave the map.
        AMap aMap = ReflectionHelpers.getField(punch, "aMap");
        List<Marker> markers = ReflectionHelpers.getField(ReflectionHelpers.getField(punch, "masMarkerOverlay"), "mMarkers");
        // The marker for r1, the unauthorized point, is found through the RegionItem each marker
        // holds.
        Marker recommend = markers.stream().filter(m -> "r1".equals(((RegionItem) m.getObject()).getPointId())).findFirst().get();
        // The tap goes through the listener the app gave the map, and the same marker is then
        // drawn through the app's info-window adapter.
        given(aMap, AMap.OnMarkerClickListener.class).onMarkerClick(recommend);
        View window = given(aMap, AMap.InfoWindowAdapter.class).getInfoWindow(recommend);
        assertEquals("雷峰塔", ((TextView) window.findViewById(R.id.tv_pointName)).getText().toString());
        assertEquals("未认证", ((TextView) window.findViewById(R.id.sv_state)).getText().toString());
        window.findViewById(R.id.ll_point).performClick();
        Intent toForm = next();
        // The form is started with the point's id, r1, as pointId.
        assertEquals("r1", toForm.getStringExtra("pointId"));
        CommitMerchantsCertificationActivity form = open(toForm);
        assertTrue(until(() -> "餐饮".equals(text(form, R.id.cb_type))));

        tap(form, R.id.btn_commit);
        assertEquals("请输入商家负责人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_storeManagerName)).setText("王老板");
        ((EditText) form.findViewById(R.id.et_storeTelNo)).setText("1380013800");
        tap(form, R.id.btn_commit);
        // A ten-digit phone is refused here too.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_storeTelNo)).setText("13800138000");
        tap(form, R.id.btn_commit);
        assertEquals("请选择见证地详细地址", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.et_storeAddress);
        RecyclerView places = pop(form).findViewById(R.id.recycleview);
        PoiItem shop = new PoiItem("B3", new LatLonPoint(30.23, 120.14), "雷峰塔景区", "南山路15号");
        shop.setProvinceName("浙江省");
        shop.setCityName("杭州市");
        shop.setAdName("西湖区");
        ((BaseQuickAdapter) places.getAdapter()).setNewData(new ArrayList<>(Arrays.asList(shop, shop)));
        assertTrue(until(() -> places.findViewHolderForAdapterPosition(0) != null));
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(form, R.id.btn_commit);
        // The licence picture is required before anything is sent.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/v4/recommendOfficer/recommendPoints/storeCertify").isEmpty());

        // The licence and the logo go to OSS on commit.
        tap(form, R.id.tv_addImage);
        pickPhoto(form);
        tap(form, R.id.tv_addStoreLogo);
        pickPhoto(form);
        tap(form, R.id.btn_commit);
        assertTrue(until(form::isFinishing));
        Backend.Request sent = Backend.requests("/v4/recommendOfficer/recommendPoints/storeCertify").get(0);
        assertEquals("r1", sent.param("id"));
        assertEquals("FOOD", sent.param("storeType"));
        assertEquals("王老板", sent.param("storeManager"));
        assertEquals("13800138000", sent.param("storeTelNo"));
        // The address joins province, city, district and snippet: 浙江省杭州市西湖区南山路15号.
        assertEquals("浙江省杭州市西湖区南山路15号", sent.param("storeAddress"));
        // storeHasDevice goes out as y though the test touches no control for it.
        assertEquals("y", sent.param("storeHasDevice"));
        assertTrue(Backend.uploads().containsKey("/" + sent.param("storeLicenseImage")));
        assertTrue(Backend.uploads().containsKey("/" + sent.param("storeLogoImage")));
        assertEquals(CommitCertificationSuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The first object of this type the map's SDK holds: what the app gave it. */
    private static <T> T given(Object holder, Class<T> type) {
        // A breadth-first walk from holder through collections, map values, object arrays and
        // instance fields.
        Deque<Object> queue = new LinkedList<>(Collections.singleton(holder));
        // Identity, not equals, marks visited objects, so cycles end and equal but distinct
        // objects are still searched.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        while (!queue.isEmpty()) {
            Object o = queue.poll();
            // Null, already-seen and android.* objects are skipped; the first match found is
            // returned.
            if (o == null || !seen.add(o) || o.getClass().getName().startsWith("android.")) {
                continue;
            }
            if (type.isInstance(o)) {
                return type.cast(o);
            } else if (o instanceof Collection || o instanceof Map) {
                // Only a map's values are searched, not its keys.
                queue.addAll(o instanceof Map ? ((Map<?, ?>) o).values() : (Collection<?>) o);
            } else if (o instanceof Object[]) {
                queue.addAll(Arrays.asList((Object[]) o));
            } else if (!o.getClass().getName().startsWith("java")) {
                // Walks each class up to its first java.* superclass, queuing every non-primitive
                // instance field.
                for (Class<?> c = o.getClass(); !c.getName().startsWith("java"); c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!field.getType().isPrimitive() && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            try {
                                queue.add(field.get(o));
                            } catch (IllegalAccessException e) {
                                throw new AssertionError(e);
                            }
                        }
                    }
                }
            }
        }
        // Raised once the walk has visited everything reachable without a match.
        throw new AssertionError("the map holds no " + type);
    }

    /** The popup laid over the screen last. */
    private static View pop(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the decor view's last child, where a popup laid over the screen sits.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    private static String titleOf(Activity activity) {
        TitleBar bar = activity.findViewById(R.id.title);
        // Child 1 of the TitleBar is taken as its title text.
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** The picture picker the screen just started returns a picture the user picked. */
    private static void pickPhoto(Activity screen) throws Exception {
        Intent toPicker = next();
        Activity picker = open(toPicker);
        Uri uri = Uri.parse("content://media/external/images/media/9");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×30 PNG is registered under the uri so that opening it reads real image bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The picker itself started another screen; that one is answered RESULT_OK with the uri,
        // and the picker's result is then forwarded to the screen.
        shadowOf(picker).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The officer dashboard from its Mine row, with its info and two recommended points. */
    private static MyRecommendActivity dashboard() throws Exception {
        Backend.answer("/v4/recommendOfficer/showInfo", SHOW_INFO);
        Backend.answer("/v4/recommendOfficer/recommendPoints", POINTS);
        MyRecommendActivity dashboard = open(mineRow(main(), "我的推荐官"));
        assertTrue(until(() -> "小爱".equals(text(dashboard, R.id.tv_name))));
        RecyclerView list = dashboard.findViewById(R.id.recycleview);
        // Position 2 appears only once the header and both points are laid out.
        assertTrue(until(() -> list.findViewHolderForAdapterPosition(2) != null));
        return dashboard;
    }

    /** A link of the dashboard's header: the screen it started. */
    private static Intent dashboardLink(int id) throws Exception {
        // Each call opens a fresh dashboard and returns the intent its header link started.
        dashboard().findViewById(id).performClick();
        return next();
    }

    /** The city picker the screen just started returns its first city. */
    private static void pickCity(Activity screen) throws Exception {
        Intent toPicker = next();
        Activity picker = open(toPicker);
        ListView cities = picker.findViewById(R.id.country_lvcountry);
        assertTrue(until(() -> cities.getAdapter() != null && cities.getChildCount() > 0));
        int row = 0;
        // Scans rows until the name 北京 is found.
        while (!"北京".equals(((com.ld.cupidlove.entity.CitySortModel) cities.getAdapter().getItem(row)).getName())) {
            row++;
        }
        // The click is given no view; its position and id are both the found row.
        cities.performItemClick(null, row, row);
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A tap on a button that takes one tap a second. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // 1100 ms keeps each tap more than a second after the one before.
        Thread.sleep(1100);
        activity.findViewById(id).performClick();
        idle();
    }

    private static String right(Activity activity, int id) {
        // CustomMoreTextView's right-hand text, where the profile rows show their value.
        return ((CustomMoreTextView) activity.findViewById(id)).getRightText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
