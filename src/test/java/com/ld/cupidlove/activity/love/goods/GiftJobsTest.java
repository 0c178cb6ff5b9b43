/*
 * Drives the NFC goods flows end to end under Robolectric. A tag URI is delivered to the main
 * screen, and the server's scan answer decides what opens: sending a gift, opening and returning a
 * received gift, or publishing a commemoration; the Mine tab also lists sent and received gifts.
 * Each test registers the JSON answers for the routes it touches with Backend.answer before the
 * action that calls them. It then checks the started screens and the parameters recorded in
 * Backend.requests. The private helpers chain: tapTag builds and delivers the NDEF intent, click
 * performs a click and returns the next started intent, nextWhen waits until one is started, and
 * toGiftDetail walks the password check that two tests share.
 */
package com.ld.cupidlove.activity.love.goods;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alranex.android.geek.cache.StringCache;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.express.ExpressLoveResultActivity;
import com.ld.cupidlove.activity.love.goods.commemorate.CommemorateMainActivity;
import com.ld.cupidlove.activity.love.goods.commemorate.Commenorate_PubFrg;
import com.ld.cupidlove.activity.love.goods.commemorate.Commenorate_PubSuccessActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftOpen_Activity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReceive_DetailActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReceive_InputPwdActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReturn_InputPersenInfoActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReturn_ResultActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftAdd_ResultActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftAdd_SelectPayTypeActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftMainActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.ld.cupidlove.widget.share.ShareBottomDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NFC goods jobs: the phone reads a goods' tag on the main
 * screen, and the goods the server finds opens sending a gift, opening a received one or the
 * commemoration; my gifts from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest extends JobBase {

    /**
     * Goods JSON shared by the scan answers. bindId b1 is what publishAnniversaryMemory expects to
     * be sent back, amount 5 becomes the star count, and hash 0xab12 is shown as the hash number.
     */
    private static final String GIFT = "{\"bindId\":\"b1\",\"name\":\"心语手链\",\"pic\":\"https://img.example/g.png\","
            + "\"hash\":\"0xab12\",\"amount\":5}";

    @Test
    public void sendGift() throws Exception {
        // The scan answer holds only loveMerchandiseRep, with no password or loveRecordInfoRep,
        // and this case opens GiftMainActivity, the sending flow, instead of the password screen
        // reached in toGiftDetail.
        Backend.answer("/v4/lovemerchandises/scan", "{\"loveMerchandiseRep\":" + GIFT + "}");
        Activity gift = tapTag(main(), "m1");
        assertEquals(GiftMainActivity.class, gift.getClass());
        // The id m1 taken from the tag URI travels to the server as userMerchandiseId.
        assertEquals("m1", Backend.requests("/v4/lovemerchandises/scan").get(0).param("userMerchandiseId"));
        assertEquals("心语手链", text(gift, R.id.tv_name));
        assertEquals("0xab12", text(gift, R.id.tv_hashNum));

        // The next screen's star count is the goods' amount of 5, passed on from the scan answer.
        Activity message = open(click(gift, R.id.tv_next));
        assertEquals("5", text(message, R.id.tv_count));
        click(message, R.id.tv_next);
        // An empty message is refused with a toast and starts nothing, so next() must be null
        // here.
        assertEquals("请输入你要对TA说的话", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        ((EditText) message.findViewById(R.id.et_content)).setText("生日快乐");
        Activity person = open(click(message, R.id.tv_next));
        // The typed message comes back wrapped in double quotes on the person screen.
        assertEquals("\"生日快乐\"", text(person, R.id.tv_content));
        // Each row gives nickname, signature and phone, then the toast expected. The fields are
        // checked in that order, so each row fills one more field. The last phone has ten digits,
        // so it passes the empty check and fails the format check.
        String[][] checks = {{"", "", "", "请输入对TA的称呼"}, {"小美", "", "", "请输入我的签名"},
                {"小美", "阿强", "", "请输入Ta的手机号"}, {"小美", "阿强", "1380013800", "请输入正确的手机号"}};
        for (String[] check : checks) {
            ((EditText) person.findViewById(R.id.et_nickName)).setText(check[0]);
            ((EditText) person.findViewById(R.id.et_myAuhor)).setText(check[1]);
            ((EditText) person.findViewById(R.id.et_phone)).setText(check[2]);
            click(person, R.id.tv_next);
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) person.findViewById(R.id.et_phone)).setText("13800138000");
        // The packing screen starts the password screen on its own later. Right after idle nothing
        // is started yet, so nextWhen has to wait, and the packing screen is finishing once it
        // has.
        Activity pack = open(click(person, R.id.tv_next));
        idle();
        assertNull(next());
        Activity password = open(nextWhen());
        assertTrue(pack.isFinishing());

        click(password, R.id.tv_next);
        assertEquals("请设置爱情密码", ShadowToast.getTextOfLatestToast());
        // Without a password no addGoodsLove request is sent at all.
        assertTrue(Backend.requests("/v4/love/addGoodsLove").isEmpty());
        // The order's jsonData is itself a JSON string. quote escapes the whole order once more so
        // that it nests as a string inside the addGoodsLove answer. payPrice 12.5 is above zero,
        // so the pay screen follows.
        String order = "{\"orderNo\":\"G1\",\"payPrice\":12.5,\"jsonData\":\"{\\\"starsAmount\\\":\\\"5\\\","
                + "\\\"nickName\\\":\\\"小美\\\",\\\"author\\\":\\\"阿强\\\",\\\"remark\\\":\\\"生日快乐\\\"}\"}";
        Backend.answer("/v4/love/addGoodsLove", "{\"hash\":\"0xcd34\",\"hashTime\":1700000000000,\"order\":"
                + quote(order) + "}");
        ((EditText) password.findViewById(R.id.et_pwd)).setText("1314");
        // The click is not followed by idle-and-read as in click(); the started pay screen is
        // waited for with nextWhen, because it starts only once the request's answer is handled.
        password.findViewById(R.id.tv_next).performClick();
        Intent toPay = nextWhen();
        Backend.Request sent = Backend.requests("/v4/love/addGoodsLove").get(0);
        assertEquals("小美", sent.param("nickName"));
        assertEquals("阿强", sent.param("author"));
        assertEquals("13800138000", sent.param("telNo"));
        assertEquals("生日快乐", sent.param("remark"));
        assertEquals("1314", sent.param("pwd"));
        assertEquals("5", sent.param("starsAmount"));
        assertEquals("m1", sent.param("merchandiseId"));
        // The request carries the session token tk1, as the other authenticated requests in these
        // tests do.
        assertEquals("tk1", sent.token);

        // Priced above 0: pay. Unpaid stays on the pay screen.
        Activity pay = open(toPay);
        assertEquals(GiftAdd_SelectPayTypeActivity.class, pay.getClass());
        // The price is payPrice with the yuan sign (12.5 shows as ¥12.5). The star number 5 comes
        // from starsAmount inside the order's jsonData.
        assertEquals("¥12.5", text(pay, R.id.tv_payPrice));
        assertEquals("5", text(pay, R.id.tv_starNum));
        ((CompoundButton) pay.findViewById(R.id.cb_wechatPay)).setChecked(true);
        click(pay, R.id.tv_pay);
        // No payOrder answer is registered yet, and the attempt ends in the 未支付 toast while the
        // pay screen stays open.
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request payOrder = Backend.requests("/mall/order/payOrder").get(0);
        assertEquals("G1", payOrder.param("orderNo"));
        assertEquals("wechat", payOrder.param("payType"));
        assertEquals("goodsLove", payOrder.param("sceneType"));
        assertFalse(pay.isFinishing());
        assertNull(next());

        // Paid through WeChat: its result (event 11) reaches the result screen.
        Backend.answer("/mall/order/payOrder", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\"}");
        click(pay, R.id.tv_pay);
        // Waiting for wxPayType to become loveGoods shows the hand-off is done before weChatPaid
        // delivers the result.
        assertTrue(until(() -> "loveGoods".equals(StringCache.get("wxPayType"))));
        weChatPaid();
        Intent toResult = next();
        // The result screen is started and the pay screen finishes.
        assertEquals(GiftAdd_ResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        Activity result = open(toResult);
        assertEquals("小美", text(result, R.id.tv_nickName));
        // The signature is shown after a leading dash.
        assertEquals("-阿强", text(result, R.id.tv_author));
        assertEquals("0xcd34", text(result, R.id.tv_hashNum));
    }

    @Test
    public void openReceivedGift() throws Exception {
        // After the password check, the detail shows the loveRecordInfoRep fields. The gift name
        // is in quotes, the receiver is the record's nickName, the author follows a long dash, and
        // the amount of 9 and the transaction hash come from the record.
        Activity detail = toGiftDetail();
        assertEquals("\"心语手链\"", text(detail, R.id.tv_giftName));
        assertEquals("小美", text(detail, R.id.tv_receiveName));
        assertEquals("——阿强", text(detail, R.id.tv_name));
        assertEquals("9", text(detail, R.id.tv_startAmount));
        assertEquals("0xef56", text(detail, R.id.tv_hashNum));
    }

    @Test
    public void sendGiftBack() throws Exception {
        // The return message comes prefilled with a thanks text and a star count of 1.
        Activity message = open(click(toGiftDetail(), R.id.tv_next));
        assertEquals("我收到了，谢谢您！", text(message, R.id.et_content));
        assertEquals("1", text(message, R.id.tv_count));
        Activity person = open(click(message, R.id.tv_next));
        assertEquals(GiftReturn_InputPersenInfoActivity.class, person.getClass());
        // Nickname and signature are required: the button stays off until both are there.
        assertFalse(person.findViewById(R.id.tv_next).isEnabled());
        ((EditText) person.findViewById(R.id.et_nickName)).setText("阿强");
        assertFalse(person.findViewById(R.id.tv_next).isEnabled());
        ((EditText) person.findViewById(R.id.et_myAuhor)).setText("小美");
        assertTrue(person.findViewById(R.id.tv_next).isEnabled());
        // Typing sends nothing. addGoodsDirLove is the return's own route, kept apart from
        // addGoodsLove.
        assertTrue(Backend.requests("/v4/love/addGoodsDirLove").isEmpty());

        // payPrice 1 is above zero, so the return also goes through the pay screen.
        String order = "{\"orderNo\":\"G2\",\"payPrice\":1,\"jsonData\":\"{\\\"starsAmount\\\":\\\"1\\\","
                + "\\\"nickName\\\":\\\"阿强\\\",\\\"author\\\":\\\"小美\\\",\\\"remark\\\":\\\"我收到了，谢谢您！\\\"}\"}";
        Backend.answer("/v4/love/addGoodsDirLove", "{\"hash\":\"0x7788\",\"hashTime\":1700000000000,\"order\":"
                + quote(order) + "}");
        person.findViewById(R.id.tv_next).performClick();
        Activity pay = open(nextWhen());
        Backend.Request sent = Backend.requests("/v4/love/addGoodsDirLove").get(0);
        assertEquals("阿强", sent.param("nickName"));
        assertEquals("小美", sent.param("author"));
        assertEquals("我收到了，谢谢您！", sent.param("remark"));
        assertEquals("1", sent.param("starsAmount"));
        // The phone is not typed on this screen. It is the sendTelNo from the scan answer, so the
        // return goes to the number the gift came from.
        assertEquals("13900139000", sent.param("telNo"));
        // merchandiseId is the tag id m2 that toGiftDetail tapped.
        assertEquals("m2", sent.param("merchandiseId"));
        assertEquals(GiftAdd_SelectPayTypeActivity.class, pay.getClass());

        // Unpaid stays on the pay screen; paid through WeChat, its result reaches the return result.
        ((CompoundButton) pay.findViewById(R.id.cb_wechatPay)).setChecked(true);
        click(pay, R.id.tv_pay);
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        Backend.answer("/mall/order/payOrder", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\"}");
        click(pay, R.id.tv_pay);
        assertTrue(until(() -> "loveGoods".equals(StringCache.get("wxPayType"))));
        // The second payOrder request, index 1 after the unpaid try, carries sceneType
        // goodsDirectLove for a return. wxPayType is loveGoods in both flows.
        assertEquals("goodsDirectLove", Backend.requests("/mall/order/payOrder").get(1).param("sceneType"));
        weChatPaid();
        Activity result = open(next());
        assertEquals(GiftReturn_ResultActivity.class, result.getClass());
        assertEquals("阿强", text(result, R.id.tv_name));
        // On the return result, the name is shown plain and the author after a long dash.
        assertEquals("——小美", text(result, R.id.tv_author));
        assertEquals("0x7788", text(result, R.id.tv_hashNum));
    }

    @Test
    public void myGifts() throws Exception {
        // Both tabs get the same two-row answer, so each page is checked against the same rows.
        // The second row's loveRecordId 32 is what its click carries.
        Backend.answer("/v4/loveGoods/goodsList", "[{\"goodsName\":\"玫瑰\",\"coverPic\":\"https://img.example/r.png\",\"saleNum\":2,\"loveRecordId\":\"31\"},"
                + "{\"goodsName\":\"钻戒\",\"coverPic\":\"https://img.example/d.png\",\"saleNum\":1,\"loveRecordId\":\"32\"}]");
        Activity gifts = open(mineRow(main(), "爱情礼物"));
        // Each tab sends its own goodsList request, so two requests mean both pages have asked.
        assertTrue(until(() -> Backend.requests("/v4/loveGoods/goodsList").size() == 2));
        idle();
        // The two tabs ask at once, in either order.
        assertEquals(java.util.Set.of("send", "received"), Backend.requests("/v4/loveGoods/goodsList").stream()
                .map(request -> request.param("type")).collect(java.util.stream.Collectors.toSet()));
        ViewPager pager = gifts.findViewById(R.id.viewpager);
        // Page 0 shows first. On the second pass, sv_switch moves the pager to page 1 before its
        // list is read.
        for (int page = 0; page < 2; page++) {
            if (page == 1) {
                gifts.findViewById(R.id.sv_switch).performClick();
                idle();
            }
            assertEquals(page, pager.getCurrentItem());
            // The page's fragment is taken from the pager adapter's getItem, and its view is
            // searched for the list.
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
                    .findViewById(R.id.recycleview);
            assertEquals("玫瑰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            // tv_num shows saleNum after an x, so 1 becomes x1.
            assertEquals("x1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
            list.getChildAt(1).performClick();
            Intent row = next();
            assertEquals(ExpressLoveResultActivity.class.getName(), row.getComponent().getClassName());
            // loveRecordId arrives as the string "32" but reaches the result screen as the int
            // extra loveArticleId.
            assertEquals(32, row.getIntExtra("loveArticleId", 0));
            // The type extra differs by tab: pubSuccess for a sent gift and readDatil for a
            // received one.
            assertEquals(page == 0 ? "pubSuccess" : "readDatil", row.getStringExtra("type"));
        }
    }

    @Test
    public void publishAnniversaryMemory() throws Exception {
        Backend.answer("/user/userInfo", "{\"id\":21,\"nickName\":\"小爱\"}");
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"q1\",\"inviteeAmount\":\"5\"}");
        // A scan answer with loveMerchandise and a point opens the commemoration. memory is left
        // without its closing brace, so it can be closed plainly for the scan and extended with
        // content, hash and createTime for the anniversary answer.
        String memory = "{\"loveMerchandise\":" + GIFT + ",\"point\":{\"pointName\":\"断桥\"}";
        Backend.answer("/v4/lovemerchandises/scan", memory + "}");
        // Location is allowed because publishing sends the device's latitude and longitude.
        allowLocation();
        Activity main = tapTag(main(), "m3");
        assertEquals(CommemorateMainActivity.class, main.getClass());
        assertEquals("心语手链", text(main, R.id.tv_name));
        assertEquals("断桥", text(main, R.id.tv_pointName));
        main.findViewById(R.id.tv_next).performClick();
        idle();

        // The publishing page is found among the activity's fragments by its type, since it
        // appears only after tv_next.
        View page = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Commenorate_PubFrg) {
                page = fragment.getView();
            }
        }
        // The publish action is the title view's third child.
        View publish = ((ViewGroup) page.findViewById(R.id.titleView)).getChildAt(2);
        publish.performClick();
        assertEquals("留言内容不能为空", ShadowToast.getTextOfLatestToast());
        // Empty content is refused before any anniversary request is made.
        assertTrue(Backend.requests("/v4/lovemerchandises/anniversary").isEmpty());
        ((EditText) page.findViewById(R.id.et_content)).setText("一周年快乐");

        // A photo picked in the gallery: the picker copies it from the content resolver, the memory uploads it to OSS.
        Backend.answer("/common/alioss/distribute_token", "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\","
                + "\"securityToken\":\"st\",\"expiration\":\"2099-01-01T00:00:00Z\"}");
        // iv_camera opens a choice whose tv_pic row is found through the activity's window decor
        // view rather than the fragment's view.
        page.findViewById(R.id.iv_camera).performClick();
        main.getWindow().getDecorView().findViewById(R.id.tv_pic).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        pickPhoto(main, picker, 8, new byte[]{1, 2, 3});

        Backend.answer("/v4/lovemerchandises/anniversary", memory + ",\"content\":\"一周年快乐\",\"hash\":\"0x99\","
                + "\"createTime\":1700000000000}");
        publish.performClick();
        // fix supplies the location 30.25, 120.16 while the test waits for the anniversary
        // request, which goes out only once the location is known.
        assertTrue(fix(30.25, 120.16, () -> !Backend.requests("/v4/lovemerchandises/anniversary").isEmpty()));
        Backend.Request sent = Backend.requests("/v4/lovemerchandises/anniversary").get(0);
        assertEquals("b1", sent.param("bindId"));
        assertEquals("一周年快乐", sent.param("content"));
        // The pic parameter is the key of the uploaded photo; the recorded uploads are keyed with
        // a leading slash.
        assertTrue(Backend.uploads().containsKey("/" + sent.param("pic")));
        // Only prefixes are compared, so the way the coordinates are formatted does not matter.
        assertTrue(sent.param("latitude").startsWith("30.2") && sent.param("longitude").startsWith("120.1"));
        Activity success = open(nextWhen());
        assertEquals(Commenorate_PubSuccessActivity.class, success.getClass());
        success.findViewById(R.id.sv_share).performClick();
        idle();
        // The share dialog is expected as the last child added to the success screen's decor view.
        assertTrue(ShareBottomDialog.class.isInstance(((ViewGroup) success.getWindow().getDecorView())
                .getChildAt(((ViewGroup) success.getWindow().getDecorView()).getChildCount() - 1)));
    }

    /** A received gift's tag, its love password checked on the phone, and the opening animation. */
    private static Activity toGiftDetail() throws Exception {
        // A scan answer with a password and loveRecordInfoRep is a received gift. The password
        // 1314 is checked on the phone against the one in the answer.
        Backend.answer("/v4/lovemerchandises/scan", "{\"password\":\"1314\",\"loveMerchandiseRep\":" + GIFT
                + ",\"loveRecordInfoRep\":{\"nickName\":\"小美\",\"author\":\"阿强\",\"remark\":\"生日快乐\","
                + "\"amount\":9,\"transactionTime\":1700000000000,\"transactionHash\":\"0xef56\","
                + "\"sendTelNo\":\"13900139000\"}}");
        Activity password = tapTag(main(), "m2");
        assertEquals(GiftReceive_InputPwdActivity.class, password.getClass());
        click(password, R.id.tv_next);
        assertEquals("请输入爱情密码", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_pwd)).setText("5200");
        // A wrong password starts nothing and shows an error toast.
        assertNull(click(password, R.id.tv_next));
        assertEquals("爱情密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_pwd)).setText("1314");
        Activity opening = open(click(password, R.id.tv_next));
        assertEquals(GiftOpen_Activity.class, opening.getClass());
        // The opening animation starts the detail on its own later, so nextWhen waits, and the
        // animation finishes.
        Activity detail = open(nextWhen());
        assertTrue(opening.isFinishing());
        assertEquals(GiftReceive_DetailActivity.class, detail.getClass());
        return detail;
    }

    /** WeChat's SDK hands the app its successful payment. */
    private static void weChatPaid() throws InterruptedException {
        // errCode 0 is WeChat's success code.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // setup takes the entry activity through its lifecycle before onResp is called on it
        // directly.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idle();
    }

    /**
     * The phone reads the goods' tag while the main screen is on top: the system delivers the tag's
     * NDEF message to the activity the manifest names for it; returns the screen the app opened.
     */
    private static Activity tapTag(MainActivity main, String id) throws Exception {
        // The tag carries a single URI record with type=4 and the given id.
        NdefMessage message = new NdefMessage(NdefRecord.createUri("LD://?type=4&id=" + id));
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, message.getRecords()[0].toUri());
        intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
        // The manifest's intent filters must resolve this NDEF intent to MainActivity; this is
        // checked before the intent is delivered.
        ResolveInfo handler = main.getPackageManager().resolveActivity(intent, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
        intent.setComponent(new ComponentName(main, handler.activityInfo.name));
        // The intent is delivered as a new intent to the main screen, which is already open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        return open(nextWhen());
    }

    private static Intent nextWhen() throws InterruptedException {
        // The one-element array lets the lambda hand out the intent. next() consumes what it
        // returns, so the intent must be kept here instead of being read again.
        Intent[] started = new Intent[1];
        assertTrue(until(() -> (started[0] = next()) != null));
        return started[0];
    }

    private static Intent click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
        // This returns null when the click started nothing, as the wrong-password check relies on.
        return next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Backslashes are escaped before quotes, so the backslashes added for quotes are not doubled.
     * For example, {"a":"x"} becomes "{\"a\":\"x\"}".
     */
    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
