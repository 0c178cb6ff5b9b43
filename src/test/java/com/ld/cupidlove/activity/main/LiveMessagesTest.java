/*
 * Drives the logged-in main screen with JSON messages of the form {type, data} published to the
 * broker and checks what each one shows: the online count, a diamond row, the blessing and gift
 * pops, and the certificate pop, plus the rates cached from the system config. Each test builds
 * the screen with main(), then calls publish, which keeps sending and running the main looper
 * until the test's own check on the views holds. Clicking a pop is then checked through the intent
 * that next() returns, and the certificate intent is opened with open() to exercise copy and save.
 */
package com.ld.cupidlove.activity.main;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.activity.user.achievement.CertificateActivity;
import com.ld.cupidlove.cache.RateCache;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live messages: the server publishes to the broker's fanout exchange, and the logged-in main screen shows
 * them. Needs the broker that .ci/run starts (mq.host in surefire's argLine). Also the system config.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMessagesTest extends JobBase {

    /**
     * Shared love record for three message types: loveRecordId 42 returns as the "42"
     * loveArticleId extra, amount 5.00 shows as "5", and the two nicknames, goodsName and num make
     * up the gift and certificate texts.
     */
    private static final String RECORD = "{\"loveRecordId\":42,\"sendNickName\":\"小明\",\"recieverNickName\":\"小红\","
            + "\"amount\":5.00,\"goodsName\":\"玫瑰\",\"num\":3}";

    @Test
    public void onlineCountAndDiamondsShowOnFirstPage() throws Exception {
        MainActivity main = main();
        TextView count = main.findViewById(R.id.tv_count);
        assertTrue(publish("person_number", "1234", () -> count.getText().toString().equals("在爱情大厅1234人见证真爱")));

        // The diamond row rises and leaves at once under the test's clock: catch it as it is added.
        List<String> drops = new ArrayList<>();
        ((ViewGroup) main.findViewById(R.id.rl_parent)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Reads the row's text at the moment it joins rl_parent, because reading
                        // rl_parent after publish returns would find the row already gone.
                        drops.add(((TextView) child.findViewById(R.id.content)).getText().toString());
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        // With amount 5.00, the first row caught must begin with two spaces and then "+5个".
        assertTrue(publish("love_wish", "{\"avatar\":\"a.png\",\"amount\":5.00}", () -> !drops.isEmpty()));
        // The row's own text is the failure message, so a mismatch shows what was displayed.
        assertTrue(drops.get(0), drops.get(0).startsWith("  +5个"));
    }

    @Test
    public void blessingPopsOpenTheRecord() throws Exception {
        MainActivity main = main();
        assertTrue(publish("love_bless", RECORD, () -> main.findViewById(R.id.blessing) != null));
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_sendNickName)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_amount)).getText().toString());
        main.findViewById(R.id.blessing).performClick();
        // The click on the pop must start the record's detail screen.
        assertEquals(ExpressLoveDetailActivity.class.getName(), next().getComponent().getClassName());

        MainActivity again = main();
        assertTrue(publish("love_bless_gift", RECORD, () -> again.findViewById(R.id.btn_bless) != null));
        // The gift text joins the sender, 送给, the receiver, the goods name in quotes, then x and
        // num: 小明送给小红"玫瑰"x3.
        assertEquals("小明送给小红\"玫瑰\"x3", ((TextView) again.findViewById(R.id.tv_giftDesc)).getText().toString());
        again.findViewById(R.id.btn_bless).performClick();
        // The record id 42 travels as a String extra, not an int.
        assertEquals("42", next().getStringExtra("loveArticleId"));
    }

    @Test
    public void certificatePopOpensTheCertificate() throws Exception {
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"qt1\",\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\"}");
        MainActivity main = main();
        assertTrue(publish("love_certificate", RECORD, () -> main.findViewById(R.id.tv_look) != null));
        assertEquals("小明 向 小红 的表白已上链，获得爱情证书",
                ((TextView) main.findViewById(R.id.tv_content)).getText().toString());
        main.findViewById(R.id.tv_look).performClick();

        // The certificate copies its hash and saves itself as a picture.
        CertificateActivity certificate = open(next());
        certificate.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) certificate.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("上链哈希值", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        certificate.findViewById(R.id.tv_save).performClick();
        // The save finishes off the main thread, so the toast is polled for rather than checked
        // once.
        assertTrue(until(() -> ShadowToast.showedToast("保存成功")));
    }

    /** The main screen caches the rates of /set/sysConfig and the first page shows the love count. */
    @Test
    public void systemConfigIsCached() throws Exception {
        // The reply is a list of sysKey/sysValue pairs: four of them feed RateCache, and
        // show_love_num feeds the count text.
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"cbit_rate\",\"sysValue\":\"6.5\"},"
                + "{\"sysKey\":\"cash_fee\",\"sysValue\":\"0.005\"},{\"sysKey\":\"stars_rmb\",\"sysValue\":\"0.1\"},"
                + "{\"sysKey\":\"love_stars_cbit_rate\",\"sysValue\":\"2\"},{\"sysKey\":\"show_love_num\",\"sysValue\":\"520\"}]");
        MainActivity main = main();
        TextView count = main.findViewById(R.id.tv_count);
        assertTrue(until(() -> count.getText().toString().equals("在爱情大厅520人见证真爱")));
        // The keys map as cbit_rate to getRateData, cash_fee to getCashFeeData, stars_rmb to
        // getDrillRate and love_stars_cbit_rate to getHeartToDrillData, with the values kept as
        // strings.
        assertEquals("6.5", RateCache.getRateData());
        assertEquals("0.005", RateCache.getCashFeeData());
        assertEquals("0.1", RateCache.getDrillRate());
        assertEquals("2", RateCache.getHeartToDrillData());
    }

    /**
     * Publishes a message to the app's exchange as the server does, again until the app shows it: the app's queue
     * is bound only once its consumer has connected.
     */
    private static boolean publish(String type, String data, BooleanSupplier shown) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        // The host comes from the mq.host system property; when it is unset, no connection can be
        // made here.
        factory.setHost(System.getProperty("mq.host"));
        factory.setUsername("PLACEHOLDER_USERNAME");
        factory.setPassword("PLACEHOLDER_PASSWORD");
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("data", data);
        try (Connection connection = factory.newConnection()) {
            Channel channel = connection.createChannel();
            // Declaring a durable fanout is accepted when the exchange already exists with the
            // same type and durability, so the test can publish whether or not the app declared it
            // first.
            channel.exchangeDeclare("FANOUT_lOVE", "fanout", true);
            // Up to 200 rounds: the message goes out on rounds 0, 10, …, 190 (20 sends), so a send
            // that comes before the app's queue is bound is followed by another; the same message
            // can therefore arrive more than once.
            for (int i = 0; i < 200; i++) {
                if (i % 10 == 0) {
                    channel.basicPublish("FANOUT_lOVE", "", null, message.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Runs main-looper tasks due within 100 ms of the test clock, so animations and
                // posted UI updates land before the check.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (shown.getAsBoolean()) {
                    return true;
                }
                // A real-time pause lets the consumer's network thread receive the message before
                // the next round.
                Thread.sleep(30);
            }
        }
        // False once all 200 rounds pass without the check holding; every caller wraps the result
        // in assertTrue.
        return false;
    }
}
