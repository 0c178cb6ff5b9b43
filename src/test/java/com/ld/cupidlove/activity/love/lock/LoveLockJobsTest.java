/*
 * Drives the love lock and love boat flows under Robolectric, each entered through playWay: the
 * map tab's marker for scenic point p1, its detail, then the play-way row's button. The lock tests
 * cover the range check and the QR key, scanning a partner's code, and the push-driven name, photo
 * and start steps gathered in lockedIn, then payment and the certificate. The boat tests cover the
 * main screen, buying a ride, the ride with its distance reports and held hearts, and the result
 * reached from the love planet. Answers are registered per route before each action, and pushes go
 * in through the push SDK's PushManager. Device locations are supplied by fix while a condition is
 * awaited.
 */
package com.ld.cupidlove.activity.love.lock;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.igexin.sdk.PushManager;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.map.PunchMapFragment;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.love.boat.BoatPlay_InputNameActivity;
import com.ld.cupidlove.activity.love.boat.BoatResultActivity;
import com.ld.cupidlove.activity.love.star.LoveStartActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.ZXingUtils;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The love lock and love boat jobs, each
 * from the play-way row of a scenic point reached through a marker on the map tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveLockJobsTest extends JobBase {

    /**
     * These are p1's coordinates in the mapMode answer, so fixes here fall inside the point.
     * Coordinate checks allow 0.01 of slack.
     */
    private static final double LAT = 30.25;
    private static final double LNG = 120.15;

    @Test
    public void loveLockMainScreen() throws Exception {
        // The index answer gives the lock count 214, the point name, and a lockShow whose from and
        // to nicknames fill the sender and receiver fields.
        Backend.answer("/v4/lovemap/loveLocks/indexShow", "{\"lockNum\":214,\"point\":{\"pointName\":\"西湖\"},"
                + "\"lockShow\":{\"fromUser\":{\"nickName\":\"阿明\"},\"toUser\":{\"nickName\":\"小红\"},\"createTime\":1700000000000}}");
        Backend.answer("/v4/lovemap/loveLocks/barrages", "[{\"id\":\"b1\",\"nickName\":\"阿明\",\"content\":\"永远在一起\"},"
                + "{\"id\":\"b2\",\"nickName\":\"小红\",\"content\":\"爱你\"}]");
        Intent toLock = playWay("LOVE_LOCK");
        // A fix is supplied before the screen opens. The condition true only ends the wait at
        // once.
        assertTrue(fix(LAT, LNG, () -> true));
        LoveLockMainActivity lock = open(toLock);
        assertTrue(until(() -> "阿明".equals(text(lock, R.id.tv_sendName))));
        Backend.Request index = Backend.requests("/v4/lovemap/loveLocks/indexShow").get(0);
        assertEquals("p1", index.param("loveMapPointId"));
        assertEquals("tk1", index.token);
        assertEquals("小红", text(lock, R.id.tv_receiveName));
        // The count is shown inside a sentence, so 214 becomes 已有214人锁定爱情.
        assertEquals("已有214人锁定爱情", text(lock, R.id.tv_lockNum));
        // The empty barrage view asks for the first page at once, then the next after the last id.
        List<Backend.Request> barrages = Backend.requests("/v4/lovemap/loveLocks/barrages");
        assertEquals("20", barrages.get(0).param("size"));
        assertNull(barrages.get(0).param("lastId"));
        assertTrue(until(() -> Backend.requests("/v4/lovemap/loveLocks/barrages").size() > 1));
        // The second page asks for the items after b2, the last id in the first answer.
        assertEquals("b2", Backend.requests("/v4/lovemap/loveLocks/barrages").get(1).param("lastId"));
        // The barrages loop while pages come; an empty one ends them here, not in the next test.
        Backend.answer("/v4/lovemap/loveLocks/barrages", "[]");
    }

    @Test
    public void startLoveLock() throws Exception {
        Backend.answer("/v4/lovemap/loveLocks/indexShow", "{\"lockNum\":214,\"point\":{\"pointName\":\"西湖\"}}");
        // An empty barrage answer stops the paging from the start.
        Backend.answer("/v4/lovemap/loveLocks/barrages", "[]");
        LoveLockMainActivity lock = open(playWay("LOVE_LOCK"));
        idle();
        // Out of the point's range: told so, and nothing opens.
        Backend.answer("/v4/lovemap/points/inTheRange", "\"n\"");
        lock.findViewById(R.id.btn_lock).performClick();
        // The range check is sent only once a location is known, so fix supplies one until the
        // request appears.
        assertTrue(fix(LAT, LNG, () -> !Backend.requests("/v4/lovemap/points/inTheRange").isEmpty()));
        assertTrue(until(() -> "不在打卡点范围".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request range = Backend.requests("/v4/lovemap/points/inTheRange").get(0);
        assertEquals("p1", range.param("loveMapPointId"));
        // A delta of 0.01 tolerates how the coordinates are formatted.
        assertEquals(LAT, Double.parseDouble(range.param("latitude")), 0.01);
        assertEquals(LNG, Double.parseDouble(range.param("longitude")), 0.01);
        // next(Class) passes over other started screens, so null means no QR screen was started at
        // all.
        assertNull(next(LoveLockQrCodeActivity.class));

        // In range: the QR screen asks for a key at the device's place and shows it as a code.
        LoveLockQrCodeActivity code = qrScreen(lock);
        Backend.Request start = Backend.requests("/v4/lovemap/loveLocks/startPlay").get(0);
        assertEquals("p1", start.param("loveMapPointId"));
        assertEquals(LAT, Double.parseDouble(start.param("latitude")), 0.01);
        assertEquals("tk1", start.token);
        ImageView image = code.findViewById(R.id.iv_code);
        assertTrue(until(() -> image.getDrawable() != null));
        // The key K1 from startPlay is stored in shared preferences under LOCK_KEY.
        assertEquals("K1", SharedPreferenceUtil.getStringValue("LOCK_KEY", null));
        // The QR image encodes the key as an LD URI with type=3, and decode reads it back with
        // ZXing.
        assertEquals("LD://?type=3&id=K1", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

        // "分享" hands the poster to the share sheet; with no platform's app here the share fails.
        ((ViewGroup) code.findViewById(R.id.title)).getChildAt(2).performClick();
        idle();
        // ll_wx is the WeChat choice in the share sheet.
        code.findViewById(R.id.ll_wx).performClick();
        assertTrue(until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void joinPartnersLock() throws Exception {
        Backend.answer("/v4/lovemap/loveLocks/indexShow", "{\"lockNum\":214,\"point\":{\"pointName\":\"西湖\"}}");
        Backend.answer("/v4/lovemap/loveLocks/barrages", "[]");
        LoveLockQrCodeActivity code = qrScreen(open(playWay("LOVE_LOCK")));
        // The camera permission is granted first, so the scan button opens the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        code.findViewById(R.id.btn_scan).performClick();
        Activity scanner = open(next());
        // A picture with no code in it: told so, nothing sent.
        pick(scanner, BitmapFactory.decodeResource(scanner.getResources(), R.mipmap.ic_launcherss));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        // The partner's code joins their lock: this side writes its name next, on their key.
        scanner.findViewById(R.id.btn_pick).performClick();
        // The created code carries the partner's key K2 in the same URI form the QR screen shows.
        pick(scanner, ZXingUtils.createQRImage("LD://?type=3&id=K2", 300, 300));
        assertTrue(until(() -> scanner.isFinishing()));
        assertEquals("K2", Backend.requests("/v4/lovemap/loveLocks/scan").get(0).param("key"));
        // The scanned key K2 replaces K1 under LOCK_KEY.
        assertEquals("K2", SharedPreferenceUtil.getStringValue("LOCK_KEY", null));
        Intent toName = next(LoveLockInputNameActivity.class);
        // TYPE_RECEIVE marks this side as the one that joined the partner's lock.
        assertEquals(LoveLockInputNameActivity.TYPE_RECEIVE, toName.getStringExtra("TYPE"));
        // The QR screen finishes after the scan succeeds.
        assertTrue(code.isFinishing());
    }

    /** A lock's start in range at scenic point p1: the QR screen, once it sent for its key "K1". */
    private static LoveLockQrCodeActivity qrScreen(LoveLockMainActivity lock) throws Exception {
        // The answer y makes the range check pass, and startPlay answers with the key K1.
        Backend.answer("/v4/lovemap/points/inTheRange", "\"y\"");
        Backend.answer("/v4/lovemap/loveLocks/startPlay", "\"K1\"");
        // The count of range checks made so far lets the wait tell this check from an earlier one
        // in the same test; startLoveLock has already made one.
        int asked = Backend.requests("/v4/lovemap/points/inTheRange").size();
        lock.findViewById(R.id.btn_lock).performClick();
        assertTrue(fix(LAT, LNG, () -> Backend.requests("/v4/lovemap/points/inTheRange").size() > asked));
        Intent[] toCode = new Intent[1];
        // Started intents are searched until the QR screen appears.
        assertTrue(until(() -> (toCode[0] = next(LoveLockQrCodeActivity.class)) != null));
        LoveLockQrCodeActivity code = open(toCode[0]);
        // The QR screen sends startPlay only after its own location fix, so a second fix is
        // supplied.
        assertTrue(fix(LAT, LNG, () -> !Backend.requests("/v4/lovemap/loveLocks/startPlay").isEmpty()));
        return code;
    }

    @Test
    public void namesPhotoAndStart() throws Exception {
        Intent toAnim = lockedIn();
        assertEquals(LoveLockSuccessAnimActivity.class.getName(), toAnim.getComponent().getClassName());
        // The push info carries both names: the one typed in lockedIn and the partner's, from the
        // PAY push's toInputName.
        LoveLockPushInfo info = (LoveLockPushInfo) toAnim.getSerializableExtra("DATA");
        assertEquals("阿明", info.getFromInputName());
        assertEquals("小红", info.getToInputName());
    }

    @Test
    public void payForLock() throws Exception {
        // An amount of 13.140 is shown trimmed as ¥13.14.
        Backend.answer("/v4/lovemap/loveLocks/order", "{\"orderNo\":\"LO1\",\"amount\":13.140,\"sceneType\":\"loveLock\"}");
        LoveLockSuccessAnimActivity anim = open(lockedIn());
        Intent[] toPay = new Intent[1];
        // The animation starts the pay screen on its own, so the test waits for it, and the
        // animation finishes.
        assertTrue(until(() -> (toPay[0] = next(LoveLockPayActivity.class)) != null));
        LoveLockPayActivity pay = open(toPay[0]);
        assertTrue(anim.isFinishing());
        // The price appears only after the order answer is handled, hence the wait.
        assertTrue(until(() -> "¥13.14".equals(text(pay, R.id.tv_payPrice))));
        assertEquals("阿明", text(pay, R.id.tv_sendName));
        assertEquals("小红", text(pay, R.id.tv_receiveName));

        // Unpaid: the billing answer's message, and the user stays.
        ((RadioButton) pay.findViewById(R.id.rb_wechat)).setChecked(true);
        // No payOrder answer is registered yet, and the attempt ends in the 未支付 toast.
        pay.findViewById(R.id.btn_sure).performClick();
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request payOrder = Backend.requests("/mall/order/payOrder").get(0);
        assertEquals("LO1", payOrder.param("orderNo"));
        assertEquals("wechat", payOrder.param("payType"));
        assertEquals("loveLock", payOrder.param("sceneType"));
        assertFalse(pay.isFinishing());

        // This is a complete WeChat pay answer, so the second attempt hands off to WeChat.
        Backend.answer("/mall/order/payOrder", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}");
        pay.findViewById(R.id.btn_sure).performClick();
        // A second payOrder request shows the second attempt went out. idle lets its answer be
        // handled before the WeChat result arrives.
        assertTrue(until(() -> Backend.requests("/mall/order/payOrder").size() == 2));
        idle();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The entry activity is only created, not set up, before onResp is called on it.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        Intent[] toCertificate = new Intent[1];
        assertTrue(until(() -> (toCertificate[0] = next(LoveLockPaySuccessActivity.class)) != null));
        assertEquals(LoveLockPaySuccessActivity.class.getName(), toCertificate[0].getComponent().getClassName());
        // The certificate screen receives the order number LO1 as ORDER_NO.
        assertEquals("LO1", toCertificate[0].getStringExtra("ORDER_NO"));
        // After payment, a giftCoupons request goes out with playWay LOVE_LOCK.
        assertEquals("LOVE_LOCK", Backend.requests("/v4/lovemap/giftCoupons").get(0).param("playWay"));
    }

    /**
     * The lock from the INPUT_NAME push to the PAY push: the started locked-in animation.
     */
    private static Intent lockedIn() throws Exception {
        // An OSS token answer, used when the couple photo is uploaded.
        Backend.answer("/common/alioss/distribute_token", "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\","
                + "\"securityToken\":\"st\",\"expiration\":\"2099-01-01T00:00:00Z\"}");
        // The main screen is opened before any push is delivered.
        main();
        // The partner scanned this phone's code: their push opens the name screen.
        push("{\"sceneType\":\"love_lock\",\"step\":\"INPUT_NAME\"}");
        LoveLockInputNameActivity names = open(next());
        EditText name = names.findViewById(R.id.et_name);
        TextView sure = names.findViewById(R.id.btn_sure);
        // Thirteen characters are cut to twelve, and a toast names the limit.
        name.setText("abcdefghijklm");
        assertEquals("abcdefghijkl", name.getText().toString());
        assertEquals("限6个汉字或12个数字英文！", ShadowToast.getTextOfLatestToast());
        name.setText("");
        // An empty name turns the button off.
        assertFalse(sure.isEnabled());

        Backend.answer("/v4/lovemap/loveLocks/inputName", "\"y\"");
        name.setText("阿明");
        sure.performClick();
        // Once the name is accepted, the same button turns into the photo step and its text
        // changes to 上传爱的合影.
        assertTrue(until(() -> "上传爱的合影".equals(sure.getText().toString())));
        assertEquals("阿明", Backend.requests("/v4/lovemap/loveLocks/inputName").get(0).param("inputName"));

        // The couple photo, picked in the photo screen, goes to OSS and then to the server.
        sure.performClick();
        // The button starts the photo screen for a result. After the pick, that screen's result is
        // handed back to the name screen by hand with receiveResult.
        Intent toPhoto = shadowOf(names).getNextStartedActivityForResult().intent;
        Activity photo = open(toPhoto);
        pick(photo, BitmapFactory.decodeResource(photo.getResources(), R.mipmap.ic_launcherss));
        shadowOf(names).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/loveLocks/uploadImage").isEmpty()));
        String image = Backend.requests("/v4/lovemap/loveLocks/uploadImage").get(0).param("loveLockImage");
        // uploadImage sends the uploaded photo's key, and the recorded uploads are keyed with a
        // leading slash.
        assertTrue(Backend.uploads().containsKey("/" + image));
        Intent[] toStart = new Intent[1];
        assertTrue(until(() -> (toStart[0] = next(LoveSendStarLockActivity.class)) != null));
        LoveSendStarLockActivity start = open(toStart[0]);

        // Start, the 60 s wait, then the restart.
        TextView startButton = start.findViewById(R.id.btn_sure);
        assertEquals("启动爱情锁", startButton.getText().toString());
        startButton.performClick();
        // Starting sends startLock once and shows a 60 s countdown in the button label.
        assertTrue(until(() -> "等待对方启动爱情锁(60s)".equals(startButton.getText().toString())));
        assertEquals(1, Backend.requests("/v4/lovemap/loveLocks/startLock").size());
        // Advancing the main looper by 60 s of looper time ends the countdown without real
        // waiting, and the label becomes 重启爱情锁.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重启爱情锁", startButton.getText().toString());
        startButton.performClick();
        // The restart sends notifyRestartLock.
        assertTrue(until(() -> !Backend.requests("/v4/lovemap/loveLocks/notifyRestartLock").isEmpty()));

        // The partner started too: the PAY push moves on to the locked-in animation, then payment.
        push("{\"sceneType\":\"love_lock\",\"step\":\"PAY\",\"toInputName\":\"小红\"}");
        // Returns null if the animation screen was not started.
        return next(LoveLockSuccessAnimActivity.class);
    }

    @Test
    public void lockCertificate() throws Exception {
        Backend.answer("/invitaion/getQrCode", "{\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\",\"qrCodeToken\":\"qt1\"}");
        Backend.answer("/user/userInfo", "{\"id\":7,\"nickName\":\"小红\"}");
        // The info answer for lock1 gives both users' nicknames and avatars.
        Backend.answer("/v4/lovemap/loveLocks/info", "{\"id\":\"lock1\",\"fromUser\":{\"nickName\":\"阿明\",\"avatar\":\"a.jpg\"},"
                + "\"toUser\":{\"nickName\":\"小红\",\"avatar\":\"b.jpg\"}}");
        main();
        // The partner paid: their push opens the certificate.
        push("{\"sceneType\":\"love_lock\",\"step\":\"PAY_SUCCESS\",\"loveLockId\":\"lock1\"}");
        LoveLockPaySuccessActivity certificate = open(next());
        assertTrue(until(() -> "阿明".equals(text(certificate, R.id.tv_sendUserName))));
        assertEquals("小红", text(certificate, R.id.tv_recieverUserName));
        // The lock id from the push is sent as loveLockId.
        assertEquals("lock1", Backend.requests("/v4/lovemap/loveLocks/info").get(0).param("loveLockId"));

        certificate.findViewById(R.id.btn_shareLove).performClick();
        // btn_shareLove sends the share request with the lock id and toasts success.
        assertTrue(until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("lock1", Backend.requests("/v4/lovemap/loveLocks/share").get(0).param("loveLockId"));

        // The poster goes to WeChat, which is not installed here.
        certificate.findViewById(R.id.btn_share).performClick();
        certificate.findViewById(R.id.ll_wx).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The write permission is granted, so the save action, the title's third child, can store
        // the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) certificate.findViewById(R.id.title)).getChildAt(2).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loveBoatMainScreen() throws Exception {
        // markUserNum is the string 52, shown as 已有52人永结同心.
        Backend.answer("/v4/loveboats/indexShow", "{\"markUserNum\":\"52\",\"point\":{\"pointName\":\"西湖\"}}");
        Backend.answer("/v4/loveboats/barrages", "[{\"id\":\"b1\",\"nickName\":\"阿明\",\"content\":\"永结同心\"},"
                + "{\"id\":\"b2\",\"nickName\":\"小红\",\"content\":\"爱你\"}]");
        Intent toBoat = playWay("LOVE_BOAT");
        assertTrue(fix(LAT, LNG, () -> true));
        BoatMainActivity boat = open(toBoat);
        // The count appears only after the index answer is handled, hence the wait.
        assertTrue(until(() -> "已有52人永结同心".equals(text(boat, R.id.tv_markNum))));
        Backend.Request index = Backend.requests("/v4/loveboats/indexShow").get(0);
        assertEquals("p1", index.param("loveMapPointId"));
        assertEquals("tk1", index.token);
        // The empty barrage view asks for the first page of 20, then pages of 10 after the last id.
        assertEquals("20", Backend.requests("/v4/loveboats/barrages").get(0).param("size"));
        assertTrue(until(() -> Backend.requests("/v4/loveboats/barrages").size() > 1));
        assertEquals("10", Backend.requests("/v4/loveboats/barrages").get(1).param("size"));
        assertEquals("b2", Backend.requests("/v4/loveboats/barrages").get(1).param("lastId"));
        // The barrages loop while pages come; an empty one ends them here, not in the next test.
        Backend.answer("/v4/loveboats/barrages", "[]");
    }

    @Test
    public void buyLoveBoatRide() throws Exception {
        // The order amount of 52.000 is shown as ¥52.
        Backend.answer("/v4/loveboats/order", "{\"orderNo\":\"BO1\",\"amount\":52.000,\"sceneType\":\"loveBoat\"}");
        BoatMainActivity boat = boatMain();
        // No unfinished ride here: an order, and the pay pop. Unpaid: the billing answer, and the user stays.
        boat.findViewById(R.id.btn_go).performClick();
        // The go button first checks for an unfinished ride at p1 and then orders. The wait ends
        // once the pay popup's btn_pay exists among the activity's views.
        assertTrue(fix(LAT, LNG, () -> boat.findViewById(R.id.btn_pay) != null));
        assertEquals("p1", Backend.requests("/v4/loveboats/userUnfinishedLoveBoat").get(0).param("loveMapPointId"));
        assertEquals("p1", Backend.requests("/v4/loveboats/order").get(0).param("loveMapPointId"));
        assertEquals("¥52", text(boat, R.id.tv_payPrice));
        ((RadioButton) boat.findViewById(R.id.rb_wechat)).setChecked(true);
        boat.findViewById(R.id.btn_pay).performClick();
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request payOrder = Backend.requests("/mall/order/payOrder").get(0);
        assertEquals("BO1", payOrder.param("orderNo"));
        assertEquals("wechat", payOrder.param("payType"));
        assertEquals("loveBoat", payOrder.param("sceneType"));

        // Paid: WeChat's success, then the server's love_boat push with the ride, open the ride.
        Backend.answer("/mall/order/payOrder", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}");
        // More than a second of real time passes before go is clicked again; the same pause comes
        // before other repeated clicks in these tests.
        Thread.sleep(1100);
        boat.findViewById(R.id.btn_go).performClick();
        assertTrue(fix(LAT, LNG, () -> Backend.requests("/v4/loveboats/order").size() == 2));
        // isShown is checked as well, because a popup from the first try may still exist without
        // being shown.
        assertTrue(until(() -> boat.findViewById(R.id.btn_pay) != null && boat.findViewById(R.id.btn_pay).isShown()));
        ((RadioButton) boat.findViewById(R.id.rb_wechat)).setChecked(true);
        boat.findViewById(R.id.btn_pay).performClick();
        assertTrue(until(() -> Backend.requests("/mall/order/payOrder").size() == 2));
        idle();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        idle();
        // WeChat's success alone starts no ride. Only the love_boat push with its id does.
        assertNull(next(BoatPlay_InputNameActivity.class));
        push("{\"sceneType\":\"love_boat\",\"loveBoatId\":\"boat1\"}");
        // The push's loveBoatId is passed on to the name screen.
        assertEquals("boat1", next(BoatPlay_InputNameActivity.class).getStringExtra("loveBoatId"));
    }

    @Test
    public void loveBoatRide() throws Exception {
        Backend.answer("/common/alioss/distribute_token", "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\","
                + "\"securityToken\":\"st\",\"expiration\":\"2099-01-01T00:00:00Z\"}");
        // An unfinished ride boat1 makes go resume that ride instead of placing an order.
        Backend.answer("/v4/loveboats/userUnfinishedLoveBoat", "{\"id\":\"boat1\"}");
        BoatMainActivity boat = boatMain();
        // A ride paid before and not finished resumes.
        boat.findViewById(R.id.btn_go).performClick();
        Intent[] toRide = new Intent[1];
        assertTrue(fix(LAT, LNG, () -> (toRide[0] = next(BoatPlay_InputNameActivity.class)) != null));
        // The main screen finishes as the ride opens.
        assertTrue(boat.isFinishing());
        BoatPlay_InputNameActivity ride = open(toRide[0]);

        // Both names before the button shows.
        View sure = ride.findViewById(R.id.btn_sure);
        ((EditText) ride.findViewById(R.id.et_myMame)).setText("阿明");
        // With only one name typed, the button stays hidden.
        assertFalse(sure.isShown());
        ((EditText) ride.findViewById(R.id.et_otherName)).setText("小红");
        assertTrue(sure.isShown());
        sure.performClick();
        assertTrue(until(() -> !Backend.requests("/v4/loveboats/inputName").isEmpty()));
        Backend.Request names = Backend.requests("/v4/loveboats/inputName").get(0);
        // All three values reach inputName: the ride id, the user's name and the partner's name.
        assertEquals("boat1", names.param("loveBoatId"));
        assertEquals("阿明", names.param("myName"));
        assertEquals("小红", names.param("taName"));
        Thread.sleep(1100);
        // btn_start shows only after the names are accepted.
        assertTrue(until(() -> ride.findViewById(R.id.btn_start).isShown()));
        ride.findViewById(R.id.btn_start).performClick();

        // The boat moves about 22 m between polls: the distance is sent, and at the fifth frame the hearts show.
        View hearts = ride.findViewById(R.id.ll_loveBtn);
        // step is declared outside the loop because its final value locates the last frame later.
        // The loop stops as soon as the hearts show, after at most 11 frames.
        int step = 1;
        for (; step < 12 && !hearts.isShown(); step++) {
            int sent = Backend.requests("/v4/loveboats/currentDistance").size();
            // Each frame moves north by 0.0002 degrees, about 22 m. The frame's fix is held until
            // one more currentDistance request is recorded.
            assertTrue(fix(LAT + step * 0.0002, LNG, () -> Backend.requests("/v4/loveboats/currentDistance").size() > sent));
        }
        assertTrue(hearts.isShown());
        Backend.Request distance = Backend.requests("/v4/loveboats/currentDistance").get(0);
        assertEquals("boat1", distance.param("loveBoatId"));
        // The first report is at least 15 m, which gives slack below one 22 m step.
        assertTrue(Integer.parseInt(distance.param("distance")) >= 15);
        // Both hearts held for 3 s; one let go and pressed again a second later starts the 3 s again.
        for (int id : new int[]{R.id.rl_loveBtn1, R.id.rl_loveBtn2}) {
            // Both hearts are pressed at once with ACTION_DOWN events at (1, 1).
            ride.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        // Trace: both hearts are down at 0 s. At 1 s heart 2 is released and pressed again, which
        // restarts the 3 s count. At 3 s the challenge is not yet done, and at 4 s, 3 s after the
        // new press, it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ride.findViewById(R.id.rl_loveBtn2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Thread.sleep(10);
        ride.findViewById(R.id.rl_loveBtn2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(text(ride, R.id.tv_tips).startsWith("恭喜你们完成挑战"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(ride, R.id.tv_tips).startsWith("恭喜你们完成挑战"));
        assertTrue(until(() -> !Backend.requests("/v4/loveboats/loveInteraction").isEmpty()));
        assertEquals("boat1", Backend.requests("/v4/loveboats/loveInteraction").get(0).param("loveBoatId"));

        // Standing 11 m on from the last frame's point for a few polls counts those 11 m once: walking on to
        // 22 m sends a distance 22 m further on.
        double last = LAT + (step - 1) * 0.0002;
        int reports = Backend.requests("/v4/loveboats/currentDistance").size();
        int before = Integer.parseInt(Backend.requests("/v4/loveboats/currentDistance").get(reports - 1).param("distance"));
        // For 7 s of uptime the device stands about 11 m (0.0001 degrees) past the last frame. The
        // result of fix is not asserted, since its condition only marks the time.
        long stood = SystemClock.uptimeMillis() + 7000;
        fix(last + 0.0001, LNG, () -> SystemClock.uptimeMillis() > stood);
        assertTrue(fix(last + 0.0002, LNG, () -> Backend.requests("/v4/loveboats/currentDistance").size() > reports));
        // The next report must be before plus 22 within 2: the 11 m stand counted once, plus the
        // 11 m walked after it.
        assertEquals(before + 22, Integer.parseInt(Backend.requests("/v4/loveboats/currentDistance").get(reports).param("distance")), 2);

        // Further on, a photo: to OSS, then recorded.
        View record = ride.findViewById(R.id.btn_record);
        // Frames carry on from step 12 to at most 23 until the record button shows.
        for (step = 12; step < 24 && !record.isShown(); step++) {
            int sent = Backend.requests("/v4/loveboats/currentDistance").size();
            assertTrue(fix(LAT + step * 0.0002, LNG, () -> Backend.requests("/v4/loveboats/currentDistance").size() > sent));
        }
        Thread.sleep(1100);
        record.performClick();
        Intent toPhoto = shadowOf(ride).getNextStartedActivityForResult().intent;
        Activity photo = open(toPhoto);
        pick(photo, BitmapFactory.decodeResource(photo.getResources(), R.mipmap.ic_launcherss));
        shadowOf(ride).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        // The photo's upload is confirmed by the 上传成功 toast.
        assertTrue(until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        String pic = Backend.requests("/v4/loveboats/picRecord").get(0).param("pic");
        // The picRecord request sends the key of the photo uploaded for the ride.
        assertTrue(Backend.uploads().containsKey("/" + pic));

        // Finish: the screen's picture goes to OSS, then the ride's result opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(1100);
        ride.findViewById(R.id.tv_finish).performClick();
        // Finishing opens a confirmation whose btn_sure is found among the shown views of the
        // decor view, since a hidden view may carry the same id.
        shown(ride.getWindow().getDecorView(), R.id.btn_sure).performClick();
        Intent[] toResult = new Intent[1];
        assertTrue(until(() -> (toResult[0] = next(BoatResultActivity.class)) != null));
        assertEquals("boat1", toResult[0].getStringExtra("loveBoatId"));
        // The finished request's image is the key of the screen picture uploaded for the ride.
        String image = Backend.requests("/v4/loveboats/finished").get(0).param("image");
        assertTrue(Backend.uploads().containsKey("/" + image));
    }

    /** The shown view with the id (a dialog's among the screen's). */
    private static View shown(View view, int id) {
        // Searches depth first. The view itself is returned if it has the id and is shown;
        // otherwise the first match among its children in order is returned, and null if there is
        // none.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The love boat's main screen at scenic point p1, with the device at the point. */
    private static BoatMainActivity boatMain() throws Exception {
        // Answers for the boat main screen, with no barrages and a range check that passes.
        Backend.answer("/v4/loveboats/indexShow", "{\"markUserNum\":\"52\",\"point\":{\"pointName\":\"西湖\"}}");
        Backend.answer("/v4/loveboats/barrages", "[]");
        Backend.answer("/v4/lovemap/points/inTheRange", "\"y\"");
        Intent toBoat = playWay("LOVE_BOAT");
        // The screen asks for the device's place as it opens.
        assertTrue(fix(LAT, LNG, () -> true));
        BoatMainActivity boat = open(toBoat);
        assertTrue(until(() -> "已有52人永结同心".equals(text(boat, R.id.tv_markNum))));
        return boat;
    }

    @Test
    public void boatResult() throws Exception {
        Backend.answer("/invitaion/getQrCode", "{\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\",\"qrCodeToken\":\"qt1\"}");
        Backend.answer("/user/userInfo", "{\"id\":7,\"nickName\":\"小红\"}");
        Backend.answer("/v4/stars/mianList", "[{\"tableType\":\"LOVE_BOAT\",\"tableId\":\"boat1\"},"
                + "{\"tableType\":\"LOVE_LOCK\",\"tableId\":\"lock1\"}]");
        Backend.answer("/v4/stars/infoCount", "{}");
        Backend.answer("/v4/loveboats/info", "{\"id\":\"boat1\",\"myUser\":{\"nickName\":\"阿明\"},\"taUser\":{\"nickName\":\"小红\"},"
                + "\"point\":{\"pointName\":\"西湖\"},\"finishedTime\":1700000000000,\"content\":\"一起划船\",\"hash\":\"0xabc\"}");
        // The ride's result, as the Mine tab's love planet shows it.
        MainActivity main = main();
        // The Mine tab is opened, then any row in ll_entries labelled 爱情星球 is clicked.
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        idle();
        ViewGroup rows = main.findViewById(R.id.ll_entries);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every child of ll_entries is cast to TextView, so each row must be one.
            if ("爱情星球".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        // The planet screen is picked out from the started intents by class.
        Activity planet = open(next(LoveStartActivity.class));
        ViewGroup stars = planet.findViewById(R.id.soulPlanetView);
        // There is one star per mianList entry. Clicking the first must open the LOVE_BOAT result
        // for boat1.
        assertTrue(until(() -> stars.getChildCount() == 2));
        stars.getChildAt(0).performClick();
        BoatResultActivity result = open(next(BoatResultActivity.class));
        assertTrue(until(() -> "阿明".equals(text(result, R.id.tv_sendUserName))));
        assertEquals("小红", text(result, R.id.tv_recieverUserName));
        assertEquals("0xabc", text(result, R.id.tv_hashNum));
        // The star's tableId boat1 is sent as loveBoatId.
        assertEquals("boat1", Backend.requests("/v4/loveboats/info").get(0).param("loveBoatId"));

        // Sync to TA: a wrong phone number is refused, a right one is sent.
        ((ViewGroup) result.findViewById(R.id.title)).getChildAt(2).performClick();
        EditText phone = result.findViewById(R.id.et_phone);
        // Ten digits are refused by toast before any shareTa request is made.
        phone.setText("1380013800");
        result.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/v4/loveboats/shareTa").isEmpty());
        phone.setText("13800138000");
        result.findViewById(R.id.btn_sure).performClick();
        assertTrue(until(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13800138000", Backend.requests("/v4/loveboats/shareTa").get(0).param("telNo"));

        // Saved first, so the save draws its own picture of the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(1100);
        result.findViewById(R.id.btn_recommend).performClick();
        assertTrue(until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        result.findViewById(R.id.btn_share).performClick();
        // The share panel is awaited until its hall option exists.
        assertTrue(until(() -> result.findViewById(R.id.ll_shareToHall) != null));
        result.findViewById(R.id.ll_shareToHall).performClick();
        assertTrue(until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
        // Sharing to the hall sends the ride id to the share route.
        assertEquals("boat1", Backend.requests("/v4/loveboats/share").get(0).param("loveBoatId"));
    }

    /**
     * The play-way row's started screen at scenic point p1, reached as a user does: the map tab,
     * the point's marker (the listener the app gave the map, with the marker the app added), the
     * point's detail and the row's button.
     */
    private static Intent playWay(String code) throws Exception {
        // Answers the map tab and the scenic detail ask for: two scenic points with p1 first, and
        // the detail's two play-way rows.
        Backend.answer("/invitaion/getQrCode", "{\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\",\"qrCodeToken\":\"qt1\"}");
        Backend.answer("/v4/lovemap/points/scenes", "[{\"val\":\"s1\",\"text\":\"约会\"},{\"val\":\"s2\",\"text\":\"旅行\"}]");
        Backend.answer("/v4.1/lovemap/mapMode", "{\"cityPointNum\":2,\"points\":["
                + "{\"pointId\":\"p1\",\"pointName\":\"西湖\",\"pointType\":\"SCENIC\",\"latitude\":30.25,\"longitude\":120.15},"
                + "{\"pointId\":\"p2\",\"pointName\":\"断桥\",\"pointType\":\"SCENIC\",\"latitude\":30.26,\"longitude\":120.16}]}");
        Backend.answer("/v4/lovemap/points", "{\"pointName\":\"西湖\",\"tags\":[],\"scenes\":[],\"playWays\":["
                + "{\"playWayCode\":\"LOVE_LOCK\",\"playWayName\":\"爱情锁\",\"pointMarkUserNum\":\"3\"},"
                + "{\"playWayCode\":\"LOVE_BOAT\",\"playWayName\":\"同心船\",\"pointMarkUserNum\":\"4\"}]}");
        Backend.answer("/v4/lovemap/points/markBarrages", "[]");
        Backend.answer("/v4/lovemap/randomDynamic", "{\"pointId\":\"p9\"}");
        // Location is allowed so that the map can place its markers from a fix.
        allowLocation();
        MainActivity main = main();
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        // The map tab is the main screen's second fragment, and the map fragment is a child
        // fragment added to it later.
        Fragment mapTab = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(until(() -> !mapTab.getChildFragmentManager().getFragments().isEmpty()));
        PunchMapFragment map = (PunchMapFragment) mapTab.getChildFragmentManager().getFragments().get(0);
        // The marker overlay field is set only after a fix arrives, so fix supplies p1's location
        // until it is.
        assertTrue(fix(LAT, LNG, () -> field(map, "masMarkerOverlay") != null));
        // The first marker in the overlay is used, and the scan of the detail's rows relies on it
        // being p1.
        Marker marker = ((List<Marker>) field(field(map, "masMarkerOverlay"), "mMarkers")).get(0);
        // AMap keeps its listeners by the listener type's hash code (its AmapDelegateListenerManager).
        Object listeners = field(field(field(map, "aMap"), "mapDelegate"), "v");
        Method byType = listeners.getClass().getMethod("a", int.class);
        List<AMap.OnMarkerClickListener> clicks = (List<AMap.OnMarkerClickListener>) byType.invoke(listeners,
                AMap.OnMarkerClickListener.class.hashCode());
        // The app's own listener is called with the marker, as a tap on it would.
        clicks.get(0).onMarkerClick(marker);
        ScenicDetailActivity point = open(next());
        RecyclerView rows = point.findViewById(R.id.recyclerView);
        // LOVE_LOCK maps to the label 我也要锁; any other code maps to 我要坐船.
        String label = "LOVE_LOCK".equals(code) ? "我也要锁" : "我要坐船";
        TextView[] operate = new TextView[1];
        // The rows load later. Each try scrolls to the end so the lower rows are bound, then looks
        // for a tv_operate with the wanted label.
        assertTrue(until(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView row = rows.getChildAt(i).findViewById(R.id.tv_operate);
                if (row != null && label.equals(row.getText().toString())) {
                    operate[0] = row;
                }
            }
            return operate[0] != null;
        }));
        operate[0].performClick();
        // Returns the screen the row's button started, which is not yet opened.
        return next();
    }

    /**
     * Reads a field declared on the object's own class only, not on a superclass, and turns
     * reflection errors into IllegalStateException.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next started screen of the class, passing over the others (pickers) started before it. */
    private static Intent next(Class<?> screen) {
        // Started intents are consumed up to and including the match, so any skipped ones are gone
        // for later calls.
        for (Intent started = next(); started != null; started = next()) {
            if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private static void push(String payload) throws InterruptedException {
        // The payload goes in as UTF-8 bytes through PushManager, then idle lets the app handle it
        // and start its screen.
        PushManager.deliverPayload(RuntimeEnvironment.getApplication(), payload.getBytes(StandardCharsets.UTF_8));
        idle();
    }

    /** The user picks a picture in the system's picker that the activity just opened. */
    private static void pick(Activity picker, Bitmap picture) throws Exception {
        // Answers the picker request the activity started: the picture is saved as a PNG, and a
        // content URI made unique by the uptime serves that PNG's stream.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + SystemClock.uptimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** The text of the QR code in the picture, as a scanner reads it. */
    private static String decode(Bitmap picture) throws Exception {
        // The ARGB pixels are copied row by row with the width as stride, as ZXing's
        // RGBLuminanceSource expects.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        // MultiFormatReader throws NotFoundException when the picture holds no readable code.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
