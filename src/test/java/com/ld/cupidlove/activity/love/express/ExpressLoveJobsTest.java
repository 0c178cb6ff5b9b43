/*
 * Runs the express-love flow and the screens around it through the app's navigation, with Backend
 * answering endpoints and recording requests and OSS uploads. The four steps are fragments in one
 * activity, so find, text and tap look up views in the visible step first, and tap waits over a
 * second first because those views pass one click a second. Payment is driven by answering
 * payOrder and calling WXPayEntryActivity.onResp directly. Certificate, my-expressions,
 * received-expression and scenic-point tests each reach ExpressLoveResultActivity or the steps by
 * their own path.
 */
package com.ld.cupidlove.activity.love.express;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Express love: the four steps with the OSS upload and the WeChat payment, the
 * scenic-point entry, the certificate, my expressions and a received expression.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressLoveJobsTest extends JobBase {

    /**
     * Two gifts: g1 costs 5, g2 is labelled free and costs 0; g1 is the one shown when step 2
     * opens.
     */
    private static final String GIFTS = "[{\"id\":\"g1\",\"goodsName\":\"玫瑰\",\"coverPic\":\"a.png\",\"price\":\"5\","
            + "\"num\":10,\"meaning\":\"爱你\"},{\"id\":\"g2\",\"label\":\"free\",\"goodsName\":\"小心心\","
            + "\"coverPic\":\"b.png\",\"price\":\"0\",\"num\":0,\"meaning\":\"免费\"}]";
    /**
     * Credentials the distribute_token endpoint hands to the upload client.
     */
    private static final String TOKEN = "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\",\"securityToken\":\"st\","
            + "\"expiration\":\"2099-01-01T00:00:00Z\"}";
    /**
     * Certificate answer whose transactionHash is what tv_hashNum shows.
     */
    private static final String CERTIFICATE = "{\"author\":\"小明\",\"nickName\":\"小红\",\"remark\":\"我爱你\","
            + "\"transactionHash\":\"0xabc\",\"transactionTime\":1700000000000,\"amount\":20}";

    @Test
    public void expressLoveInFourStepsAndPayByWechat() throws Exception {
        Backend.answer("/common/alioss/distribute_token", TOKEN);
        Backend.answer("/v4/loveGoods/list", GIFTS);
        // checkOrder prices the order: two of the gift priced 5 give payPrice 10, shown as ¥10 in
        // step 4.
        Backend.answer("/v4/love/checkOrder", "{\"orderNo\":\"LO1\",\"goodsName\":\"玫瑰\",\"goodsPrice\":5,\"num\":2,"
                + "\"payPrice\":10}");
        // The order field is itself a JSON string holding orderNo, hence the double escaping.
        Backend.answer("/v4/love/addLove", "{\"hash\":\"0xabc\",\"order\":\"{\\\"orderNo\\\":\\\"LO1\\\"}\"}");
        Backend.answer("/v4/love/loveInfo", CERTIFICATE);
        MainActivity main = main();
        main.findViewById(R.id.tv_showLove).performClick();
        ExpressLoveActivity express = open(next());
        idle();

        // Step 1: each missing field is told in order and nothing is sent.
        String[][] checks = {{"", "", "", "", "请输入Ta的手机号"}, {"1380013800", "", "", "", "请输入正确的手机号"},
                {"13800138000", "", "", "", "请输入Ta的名字"}, {"13800138000", "小红", "", "", "请输入你的名字"},
                {"13800138000", "小红", "小明", "", "请输入你想对Ta说的话"}};
        // Columns are phone, the other's name, one's own name, words and toast; each row cures the
        // previous complaint, so a 10-digit phone gets the format toast before any name is
        // checked.
        for (String[] check : checks) {
            fill(express, check);
            tap(express, R.id.tv_next);
            assertEquals(check[4], ShadowToast.getTextOfLatestToast());
        }
        fill(express, new String[]{"13800138000", "小红", "小明", "我爱你"});

        // A photo picked in the gallery: the picker copies it from the content resolver, the step uploads it to OSS.
        express.findViewById(R.id.iv_camera).performClick();
        express.getWindow().getDecorView().findViewById(R.id.tv_pic).performClick();
        // The picker is started for a result, and next() sees that same start, which the component
        // comparison confirms.
        Intent picker = shadowOf(express).getNextStartedActivityForResult().intent;
        assertEquals(picker.getComponent(), next().getComponent());
        byte[] photo = {1, 2, 3, 4, 5};
        // pickPhoto returns these five bytes as the picked image so the uploaded content can be
        // compared exactly.
        pickPhoto(express, picker, 7, photo);
        tap(express, R.id.tv_next);
        assertTrue(until(() -> text(express, R.id.tv_goodsName).equals("玫瑰")));
        assertEquals(1, Backend.uploads().size());
        String key = Backend.uploads().keySet().iterator().next();
        // The key is a date path with a jpeg name under /cbitimage; addLove later sends it without
        // the leading slash.
        assertTrue(key, key.matches("/cbitimage/\\d{4}/\\d\\d/\\d\\d/\\w+\\.jpeg"));
        assertArrayEquals(photo, Backend.uploads().get(key));

        // Step 2: the first gift, two of them; step 3: the preview.
        find(express, R.id.iv_add).performClick();
        tap(express, R.id.tv_next);
        assertTrue(until(() -> text(express, R.id.tv_content).equals("我爱你")));
        tap(express, R.id.tv_next);

        // Step 4: WeChat. The billing answer is unpaid: its message, and the user stays on step 4.
        assertTrue(until(() -> text(express, R.id.tv_payPrice).equals("¥10")));
        Backend.Request check = Backend.requests("/v4/love/checkOrder").get(0);
        assertEquals("g1", check.param("loveGoodsId"));
        assertEquals("2", check.param("num"));
        find(express, R.id.rb_wechat).performClick();
        tap(express, R.id.tv_next);
        // No payOrder answer is registered yet; the step shows the unpaid toast and stays open.
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request added = Backend.requests("/v4/love/addLove").get(0);
        assertEquals("13800138000", added.param("telNo"));
        assertEquals("line_love", added.param("sceneType"));
        // pic is the upload key minus its leading slash.
        assertEquals(key.substring(1), added.param("pic"));
        Backend.Request pay = Backend.requests("/mall/order/payOrder").get(0);
        assertEquals("LO1", pay.param("orderNo"));
        assertEquals("wechat", pay.param("payType"));
        assertEquals("love", pay.param("sceneType"));
        assertEquals("tk1", pay.token);
        assertFalse(express.isFinishing());

        // Paid: WeChat is opened with the server's order, and its success reaches the animation, then the certificate.
        Backend.answer("/mall/order/payOrder", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        tap(express, R.id.tv_next);
        // Opening WeChat records wxPayType and starts no activity here, so next() is null.
        assertTrue(until(() -> "expressLove".equals(StringCache.get("wxPayType"))));
        assertNull(next());
        // errCode 0 is the WeChat SDK's success code.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The result activity is built on its own and onResp called directly, standing in for
        // WeChat's callback.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        assertTrue(until(express::isFinishing));
        Activity anim = open(next());
        assertTrue(anim instanceof ExpressLoveAnimActivity);
        // The animation finishes by itself and hands on to the certificate, which asks loveInfo
        // for order LO1.
        assertTrue(until(() -> anim.isFinishing()));
        ExpressLoveResultActivity result = open(next());
        assertTrue(until(() -> text(result, R.id.tv_hashNum).equals("0xabc")));
        assertEquals("LO1", Backend.requests("/v4/love/loveInfo").get(0).param("orderNo"));
    }

    @Test
    public void aPhotoThatCannotBeReadFailsItsUpload() throws Exception {
        // A picked picture the picker did not copy (only its content address) cannot be uploaded: the step says so.
        Backend.answer("/common/alioss/distribute_token", TOKEN);
        Backend.answer("/v4/loveGoods/list", GIFTS);
        MainActivity main = main();
        main.findViewById(R.id.tv_showLove).performClick();
        ExpressLoveActivity express = open(next());
        idle();
        fill(express, new String[]{"13800138000", "小红", "小明", "我爱你"});
        // Only a content address, with no copied file, so the upload has nothing to read.
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/8");
        media.setMimeType("image/jpeg");
        express.findViewById(R.id.iv_camera).performClick();
        express.getWindow().getDecorView().findViewById(R.id.tv_pic).performClick();
        // The picker result is delivered directly instead of through pickPhoto.
        shadowOf(express).receiveResult(shadowOf(express).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(express, R.id.tv_next);
        // The OSS client retries three times before it gives up.
        BooleanSupplier told = () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast());
        // Three waits in a row give the retries time; the first wait that sees the toast ends the
        // chain.
        assertTrue(until(told) || until(told) || until(told));
        assertTrue(Backend.uploads().isEmpty());
        // The step goes on without the photo.
        assertTrue(until(() -> text(express, R.id.tv_goodsName).equals("玫瑰")));
    }

    @Test
    public void freeGiftGoesOnWithoutPayingAfterTheDiamondStrategy() throws Exception {
        Backend.answer("/v4/loveGoods/list", GIFTS);
        // checkOrder first fails with code 30004, which the step turns into the diamond strategy
        // dialog.
        Backend.fail("/v4/love/checkOrder", "30004", "金钻不足");
        Backend.answer("/v4/love/addLove", "{\"hash\":\"0xabc\",\"order\":\"{\\\"orderNo\\\":\\\"LO2\\\"}\"}");
        MainActivity main = main();
        main.findViewById(R.id.tv_showLove).performClick();
        ExpressLoveActivity express = open(next());
        idle();
        fill(express, new String[]{"13800138000", "小红", "小明", "我爱你"});
        tap(express, R.id.tv_next);
        assertTrue(until(() -> text(express, R.id.tv_goodsName).equals("玫瑰")));
        // Row 1 is the free gift g2.
        row((RecyclerView) find(express, R.id.recycleview), 1).performClick();
        assertEquals("小心心", text(express, R.id.tv_goodsName));
        // Back to a paid gift, its diamond total shows again.
        row((RecyclerView) find(express, R.id.recycleview), 0).performClick();
        // The diamond total is visible for the paid gift; g2 is then selected again before moving
        // on.
        assertEquals(View.VISIBLE, find(express, R.id.rl_giftDrillNum).getVisibility());
        row((RecyclerView) find(express, R.id.recycleview), 1).performClick();
        tap(express, R.id.tv_next);
        assertTrue(until(() -> text(express, R.id.tv_content).equals("我爱你")));

        // Too few diamonds: the strategy dialog, whose button opens the guide page.
        tap(express, R.id.tv_next);
        View decor = express.getWindow().getDecorView();
        assertTrue(until(() -> decor.findViewById(R.id.btn_sure) != null));
        // The failing checkOrder carried g2.
        assertEquals("g2", Backend.requests("/v4/love/checkOrder").get(0).param("loveGoodsId"));
        decor.findViewById(R.id.btn_sure).performClick();
        // The dialog's button opens a page titled by its TITLE extra; addLove is never reached
        // while checkOrder fails.
        assertEquals("金钻攻略", next().getStringExtra("TITLE"));
        assertTrue(Backend.requests("/v4/love/addLove").isEmpty());

        // Nothing to pay: the love is added and goes on to the animation without a payment.
        Backend.answer("/v4/love/checkOrder", "{\"orderNo\":\"LO2\",\"goodsName\":\"小心心\",\"goodsPrice\":0,"
                + "\"num\":1,\"payPrice\":0}");
        tap(express, R.id.tv_next);
        assertTrue(until(express::isFinishing));
        assertEquals("LO2", next().getStringExtra("ORDER_NO"));
        assertTrue(Backend.requests("/mall/order/payOrder").isEmpty());
        // A line-love expression is added with loveMapDynamicPublic n, unlike the scenic entry's
        // y.
        assertEquals("n", Backend.requests("/v4/love/addLove").get(0).param("loveMapDynamicPublic"));
    }

    @Test
    public void certificateSavesSharesCopiesAndPlays() throws Exception {
        Backend.answer("/invitaion/getQrCode", "{\"inviteeAmount\":\"10\",\"inviterAmount\":\"20\",\"qrCodeToken\":\"q1\"}");
        Backend.answer("/v4/love/showLove", ROWS);
        // voiceUrl holds an address and a length split by a semicolon, videoUrl a cover and a
        // video split the same way; the video extra ends with the second part.
        Backend.answer("/v3/love/loveInfo", "{\"id\":8,\"sendUserName\":\"小明\",\"recieverUserName\":\"小红\","
                + "\"reamrk\":\"我爱你\",\"transactionHash\":\"0xabc\",\"createTime\":1700000000000,\"starsAmount\":20,"
                + "\"voiceUrl\":\"audio/v.mp3;12\",\"videoUrl\":\"video/c.jpg;video/v.mp4\"}");
        // Storage permission is granted before saving is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyLoveExpressActivity mine = myExpressions(main());
        // Waits for both ROWS to reach the sent tab's adapter.
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list(mine, 0).getAdapter()).getData().size() == 2));
        row(list(mine, 0), 0).performClick();
        ExpressLoveResultActivity result = open(next());
        assertTrue(until(() -> text(result, R.id.tv_hashNum).equals("0xabc")));
        // Row 0's loveRecordId 8 is what loveInfo is asked for.
        assertEquals("8", Backend.requests("/v3/love/loveInfo").get(0).param("loveRecordId"));
        assertEquals("小明&小红", text(result, R.id.tv_name));

        // On the certificate, btn_express saves the picture, given the granted permission.
        tap(result, R.id.btn_express);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.tv_share).performClick();
        result.getWindow().getDecorView().findViewById(R.id.ll_wx).performClick();
        // Sharing to WeChat fails in this environment and toasts.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0xabc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The voice plays from its address; the video opens the player.
        String voice = (String) result.findViewById(R.id.wave_view).getTag();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(12000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener captures the player the screen makes so its playing state can be
        // polled.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        result.findViewById(R.id.ll_voice).performClick();
        assertTrue(until(() -> player[0].isPlaying()));
        result.findViewById(R.id.iv_video).performClick();
        assertTrue(next().getStringExtra("videoPath").endsWith("video/v.mp4"));
    }

    @Test
    public void myExpressionsOpenTheCertificateOrExpressAgain() throws Exception {
        Backend.answer("/v4/love/showLove", ROWS);
        MainActivity main = main();
        MyLoveExpressActivity mine = myExpressions(main);
        // Tab 1 is the received list.
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) list(mine, 1).getAdapter()).getData().size() == 2));
        // The two tabs ask at once, in either order.
        assertEquals(java.util.Set.of("send", "recieve"), Backend.requests("/v4/love/showLove").stream()
                .map(request -> request.param("type")).collect(java.util.stream.Collectors.toSet()));
        // Both tabs get the same ROWS, so the received tab's second row is the second record.
        assertEquals("小红", ((TextView) row(list(mine, 1), 1).findViewById(R.id.tv_sendUserName)).getText());
        // A sent row opens with type pubSuccess and a received row with readDatil, each carrying
        // the record id as an int extra.
        row(list(mine, 0), 0).performClick();
        Intent said = next();
        assertEquals(8, said.getIntExtra("loveArticleId", 0));
        assertEquals("pubSuccess", said.getStringExtra("type"));
        row(list(mine, 1), 1).performClick();
        Intent heard = next();
        assertEquals(9, heard.getIntExtra("loveArticleId", 0));
        assertEquals("readDatil", heard.getStringExtra("type"));

        // With nothing said yet, the empty list leads to step 1.
        Backend.answer("/v4/love/showLove", "[]");
        // With an empty answer the sent tab shows an express button that starts step 1 as a
        // line_love scene.
        MyLoveExpressActivity empty = myExpressions(main);
        // withText matches shown TextViews only, so hidden copies of the label are skipped.
        assertTrue(until(() -> withText(list(empty, 0).getRootView(), "去表达") != null));
        withText(list(empty, 0).getRootView(), "去表达").performClick();
        Intent again = next();
        assertEquals(ExpressLoveActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("line_love", again.getStringExtra("sceneType"));
    }

    @Test
    public void receivedExpressionPopOpensTheCertificate() throws Exception {
        // A messageCount answer holding a loveRecord makes main show the received pop.
        Backend.answer("/message/messageCount", "{\"loveRecord\":{\"id\":9,\"author\":\"小明\"}}");
        Backend.answer("/v3/love/loveInfo", "{\"id\":9,\"sendUserName\":\"小明\",\"recieverUserName\":\"小红\"}");
        MainActivity main = main();
        View decor = main.getWindow().getDecorView();
        assertTrue(until(() -> decor.findViewById(R.id.sv_read) != null));
        assertEquals("tk1", Backend.requests("/message/messageCount").get(0).token);
        assertEquals("收到来自小明的表达和礼物", ((TextView) decor.findViewById(R.id.tv_title)).getText().toString());
        decor.findViewById(R.id.sv_read).performClick();
        ExpressLoveResultActivity result = open(next());
        // The certificate opened from the pop shows the received wording and offers to express
        // back.
        assertTrue(until(() -> text(result, R.id.tv_desc).equals("小明对你的爱已凝结在心钻中")));
        assertEquals("我也要表达", text(result, R.id.btn_express));
        assertEquals("9", Backend.requests("/v3/love/loveInfo").get(0).param("loveRecordId"));
    }

    @Test
    public void expressAtAScenicPointInRange() throws Exception {
        Backend.answer("/v4/lovemap/listMode", "{\"points\":[{\"pointId\":\"p1\",\"pointName\":\"西湖\",\"pointType\":\"SCENIC\"},"
                + "{\"pointId\":\"p2\",\"pointName\":\"断桥\",\"pointType\":\"SCENIC\"}]}");
        Backend.answer("/v4/lovemap/points", "{\"pointName\":\"西湖\",\"pointType\":\"SCENIC\",\"scenes\":[],\"tags\":[],"
                + "\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"playWays\":[{\"playWayCode\":\"LOVE\","
                + "\"playWayName\":\"爱情表达\",\"dynamics\":[]},{\"playWayCode\":\"LOVE_WALL\",\"playWayName\":\"爱情墙\","
                + "\"dynamics\":[]}]}");
        Backend.answer("/v4/lovemap/loveIndex", "{\"markUserNum\":3,\"loveDynamics\":[],"
                + "\"point\":{\"pointName\":\"西湖\",\"pointType\":\"SCENIC\"}}");
        Backend.answer("/v4/lovemap/loveBarrages", "[]");
        Backend.answer("/v4/lovemap/points/markBarrages", "[]");
        // inTheRange answers n first, as a JSON string.
        Backend.answer("/v4/lovemap/points/inTheRange", "\"n\"");
        Backend.answer("/v4/loveGoods/list", GIFTS);
        // payPrice 0, so this flow also needs no payment.
        Backend.answer("/v4/love/checkOrder", "{\"orderNo\":\"LO3\",\"payPrice\":0}");
        Backend.answer("/v4/love/addLove", "{\"order\":\"{\\\"orderNo\\\":\\\"LO3\\\"}\"}");
        allowLocation();
        MainActivity main = main();
        main.findViewById(R.id.rl_map).findViewById(R.id.parent_layout).performClick();
        idle();
        main.findViewById(R.id.iv_search).performClick();
        Activity search = open(next());
        ((EditText) search.findViewById(R.id.et_content)).setText("西湖");
        RecyclerView points = search.findViewById(R.id.recycleview);
        // Typing the keyword runs the search, and both points come back.
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) points.getAdapter()).getData().size() == 2));
        row(points, 0).performClick();
        Activity scenic = open(next());
        RecyclerView ways = scenic.findViewById(R.id.recyclerView);
        assertTrue(until(() -> ((BaseQuickAdapter<?, ?>) ways.getAdapter()).getData().size() == 2));
        View love = row(ways, 1);
        assertEquals("我要表达", ((TextView) love.findViewById(R.id.tv_operate)).getText().toString());
        love.findViewById(R.id.tv_operate).performClick();
        ExpressLoveMainActivity point = open(next());
        // The point screen's mark count comes from loveIndex's markUserNum.
        assertTrue(until(() -> text(point, R.id.tv_markNum).equals("已有3人爱情表达")));

        // Out of the point's range: told so, and nothing opens.
        Thread.sleep(1100);
        // Waits over a second before tapping because of the one-click-a-second guard; fix gives
        // 30.2, 120.1 while the range check is awaited.
        point.findViewById(R.id.btn_go).performClick();
        assertTrue(fix(30.2, 120.1, () -> !Backend.requests("/v4/lovemap/points/inTheRange").isEmpty()));
        assertTrue(until(() -> "不在打卡点范围".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request range = Backend.requests("/v4/lovemap/points/inTheRange").get(0);
        assertEquals("p1", range.param("loveMapPointId"));
        // The sent latitude matches the fix within 0.01.
        assertEquals(30.2, Double.parseDouble(range.param("latitude")), 0.01);
        // Out of range, no screen starts.
        assertNull(next());

        // In range: the four steps with the point and the place, then the point's coupon check.
        Backend.answer("/v4/lovemap/points/inTheRange", "\"y\"");
        Thread.sleep(1100);
        point.findViewById(R.id.btn_go).performClick();
        // This second range request is answered y.
        assertTrue(fix(30.2, 120.1, () -> Backend.requests("/v4/lovemap/points/inTheRange").size() == 2));
        Intent[] started = new Intent[1];
        // The started intent is captured inside the wait, since it appears only after the range
        // answer.
        assertTrue(until(() -> (started[0] = next()) != null));
        // TYPE marks the steps as a scenic entry.
        assertEquals("SCENIC", started[0].getStringExtra("TYPE"));
        ExpressLoveActivity express = open(started[0]);
        idle();
        fill(express, new String[]{"13800138000", "小红", "小明", "我爱你"});
        tap(express, R.id.tv_next);
        assertTrue(until(() -> text(express, R.id.tv_goodsName).equals("玫瑰")));
        // Step 3 shows the place and asks for the device's fix, which comes as it opens.
        Thread.sleep(1100);
        // A plain click rather than tap, so the fix can be supplied while step three opens.
        find(express, R.id.tv_next).performClick();
        // Waits until the visible step three's DATA entity holds a non-zero latitude, meaning the
        // fix reached it.
        assertTrue(fix(30.2, 120.1, () -> express.getSupportFragmentManager().getFragments().stream()
                .anyMatch(step -> step instanceof ExpressLoveMsgStepThreeFrg && step.isVisible()
                        && ((ExpressLoveEntity) step.getArguments().getSerializable("DATA")).getLatitude() != 0)));
        assertTrue(find(express, R.id.ll_location).isShown());
        tap(express, R.id.tv_next);
        assertTrue(until(express::isFinishing));
        Backend.Request added = Backend.requests("/v4/love/addLove").get(0);
        // The scenic entry sends sceneType scenic, public y and the latitude, then asks
        // giftCoupons with the play way and point id.
        assertEquals("scenic", added.param("sceneType"));
        assertEquals("y", added.param("loveMapDynamicPublic"));
        assertEquals(30.2, Double.parseDouble(added.param("latitude")), 0.01);
        Backend.Request coupon = Backend.requests("/v4/lovemap/giftCoupons").get(0);
        assertEquals("LOVE", coupon.param("playWay"));
        assertEquals("p1", coupon.param("id"));
        assertEquals("LO3", next().getStringExtra("ORDER_NO"));
    }

    @Test
    public void receivedBoxMarksReadAndOpensTheCertificate() throws Exception {
        // Nothing in the app starts the box: it is opened as a notice would. The blessing pops come from the
        // broker (LiveMessagesTest).
        RabbitMqLoveExpressEntity love = JSONUtil.getObj("{\"loveRecordId\":9,\"amount\":20,\"sendNickName\":\"小明\","
                + "\"recieverNickName\":\"小红\"}", RabbitMqLoveExpressEntity.class);
        MainActivity main = main();
        // NOTICE_ID and DATA are the extras the box reads; the id goes to readMessage as noticeId.
        Intent notice = new Intent(main, ReceiveExpressLoveActivity.class).putExtra("NOTICE_ID", 5).putExtra("DATA", love);
        ReceiveExpressLoveActivity box = open(notice);
        assertTrue(until(() -> !Backend.requests("/message/readMessage").isEmpty()));
        assertEquals("5", Backend.requests("/message/readMessage").get(0).param("noticeId"));
        // storage_layout brings up the title layout, whose delete view then opens the certificate
        // for record 9.
        box.findViewById(R.id.storage_layout).performClick();
        assertTrue(until(() -> box.findViewById(R.id.title_layout).isShown()));
        box.findViewById(R.id.delete).performClick();
        Intent certificate = next();
        assertEquals(9, certificate.getIntExtra("loveArticleId", 0));
        assertEquals("readDatil", certificate.getStringExtra("type"));
    }

    private static final String ROWS = "[{\"loveRecordId\":\"8\",\"sendUserName\":\"小明\",\"recieverUserName\":\"小红\","
            + "\"reamrk\":\"我爱你\",\"splitAmount\":0,\"startsAmount\":0,\"createTime\":1700000000000},"
            + "{\"loveRecordId\":\"9\",\"sendUserName\":\"小红\",\"recieverUserName\":\"小明\",\"reamrk\":\"我也爱你\","
            + "\"splitAmount\":0,\"startsAmount\":0,\"createTime\":1700000000000}]";

    /** The Mine tab's "爱的表达" row, opened. */
    private static MyLoveExpressActivity myExpressions(MainActivity main) throws Exception {
        // Switches to the Mine tab and idles so its entries exist before the lookup.
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        idle();
        withText(main.findViewById(R.id.ll_entries), "爱的表达").performClick();
        return open(next());
    }

    /** The list of a tab of My expressions. */
    private static RecyclerView list(MyLoveExpressActivity activity, int tab) {
        // Takes the fragment manager's list by index; the tests treat index 0 as the sent list and
        // 1 as the received one.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycleview);
    }

    /** The row at a position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out a 1080 by 4000 box so a holder exists for the position;
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; returns the first match, or
     * null when none.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void fill(Activity activity, String[] values) {
        // Field order matches the first four columns of the check rows.
        int[] fields = {R.id.et_phone, R.id.et_otherName, R.id.et_myMame, R.id.et_content};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** A tap on a view whose clicks pass one a second, then the answers it brings. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // Waits over a second so this click is not dropped after the previous one.
        Thread.sleep(1100);
        View view = find(activity, id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The view in the step shown (the steps before it stay in the activity, hidden). */
    private static View find(Activity activity, int id) {
        // Hidden steps keep their views, so a visible-step match is taken before the activity-wide
        // lookup, which could return the same id from an earlier step.
        if (activity instanceof FragmentActivity) {
            for (Fragment step : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (step.isVisible() && step.getView().findViewById(id) != null) {
                    return step.getView().findViewById(id);
                }
            }
        }
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        View view = find(activity, id);
        // A missing or non-text view reads as empty, so until conditions stay false instead of
        // throwing.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
