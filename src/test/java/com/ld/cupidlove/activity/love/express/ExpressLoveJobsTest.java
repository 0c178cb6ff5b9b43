package com.ld.cupidlove.activity.love.express;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alranex.android.geek.cache.StringCache;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.AndroidQTransformUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Express love (jobs.md section 5, jobs 33 to 37): the four steps with the OSS upload and the WeChat payment, the
 * scenic-point entry, the certificate, my expressions and a received expression.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressLoveJobsTest extends JobBase {

    private static final String GIFTS = "[{\"id\":\"g1\",\"goodsName\":\"玫瑰\",\"coverPic\":\"a.png\",\"price\":\"5\","
            + "\"num\":10,\"meaning\":\"爱你\"},{\"id\":\"g2\",\"label\":\"free\",\"goodsName\":\"小心心\","
            + "\"coverPic\":\"b.png\",\"price\":\"0\",\"num\":0,\"meaning\":\"免费\"}]";
    private static final String CERTIFICATE = "{\"author\":\"小明\",\"nickName\":\"小红\",\"remark\":\"我爱你\","
            + "\"transactionHash\":\"0xabc\",\"transactionTime\":1700000000000,\"amount\":20}";

    @Test
    public void expressLoveInFourStepsAndPayByWechat() throws Exception {
        Backend.answer("/common/alioss/distribute_token", "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\","
                + "\"securityToken\":\"st\",\"expiration\":\"2099-01-01T00:00:00Z\"}");
        Backend.answer("/v4/loveGoods/list", GIFTS);
        Backend.answer("/v4/love/checkOrder", "{\"orderNo\":\"LO1\",\"goodsName\":\"玫瑰\",\"goodsPrice\":5,\"num\":2,"
                + "\"payPrice\":10}");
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
        for (String[] check : checks) {
            fill(express, check);
            tap(express, R.id.tv_next);
            assertEquals(check[4], ShadowToast.getTextOfLatestToast());
        }
        fill(express, new String[]{"13800138000", "小红", "小明", "我爱你"});

        // A photo picked in the gallery: the picker copies it from the content resolver, the step uploads it to OSS.
        express.findViewById(R.id.iv_camera).performClick();
        express.getWindow().getDecorView().findViewById(R.id.tv_pic).performClick();
        Intent picker = shadowOf(express).getNextStartedActivityForResult().intent;
        assertEquals(picker.getComponent(), next().getComponent());
        byte[] photo = {1, 2, 3, 4, 5};
        String uri = "content://media/external/images/media/7";
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(uri), new ByteArrayInputStream(photo));
        LocalMedia media = new LocalMedia();
        media.setId(7);
        media.setPath(uri);
        media.setMimeType("image/jpeg");
        media.setAndroidQToPath(AndroidQTransformUtils.copyPathToAndroidQ(express, 7, uri, 8, 8, "image/jpeg", null));
        shadowOf(express).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(express, R.id.tv_next);
        assertTrue(until(() -> text(express, R.id.tv_goodsName).equals("玫瑰")));
        assertEquals(1, Backend.uploads().size());
        String key = Backend.uploads().keySet().iterator().next();
        assertTrue(key, key.matches("/cbitimage/\\d{4}/\\d\\d/\\d\\d/\\w+\\.jpeg"));
        assertArrayEquals(photo, Backend.uploads().get(key));
        assertFalse(Backend.requests("/common/alioss/distribute_token").isEmpty());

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
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request added = Backend.requests("/v4/love/addLove").get(0);
        assertEquals("13800138000", added.param("telNo"));
        assertEquals("line_love", added.param("sceneType"));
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
        assertTrue(until(() -> "expressLove".equals(StringCache.get("wxPayType"))));
        assertNull(next());
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        assertTrue(until(express::isFinishing));
        Activity anim = open(next());
        assertTrue(anim instanceof ExpressLoveAnimActivity);
        assertTrue(until(() -> anim.isFinishing()));
        ExpressLoveResultActivity result = open(next());
        assertTrue(until(() -> text(result, R.id.tv_hashNum).equals("0xabc")));
        assertEquals("LO1", Backend.requests("/v4/love/loveInfo").get(0).param("orderNo"));
    }

    private static void fill(Activity activity, String[] values) {
        int[] fields = {R.id.et_phone, R.id.et_otherName, R.id.et_myMame, R.id.et_content};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** A tap on a view whose clicks pass one a second, then the answers it brings. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1100);
        View view = find(activity, id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The view in the step shown (the steps before it stay in the activity, hidden). */
    private static View find(Activity activity, int id) {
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
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
