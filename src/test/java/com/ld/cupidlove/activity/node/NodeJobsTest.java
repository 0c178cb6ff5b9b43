/*
 * Drives the node, merchant and factory screens end to end under Robolectric, each test starting
 * from a Mine-tab row found by mineRow. Server replies are set with Backend.answer before a screen
 * loads, and what the screens sent is read back with Backend.requests. Screens are opened from the
 * intents that next() hands out, and a child screen's result is passed back by hand through
 * shadowOf(...).receiveResult, so each test walks the same order of screens a user would. The
 * helpers click and pickCity end by letting the looper run with idle(), and confirmQuit starts
 * with click, so a toast or dialog is in place before the next assertion reads it.
 */
package com.ld.cupidlove.activity.node;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.factory.BecomeFactoryActivity;
import com.ld.cupidlove.activity.factory.FactoryActivity;
import com.ld.cupidlove.activity.factory.FactoryDetailsActivity;
import com.ld.cupidlove.activity.factory.FactoryIntroductionActivity;
import com.ld.cupidlove.activity.factory.OutFactoryActivity;
import com.ld.cupidlove.activity.wallet.WithdrawRuleActivity;
import com.ld.cupidlove.activity.merchant.BecomeMerchantActivity;
import com.ld.cupidlove.activity.merchant.MerchantActivity;
import com.ld.cupidlove.activity.merchant.MerchantDetailsActivity;
import com.ld.cupidlove.activity.merchant.OpenMerchantActivity;
import com.ld.cupidlove.activity.merchant.OutMerchantActivity;
import com.ld.cupidlove.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The node, merchant and factory jobs, from the Mine tab's rows; the
 * quit screens and the node rewards through the details screens the rows open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class NodeJobsTest extends JobBase {

    /**
     * Two provinces with two cities each. pickCity confirms the first province and its first city,
     * so the screens show 浙江省杭州市 and send that city's areaId, 3301, rather than its name.
     */
    private static final String AREAS = "[{\"name\":\"浙江省\",\"areaArrayList\":[{\"areaId\":\"3301\",\"name\":\"杭州市\"},"
            + "{\"areaId\":\"3302\",\"name\":\"宁波市\"}]},{\"name\":\"江苏省\",\"areaArrayList\":[{\"areaId\":\"3201\","
            + "\"name\":\"南京市\"},{\"areaId\":\"3202\",\"name\":\"苏州市\"}]}]";

    /**
     * Each tap of btn_go is expected to stop at the first field still missing, in this order:
     * name, phone, SMS code, province, then the terms box. /userNode/apply is sent only once all
     * five pass, which the empty request list at the end of the refusals checks.
     */
    @Test
    public void applyForNode() throws Exception {
        Backend.answer("/area/list", AREAS);
        NodeApplyActivity apply = open(mineRow(main(), "申请节点"));
        click(apply, R.id.btn_go);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // The level comes from the picker, which offers every level to a user without a node.
        click(apply, R.id.relative_one);
        // next() yields the intent the apply screen just started; keeping it lets the picker's
        // result be delivered back as the answer to that same request.
        Intent toPick = next();
        PickNodeActivity pick = open(toPick);
        pick.findViewById(R.id.diamond_select).performClick();
        // The picker's result code and data are handed to the apply screen through its shadow; the
        // screen then labels tv_posbond with the chosen level's name.
        shadowOf(apply).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("钻石节点", text(apply, R.id.tv_posbond));

        ((EditText) apply.findViewById(R.id.ed_name)).setText("小爱");
        click(apply, R.id.btn_go);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.ed_phone)).setText("13800138000");
        click(apply, R.id.tv_code);
        // The code request runs off the main thread, so the test waits for the success toast
        // before reading the /sms/send request and its smsType.
        assertTrue(waitFor(() -> "发送消息成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("applynodes", Backend.requests("/sms/send").get(0).param("smsType"));
        EditText code = apply.findViewById(R.id.edit_code);
        click(apply, R.id.btn_go);
        // An empty code field is refused with a toast equal to the field's own hint, so the
        // expected text is read from the layout instead of being written out.
        assertEquals(code.getHint().toString(), ShadowToast.getTextOfLatestToast());
        code.setText("6666");
        click(apply, R.id.btn_go);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        pickCity(apply, R.id.relative_three);
        assertEquals("浙江省杭州市", text(apply, R.id.tv_city));
        click(apply, R.id.btn_go);
        assertEquals("请阅读条款", ShadowToast.getTextOfLatestToast());
        // None of the refusals above reached the server: they are all decided on the device.
        assertTrue(Backend.requests("/userNode/apply").isEmpty());

        ((CheckBox) apply.findViewById(R.id.ck_click)).setChecked(true);
        click(apply, R.id.btn_go);
        // A successful apply finishes the screen; the wait covers the request's round trip.
        assertTrue(waitFor(apply::isFinishing));
        Backend.Request sent = Backend.requests("/userNode/apply").get(0);
        // The diamond level goes out as nodeId 3 (the crown picked in upgradeNode goes out as 4),
        // and the city goes out as the area id 3301.
        assertEquals("3", sent.param("nodeId"));
        assertEquals("小爱", sent.param("userName"));
        assertEquals("3301", sent.param("city"));
        assertEquals("6666", sent.param("code"));
        // The request carries the token of the logged-in session, tk1.
        assertEquals("tk1", sent.token);
        // After the apply succeeds, the screen starts the success screen and passes the level's
        // name as the name extra.
        Intent success = next();
        assertEquals(NodeSucceededActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("钻石节点", success.getStringExtra("name"));
    }

    @Test
    public void upgradeNode() throws Exception {
        // The user holds nodeId 2: this decides which levels the picker offers, and the mobile
        // here prefills the upgrade form.
        Backend.answer("/user/userInfo", "{\"mobile\":\"13800138000\",\"nodeId\":2}");
        Backend.answer("/userNode/getUserNodeUserInfo", "{\"nodeName\":\"水晶节点\",\"posBond\":500.0,\"daysProfit\":1.5}");
        NodeDetailsActivity details = open(mineRow(main(), "节点详情"));
        assertTrue(waitFor(() -> "水晶节点".equals(text(details, R.id.tv_nodeName))));
        // posBond 500.0 is shown as 500cbit with its zero fraction dropped, while daysProfit 1.5
        // keeps its fraction as 1.5cbit.
        assertEquals("500cbit", text(details, R.id.tv_posBond));
        assertEquals("1.5cbit", text(details, R.id.tv_daysProfit));
        details.findViewById(R.id.tv_upgrade).performClick();
        Intent toUpgrade = next();
        NodeUpgrateActivity upgrade = open(toUpgrade);
        // The phone field is prefilled from the user info's mobile, 13800138000.
        assertEquals("13800138000", text(upgrade, R.id.ed_phone_number));

        // The picker offers only the levels above the user's.
        click(upgrade, R.id.select);
        Intent toPick = next();
        PickNodeActivity pick = open(toPick);
        // With nodeId 2 the crystal row is hidden while diamond still shows; the crown picked next
        // is later sent as nodeId 4.
        assertEquals(View.GONE, pick.findViewById(R.id.crystal_layout).getVisibility());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.diamond_layout).getVisibility());
        pick.findViewById(R.id.crown_select).performClick();
        shadowOf(upgrade).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("皇冠节点", text(upgrade, R.id.select));

        click(upgrade, R.id.btn_click_node);
        // Without a code the upgrade is refused before any request, as the empty nodeUpgrade list
        // confirms.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/userNodeApply/nodeUpgrade").isEmpty());

        // The code is sent once the picture check is passed.
        click(upgrade, R.id.send);
        // The send button opens a picture-check dialog instead of sending the SMS; the dialog
        // first loads its puzzle from /check/getCodes.
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify.isShowing());
        assertTrue(waitFor(() -> !Backend.requests("/check/getCodes").isEmpty()));
        assertTrue(Backend.requests("/sms/send").isEmpty());
        View slider = verify.findViewById(R.id.slider);
        long now = SystemClock.uptimeMillis();
        // A down at x=5 and an up at half the slider's width, 100 ms later, make the drag. Its
        // answer goes to /check/checkCodes, and only after it is the SMS sent and the dialog
        // closed.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth() / 2f, 5, 0));
        assertTrue(waitFor(() -> !Backend.requests("/sms/send").isEmpty()));
        assertFalse(Backend.requests("/check/checkCodes").isEmpty());
        assertFalse(verify.isShowing());
        // The code request carries smsType nodeUpgrade and the prefilled mobile, not a typed one.
        assertEquals("nodeUpgrade", Backend.requests("/sms/send").get(0).param("smsType"));
        assertEquals("13800138000", Backend.requests("/sms/send").get(0).param("mobileNo"));

        ((EditText) upgrade.findViewById(R.id.tv_code_name)).setText("6666");
        click(upgrade, R.id.btn_click_node);
        assertTrue(waitFor(upgrade::isFinishing));
        assertEquals("节点升级成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/userNodeApply/nodeUpgrade").get(0);
        assertEquals("4", sent.param("nodeId"));
        assertEquals("6666", sent.param("code"));
        // A successful upgrade also writes the new level into the cached user, so UserCache
        // reports nodeId 4.
        assertEquals(4, UserCache.getUser().getNodeId());
        // The details screen shows the new node.
        shadowOf(details).receiveResult(toUpgrade, shadowOf(upgrade).getResultCode(), null);
        assertTrue(waitFor(() -> Backend.requests("/userNode/getUserNodeUserInfo").size() == 2));
    }

    @Test
    public void teamNodeApplications() throws Exception {
        // invitationNum 5, isNodeNum 2 and nodeNum 1 fill the three headings below; the first row
        // has no node (isNode 0) and the second already holds one.
        Backend.answer("/userNodeApply/statisticsV2", "{\"invitationNum\":5,\"isNodeNum\":2,\"nodeNum\":1}");
        Backend.answer("/userNodeApply/listV2", "[{\"userId\":11,\"nickName\":\"阿甲\",\"telNo\":\"13900000001\","
                + "\"remark\":\"老同学们\",\"isNode\":0},{\"userId\":12,\"nickName\":\"阿乙\",\"telNo\":\"13900000002\","
                + "\"isNode\":1,\"status\":\"2\",\"nodeName\":\"玫瑰节点\"}]");
        OpenNodeActivity team = open(mineRow(main(), "开通节点"));
        RecyclerView list = team.findViewById(R.id.rv_view);
        // The list and the statistics come from separate requests, so the wait covers both: two
        // rows, and the node heading showing the 1.
        assertTrue(waitFor(() -> list.getChildCount() == 2 && text(team, R.id.node).contains("1")));
        assertEquals("我邀请的（5人）", text(team, R.id.invitation_num));
        assertEquals("已开通（2人）", text(team, R.id.node_open));
        assertEquals("已成为节点（1人）", text(team, R.id.node));
        assertEquals("阿甲", text(list.getChildAt(0), R.id.tv_name));
        // The four-character remark 老同学们 is shown as its first three characters plus an ellipsis,
        // wrapped in full-width parentheses.
        assertEquals("（老同学…）", text(list.getChildAt(0), R.id.remark));
        assertEquals("玫瑰节点", text(list.getChildAt(1), R.id.node_state));
        // The first list request is made with type 1.
        assertEquals("1", Backend.requests("/userNodeApply/listV2").get(0).param("type"));

        // Searching sends the typed text.
        ((EditText) team.findViewById(R.id.ed_search)).setText("阿");
        // Typing alone, with no button tap, triggers a new list request that carries the typed
        // text as content.
        assertTrue(waitFor(() -> Backend.requests("/userNodeApply/listV2").stream().anyMatch(r -> "阿".equals(r.param("content")))));

        // An emptied remark only closes the dialog.
        list.getChildAt(0).findViewById(R.id.edit).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        EditText remarkText = remark.findViewById(R.id.remark);
        assertEquals("老同学们", remarkText.getText().toString());
        remarkText.setText("");
        remark.findViewById(R.id.confirm).performClick();
        // Confirming an emptied remark sends nothing: the updateRemark count checked below is 1,
        // from the second confirm only.
        assertFalse(remark.isShowing());
        list.getChildAt(0).findViewById(R.id.edit).performClick();
        remarkText.setText("同事");
        remark.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, Backend.requests("/userNodeApply/updateRemark").size());
        Backend.Request sent = Backend.requests("/userNodeApply/updateRemark").get(0);
        assertEquals("11", sent.param("userId"));
        assertEquals("同事", sent.param("remark"));
        // After the save the row shows the new remark in parentheses, uncut because it is only two
        // characters long.
        assertTrue(waitFor(() -> "（同事）".equals(text(list.getChildAt(0), R.id.remark))));

        list.getChildAt(0).findViewById(R.id.ib_btn).performClick();
        Dialog openNode = ShadowDialog.getLatestDialog();
        // The open dialog names the row's telNo, and confirming it sends that row's userId, 11, to
        // /userNodeApply/nodeAuthority.
        assertEquals("确定为手机号码13900000001开通运营节点", text(openNode.findViewById(R.id.title)));
        openNode.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("11", Backend.requests("/userNodeApply/nodeAuthority").get(0).param("userId"));
        // Once the opening succeeds, the first row's node_state view becomes visible.
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.node_state).getVisibility() == View.VISIBLE));
    }

    @Test
    public void quitNode() throws Exception {
        Backend.answer("/user/userInfo", "{\"nickName\":\"小爱\",\"nodeId\":2}");
        Backend.answer("/userNode/getUserNodeUserInfo", "{\"nodeName\":\"水晶节点\",\"posBond\":500,\"daysProfit\":1}");
        // The out amount comes back as the JSON string "120.50"; the quit screen shows it as
        // 120.5cbit, with the trailing zero dropped.
        Backend.answer("/wallet/outAmount", "\"120.50\"");
        NodeDetailsActivity details = open(mineRow(main(), "节点详情"));
        details.findViewById(R.id.btn_out).performClick();
        OutNodeActivity out = open(next());
        assertTrue(waitFor(() -> "120.5cbit".equals(text(out, R.id.tv_je)) && "小爱".equals(text(out, R.id.tv_name))));
        // The node quit asks for its out amount with type node; the merchant and factory quits ask
        // with merchant and supply.
        assertEquals("node", Backend.requests("/wallet/outAmount").get(0).param("type"));
        confirmQuit(out);
        assertTrue(waitFor(out::isFinishing));
        assertEquals("退出节点成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tk1", Backend.requests("/userNode/quit").get(0).token);
        // A successful quit finishes the details screen as well as the quit screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void myPerformance() throws Exception {
        Backend.answer("/user/userInfo", "{\"nodeId\":2}");
        Backend.answer("/userNode/achievement", "{\"myNodeTotal\":1,\"teamNodeTotal\":4,\"myMerchantTotal\":2,"
                + "\"teamMerchantTotal\":3,\"mySupplyTotal\":0,\"teamSupplyTotal\":6}");
        Intent intent = mineRow(main(), "我的业绩");
        // The test waits until UserCache holds nodeId 2 before opening the screen, whose node
        // section is then expected to be visible.
        assertTrue(waitFor(() -> UserCache.getUser() != null && UserCache.getUser().getNodeId() == 2));
        MyPerformanceActivity performance = open(intent);
        // Each of the first three counts is a sum of a my and a team total: 1 + 4 = 5 nodes, 2 + 3
        // = 5 merchants, 0 + 6 = 6 suppliers. tv_two_numberss shows 3, which matches
        // teamMerchantTotal.
        assertTrue(waitFor(() -> "5".equals(text(performance, R.id.tv_one_number))));
        assertEquals(View.VISIBLE, performance.findViewById(R.id.node_layout).getVisibility());
        assertEquals("5", text(performance, R.id.tv_two_number));
        assertEquals("6", text(performance, R.id.tv_three_number));
        assertEquals("3", text(performance, R.id.tv_two_numberss));
    }

    @Test
    public void becomeMerchant() throws Exception {
        // The empty name leaves the contact to be typed; posBond "1000" is shown as 1000cbit, and
        // the id 9 goes back as userBusinessId.
        Backend.answer("/merchant/myselfInfo", "{\"id\":9,\"shopName\":\"爱心小店\",\"name\":\"\",\"city\":\"3301\","
                + "\"cityName\":\"杭州市\",\"mobileNo\":\"13800138000\",\"posBond\":\"1000\"}");
        BecomeMerchantActivity become = open(mineRow(main(), "成为商家"));
        assertTrue(waitFor(() -> "1000cbit".equals(text(become, R.id.tv_margin))));
        assertEquals("爱心小店", text(become, R.id.shop_name));
        EditText contact = become.findViewById(R.id.contact_name);
        // The first refusal is the empty contact name, toasted with that field's hint.
        click(become, R.id.btn_go);
        assertEquals(contact.getHint().toString(), ShadowToast.getTextOfLatestToast());
        contact.setText("小爱");
        click(become, R.id.tv_code);
        assertTrue(waitFor(() -> !Backend.requests("/sms/send").isEmpty()));
        assertEquals("appmerchant", Backend.requests("/sms/send").get(0).param("smsType"));
        ((EditText) become.findViewById(R.id.code)).setText("6666");
        click(become, R.id.btn_go);
        // Without the margin box checked nothing is sent to /merchant/applyConfirmMerchant.
        assertEquals("请选择保证金", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/merchant/applyConfirmMerchant").isEmpty());
        ((CheckBox) become.findViewById(R.id.cb_margin)).setChecked(true);
        click(become, R.id.btn_go);
        assertTrue(waitFor(become::isFinishing));
        // The success toast has the same text as the Mine row that opened the screen.
        assertEquals("成为商家", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/merchant/applyConfirmMerchant").get(0);
        assertEquals("爱心小店", sent.param("shopName"));
        assertEquals("小爱", sent.param("name"));
        // The shop name and city 3301 come from myselfInfo; only the contact name and code were
        // typed.
        assertEquals("3301", sent.param("city"));
        assertEquals("6666", sent.param("mobileCode"));
        assertEquals("9", sent.param("userBusinessId"));
    }

    @Test
    public void applyAsMerchant() throws Exception {
        Backend.answer("/merchant/merchantList", "[{\"shopName\":\"甲店\",\"name\":\"甲\",\"status\":1},"
                + "{\"shopName\":\"乙店\",\"name\":\"乙\",\"status\":2}]");
        Backend.answer("/area/list", AREAS);
        OpenMerchantActivity merchants = open(mineRow(main(), "开通商户"));
        RecyclerView list = merchants.findViewById(R.id.rv_view);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // Rows appear in the order the server listed them, so the second row is 乙店.
        assertEquals("乙店", text(list.getChildAt(1), R.id.shop_name));
        merchants.findViewById(R.id.open_layout).performClick();
        MerchantActivity apply = open(next());
        EditText shop = apply.findViewById(R.id.ed_sj);
        click(apply, R.id.btn_go);
        assertEquals(shop.getHint().toString(), ShadowToast.getTextOfLatestToast());
        shop.setText("爱心小店");
        ((EditText) apply.findViewById(R.id.ed_lxr)).setText("小爱");
        ((EditText) apply.findViewById(R.id.ed_phone)).setText("13800138000");
        click(apply, R.id.tv_code);
        assertTrue(waitFor(() -> "发送消息成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("appmerchant", Backend.requests("/sms/send").get(0).param("smsType"));
        ((EditText) apply.findViewById(R.id.edit_code)).setText("6666");
        click(apply, R.id.btn_go);
        // With every text field filled, the province is still required before
        // /merchant/applyMerchant is sent.
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/merchant/applyMerchant").isEmpty());
        pickCity(apply, R.id.relative_three);
        click(apply, R.id.btn_go);
        assertTrue(waitFor(apply::isFinishing));
        assertEquals("申请商家成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/merchant/applyMerchant").get(0);
        assertEquals("爱心小店", sent.param("shopName"));
        // The merchant apply sends the area id 3301 as cityName, where the node apply sends it as
        // city.
        assertEquals("3301", sent.param("cityName"));
        assertEquals("6666", sent.param("mobileCode"));
    }

    @Test
    public void quitAsMerchant() throws Exception {
        Backend.answer("/merchant/myselfInfo", "{\"id\":9,\"shopName\":\"爱心小店\",\"name\":\"小爱\",\"cityName\":\"杭州市\","
                + "\"mobileNo\":\"13800138000\",\"posBond\":\"1000\"}");
        Backend.answer("/wallet/outAmount", "\"30\"");
        MerchantDetailsActivity details = open(mineRow(main(), "商家详情"));
        assertTrue(waitFor(() -> "爱心小店".equals(text(details, R.id.tv_shopName))));
        assertEquals("1000cbit", text(details, R.id.tv_posBond));
        details.findViewById(R.id.btn_out).performClick();
        OutMerchantActivity out = open(next());
        assertTrue(waitFor(() -> text(out, R.id.tv_je).startsWith("30")));
        assertEquals("merchant", Backend.requests("/wallet/outAmount").get(0).param("type"));
        confirmQuit(out);
        assertTrue(waitFor(out::isFinishing));
        assertEquals("退出商户成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.requests("/merchant/quitMerchant").size());
        assertTrue(details.isFinishing());
    }

    @Test
    public void becomeFactory() throws Exception {
        // The shop name is empty and must be typed, while the contact name, city and phone come
        // from myselfInfo.
        Backend.answer("/supply/myselfInfo", "{\"id\":9,\"shopName\":\"\",\"name\":\"小爱\",\"city\":\"3301\","
                + "\"cityName\":\"杭州市\",\"mobileNo\":\"13800138000\",\"posBond\":\"2000\"}");
        BecomeFactoryActivity become = open(mineRow(main(), "成为厂家"));
        assertTrue(waitFor(() -> "2000cbit".equals(text(become, R.id.tv_margin))));
        // One tap on the details icon opens the introduction once.
        click(become, R.id.iv_details);
        assertEquals(FactoryIntroductionActivity.class.getName(), next().getComponent().getClassName());
        // next() gives null once no started intent is left, so the single tap started exactly one
        // screen.
        assertNull(next());
        EditText shop = become.findViewById(R.id.shop_name);
        click(become, R.id.btn_go);
        assertEquals(shop.getHint().toString(), ShadowToast.getTextOfLatestToast());
        shop.setText("爱心工厂");
        ((EditText) become.findViewById(R.id.code)).setText("6666");
        ((CheckBox) become.findViewById(R.id.cb_margin)).setChecked(true);
        click(become, R.id.btn_go);
        assertTrue(waitFor(become::isFinishing));
        assertEquals("成为厂家", ShadowToast.getTextOfLatestToast());
        // The confirmation sends the shop, its contact and city, the phone and its code.
        Backend.Request sent = Backend.requests("/supply/applyConfirmSupply").get(0);
        assertEquals("爱心工厂", sent.param("shopName"));
        assertEquals("小爱", sent.param("contactName"));
        assertEquals("3301", sent.param("cityName"));
        // No phone was typed: mobileNo is the one myselfInfo answered.
        assertEquals("13800138000", sent.param("mobileNo"));
        assertEquals("6666", sent.param("mobileCode"));
    }

    @Test
    public void applyAsFactory() throws Exception {
        Backend.answer("/area/list", AREAS);
        FactoryActivity apply = open(mineRow(main(), "开通厂家"));
        EditText phone = apply.findViewById(R.id.ed_phone);
        click(apply, R.id.tv_code);
        // Tapping the code button with an empty phone toasts the phone field's hint and sends no
        // SMS.
        assertEquals(phone.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/sms/send").isEmpty());
        ((EditText) apply.findViewById(R.id.shop_name)).setText("爱心工厂");
        ((EditText) apply.findViewById(R.id.ed_lxr)).setText("小爱");
        phone.setText("13800138000");
        click(apply, R.id.tv_code);
        assertTrue(waitFor(() -> !Backend.requests("/sms/send").isEmpty()));
        assertEquals("applysupply", Backend.requests("/sms/send").get(0).param("smsType"));
        ((EditText) apply.findViewById(R.id.edit_code)).setText("6666");
        // Here the city picker is opened from tv_pick_city.
        pickCity(apply, R.id.tv_pick_city);
        click(apply, R.id.btn_go);
        assertTrue(waitFor(apply::isFinishing));
        assertEquals("开通厂家成功", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/supply/applySupply").get(0);
        assertEquals("爱心工厂", sent.param("shopName"));
        assertEquals("小爱", sent.param("contactName"));
        // The factory apply, like the merchant one, sends the area id in cityName.
        assertEquals("3301", sent.param("cityName"));
    }

    @Test
    public void quitAsFactory() throws Exception {
        Backend.answer("/supply/myselfInfo", "{\"id\":9,\"shopName\":\"爱心工厂\",\"name\":\"小爱\",\"cityName\":\"杭州市\","
                + "\"mobileNo\":\"13800138000\",\"posBond\":\"2000\"}");
        Backend.answer("/wallet/outAmount", "\"40\"");
        FactoryDetailsActivity details = open(mineRow(main(), "厂家详情"));
        assertTrue(waitFor(() -> "爱心工厂".equals(text(details, R.id.tv_shopName))));
        details.findViewById(R.id.btn_out).performClick();
        OutFactoryActivity out = open(next());
        assertTrue(waitFor(() -> text(out, R.id.tv_je).startsWith("40")));
        // The factory quit asks for its out amount with type supply.
        assertEquals("supply", Backend.requests("/wallet/outAmount").get(0).param("type"));
        confirmQuit(out);
        assertTrue(waitFor(out::isFinishing));
        // The code quits through the merchant endpoint.
        assertEquals("退出厂家成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.requests("/merchant/quitMerchant").size());
        assertTrue(details.isFinishing());
    }

    @Test
    public void nodeRewards() throws Exception {
        Backend.answer("/user/userInfo", "{\"nickName\":\"小爱\",\"nodeId\":2}");
        // A cbit_rate of 2 is what turns the 12.5cbit total into the CNY figure checked below:
        // 12.5 × 2 = 25.00, shown with two decimals.
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"cbit_rate\",\"sysValue\":\"2\"}]");
        Backend.answer("/userNode/getUserNodeUserInfo", "{\"nodeName\":\"水晶节点\",\"posBond\":500,\"daysProfit\":1}");
        Backend.answer("/userProfitWallet/info", "{\"allProfit\":12.5,\"yesterdayProfit\":1.5,\"raiseProfit\":4.0,"
                + "\"freezeProfit\":3.0,\"nodeCount\":2,\"merchantCount\":3,\"invitationReward\":4}");
        Backend.answer("/userNode/check", "{\"status\":\"1\"}");
        Backend.answer("/nodePos/list", "[{\"remark\":\"挖矿一\",\"amount\":1,\"createTime\":1600000000000},"
                + "{\"remark\":\"挖矿二\",\"amount\":2,\"createTime\":1600000000000}]");
        // One set of rows answers all three wallet-style lists, so each tab gets two records.
        String walletRows = "[{\"inType\":\"income\",\"amount\":1,\"nickName\":\"阿甲\",\"shopName\":\"甲店\","
                + "\"createTime\":1600000000000},{\"inType\":\"income\",\"amount\":2,\"nickName\":\"阿乙\",\"shopName\":\"乙店\","
                + "\"createTime\":1600000000000}]";
        Backend.answer("/nodeExpandGather/list", "[{\"userName\":\"阿甲\",\"amount\":1},{\"userName\":\"阿乙\",\"amount\":2}]");
        Backend.answer("/wallet/sonWalletList", walletRows);
        Backend.answer("/wallet/busWalletList", walletRows);
        Backend.answer("/node/queryInvitationList", walletRows);
        NodeDetailsActivity details = open(mineRow(main(), "节点详情"));
        assertTrue(waitFor(() -> UserCache.getUser() != null && UserCache.getUser().getNodeId() == 2));
        details.findViewById(R.id.tv_reward).performClick();
        NodeRewardActivity reward = open(next());
        TabLayout tabs = reward.findViewById(R.id.tab_layout);
        String[] titles = {"pos挖矿", "节点拓展", "商家拓展", "商家业务", "邀请挖矿"};
        // The tab count must match exactly, and each title is checked in order.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        String[] calls = {"/userProfitWallet/info", "/userNode/check", "/nodePos/list", "/nodeExpandGather/list",
                "/wallet/sonWalletList", "/wallet/busWalletList", "/node/queryInvitationList"};
        // Every one of the seven requests must have been made, since each tab loads its own data.
        assertTrue(waitFor(() -> Arrays.stream(calls).noneMatch(path -> Backend.requests(path).isEmpty())));
        // The merchant expansion tab asks /wallet/sonWalletList with type merchant_more.
        assertEquals("merchant_more", Backend.requests("/wallet/sonWalletList").get(0).param("type"));
        // Fragment 0 is the pos mining tab, whose view holds the totals and record list checked
        // below.
        View mining = reward.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(waitFor(() -> "12.5cbit".equals(text(mining, R.id.tv_money))
                && "≈25.00(CNY)".equals(text(mining, R.id.tv_moneys))));
        assertEquals("3.0cbit", text(mining, R.id.tv_nums));
        RecyclerView miningList = mining.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> miningList.getChildCount() >= 2));
        // The rows keep the server's order, so the second row shows the second record.
        assertEquals("挖矿二", text(miningList.getChildAt(1), R.id.tv_info));

        // Each tab takes its own sub-wallet.
        String[] types = {"pos", "node", "merchant_more", "merchant_bus", "invitation_reward"};
        for (int i = 0; i < types.length; i++) {
            // The fragments are held in tab order; each tab's take button starts the take screen
            // with that tab's TYPE and an AMOUNT of 3.0, the same value the mining tab shows in
            // tv_nums.
            reward.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.btn_tq).performClick();
            Intent toTake = next();
            assertEquals(types[i], toTake.getStringExtra("TYPE"));
            assertEquals("3.0", toTake.getStringExtra("AMOUNT"));
            // Letting the looper run between taps lets each tap register, since a click takes one
            // tap per frame.
            idle();
        }

        // Taking the pos earnings into the main wallet, with the rules screen on the way.
        mining.findViewById(R.id.btn_tq).performClick();
        Intent toTake = next();
        PutintoMoneyActivity take = open(toTake);
        // The take screen shows the AMOUNT it was started with.
        assertEquals("当前可提取3.0cbit", text(take, R.id.extract));
        // The raise info is answered only now, before the rules screen asks for it.
        Backend.answer("/wallet/raiseInfo", "{\"amount\":10,\"raise\":4,\"isFull\":\"y\",\"currentNum\":1,\"needNum\":2}");
        click(take, R.id.withdraw_layout);
        WithdrawRuleActivity rule = open(next());
        // From amount 10 and raise 4 the rules screen shows 10 − 4 = 6cbit not raised and 4cbit
        // raised.
        assertTrue(waitFor(() -> "6cbit".equals(text(rule, R.id.not_raise))));
        assertEquals("4cbit", text(rule, R.id.raise));
        assertEquals("pos", Backend.requests("/wallet/raiseInfo").get(0).param("type"));
        // pick takes the pos earnings, sent to /wallet/takeSonWallet with type pos.
        click(take, R.id.pick);
        assertTrue(waitFor(take::isFinishing));
        assertEquals("提取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("pos", Backend.requests("/wallet/takeSonWallet").get(0).param("type"));
        // A successful take also finishes the rewards screen.
        assertTrue(reward.isFinishing());
    }

    /** The quit button, then "确定" in the dialog it asks with. */
    private static void confirmQuit(Activity out) throws Exception {
        click(out, R.id.btn_go);
        // The cast holds only for an AppCompat AlertDialog; any other latest dialog throws
        // ClassCastException.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the city dialog with the view and confirms its first province and city once the list came. */
    private static void pickCity(Activity activity, int id) throws Exception {
        click(activity, id);
        Dialog city = ShadowDialog.getLatestDialog();
        ListView provinces = city.findViewById(R.id.lv_dialog1_1);
        // The province list is filled only after /area/list answers, so the test waits for its
        // adapter before confirming.
        assertTrue(waitFor(() -> provinces.getAdapter() != null));
        city.findViewById(R.id.bt_dialog1).performClick();
        idle();
    }

    /** Clicks a view, then lets the looper run (ButterKnife's clicks take one tap per frame). */
    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Casts to TextView, so a view of another type throws ClassCastException; the overloads below
     * look the view up first.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }
}
