/*
 * Drives the app's push handling end to end. Each test opens the main screen and feeds payloads in
 * through the SDK's delivery entry points. It then checks one of three outcomes: notifications
 * posted to the NotificationManager, EventBean posts caught by this test's subscriber, or the next
 * activity the app started. push() runs the main looper after each delivery, so work posted back
 * to it finishes before the assertions. The events list is filled by onEvent and emptied by
 * assertEvent, one event per step.
 */
package com.ld.cupidlove;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alranex.android.geek.cache.StringCache;
import com.igexin.sdk.PushManager;
import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockInputNameActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockPaySuccessActivity;
import com.ld.cupidlove.activity.love.lock.LoveReceivedStarLockActivity;
import com.ld.cupidlove.activity.love.lock.LoveSendStarLockActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.message.NewsletterActivity;
import com.ld.cupidlove.activity.message.SystemMessageActivity;
import com.ld.cupidlove.activity.message.SystemNoticeActivity;
import com.ld.cupidlove.entity.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pushes as the Getui SDK hands them to the app's PushIntentService once the main screen
 * has registered it: the client id is kept, and each payload is routed by its sceneType, love-lock pushes by their
 * step.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest extends JobBase {

    /**
     * This list fills only while the subscriber is registered. The second test registers after
     * main(), so events from the launch never land here.
     */
    private final List<EventBean> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean event) {
        events.add(event);
    }

    /**
     * EventBus.getDefault() outlives this test instance, so the subscriber is removed after each
     * test.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void clientIdAndNotices() throws Exception {
        main();
        // The client id arrives as the SDK would hand it over and must come back from StringCache
        // under PushIntentService.CLIENTID.
        PushManager.deliverClientId(RuntimeEnvironment.getApplication(), "cid9");
        assertEquals("cid9", StringCache.get(PushIntentService.CLIENTID));

        // Each row holds a sceneType, a noticeId and the screen a tap opens. The noticeId is also
        // the notification id looked up below.
        String[][] routes = {{"system_notice", "11", SystemNoticeActivity.class.getName()},
                {"cbitflash", "12", NewsletterActivity.class.getName()},
                {"message", "13", SystemMessageActivity.class.getName()},
                {"love_express", "14", MainActivity.class.getName()}};
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (String[] route : routes) {
            push("{\"sceneType\":\"" + route[0] + "\",\"noticeId\":\"" + route[1] + "\",\"message\":\"你有一条新消息\"}");
            Notification notification = shadowOf(manager).getNotification(Integer.parseInt(route[1]));
            assertEquals("你有一条新消息", shadowOf(notification).getContentText().toString());
            // Every routed notice must be posted with the ongoing flag set.
            assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(route[2], opens.getComponent().getClassName());
        }
        // A love record is not shown.
        push("{\"sceneType\":\"love_record\",\"noticeId\":\"15\",\"message\":\"x\"}");
        assertNull(shadowOf(manager).getNotification(15));
        // Four is one notification per route above; the love record added none.
        assertEquals(4, shadowOf(manager).size());
        // A second notice of the same kind leaves the first one's tap working.
        push("{\"sceneType\":\"message\",\"noticeId\":\"16\",\"message\":\"你有一条新消息\"}");
        // This notice has route 13's scene type but a new noticeId, 16. Posting it must not cancel
        // the PendingIntent of notification 13.
        assertFalse(shadowOf(shadowOf(manager).getNotification(13).contentIntent).isCanceled());
    }

    @Test
    public void loveBoatAndLoveLockSteps() throws Exception {
        main();
        EventBus.getDefault().register(this);
        push("{\"sceneType\":\"love_boat\",\"loveBoatId\":\"boat1\"}");
        // A boat push must post exactly one event, for BoatMainActivity, with type 24 and the boat
        // id.
        assertEvent(BoatMainActivity.class, 24, "loveBoatId", "boat1");

        // Steps that reach open screens by event.
        String[][] steps = {{"WAIT_UPLOAD_IMAGE", "13", null, null}, {"UPLOAD_IMAGE", "12", null, null},
                {"WAIT_START_LOCK", "14", "loveLockImage", "img/a.jpg"},
                {"START_LOCK", "15", "fromInputName", "阿明"}, {"RESTART_LOCK", "16", null, null},
                {"PAY", "17", "toInputName", "小红"}};
        // targets[i] pairs with steps[i]. Each step row gives the step name, the expected type
        // code, and a key and value to check, or null when only target and type matter.
        Class<?>[] targets = {LoveLockInputNameActivity.class, LoveLockInputNameActivity.class,
                LoveLockInputNameActivity.class, LoveReceivedStarLockActivity.class, LoveReceivedStarLockActivity.class,
                LoveSendStarLockActivity.class};
        for (int i = 0; i < steps.length; i++) {
            // Every payload carries the image and both names. assertEvent checks only the field
            // named by the step row.
            push("{\"sceneType\":\"love_lock\",\"step\":\"" + steps[i][0] + "\",\"loveLockImage\":\"img/a.jpg\","
                    + "\"fromInputName\":\"阿明\",\"toInputName\":\"小红\"}");
            assertEvent(targets[i], Integer.parseInt(steps[i][1]), steps[i][2], steps[i][3]);
        }

        // Steps that open a screen.
        push("{\"sceneType\":\"love_lock\",\"step\":\"INPUT_NAME\"}");
        Intent name = next();
        assertEquals(LoveLockInputNameActivity.class.getName(), name.getComponent().getClassName());
        assertEquals(LoveLockInputNameActivity.TYPE_SEND, name.getStringExtra("TYPE"));
        push("{\"sceneType\":\"love_lock\",\"step\":\"PAY_SUCCESS\",\"loveLockId\":\"lock1\"}");
        Intent paid = next();
        assertEquals(LoveLockPaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("lock1", paid.getStringExtra("loveLockId"));
        // INPUT_NAME and PAY_SUCCESS start activities directly and post no event.
        assertTrue(events.isEmpty());
    }

    /**
     * idle() runs ten rounds of 100 ms on the main looper, each followed by a 30 ms sleep. That
     * gives handling posted back from other threads time to land.
     */
    private static void push(String payload) throws InterruptedException {
        PushManager.deliverPayload(RuntimeEnvironment.getApplication(), payload.getBytes(StandardCharsets.UTF_8));
        idle();
    }

    /**
     * Exactly one event must be pending, and it is removed. A step that posts twice or not at all
     * fails here, and later steps start from an empty list.
     */
    private void assertEvent(Class<?> target, int type, String key, String value) {
        assertEquals(1, events.size());
        EventBean event = events.remove(0);
        assertEquals(target, event.getClazz());
        assertEquals(type, (int) event.getValues().getAsInteger("type"));
        if (key != null) {
            assertEquals(value, event.getValues().getAsString(key));
        }
    }
}
