/*
 * Tests the message lists that a push notification opens. notification() builds the main screen,
 * hands PushManager a payload of the given sceneType, and returns the intent of the one
 * notification posted. Each test stubs the list reply, opens that intent, and waits for the rows.
 * It then checks a row's text and the type parameter the list request carried.
 */
package com.ld.cupidlove.activity.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message jobs: each list opened from its push's
 * notification, as the user taps it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobBase {

    @Test
    public void systemNoticeToDetail() throws Exception {
        // Two notices, ids 11 and 12; the second row's look button must lead to notice 12.
        Backend.answer("/notice/noticeList", "[{\"id\":11,\"title\":\"系统升级\",\"content\":\"今晚升级\","
                + "\"createTime\":1700000000000},{\"id\":12,\"title\":\"新功能\",\"content\":\"爱情树上线\","
                + "\"createTime\":1700000000000}]");
        Backend.answer("/notice/noticeInfo", "{\"id\":12,\"title\":\"新功能\",\"content\":\"爱情树上线了\","
                + "\"createTime\":1700000000000}");
        SystemNoticeActivity notices = open(notification("system_notice", "系统通知(1)"));
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getChildCount() == 2));
        assertEquals("新功能", text(list.getChildAt(1), R.id.title));
        assertEquals("system_notice", Backend.requests("/notice/noticeList").get(0).param("type"));
        list.getChildAt(1).findViewById(R.id.look).performClick();
        Intent toDetail = next();
        // A missing extra would read as the default 0, so 12 shows that the tapped row's id was
        // passed.
        assertEquals(12, toDetail.getIntExtra("NOTICE_ID", 0));
        Activity detail = open(toDetail);
        // The detail content differs from the list entry by a trailing 了, so a match proves the
        // text came from the noticeInfo reply, not the list.
        assertTrue(until(() -> "爱情树上线了".equals(text(detail.getWindow().getDecorView(), R.id.content))));
        // The notice id is sent as the string parameter "12".
        assertEquals("12", Backend.requests("/notice/noticeInfo").get(0).param("noticeId"));
    }

    @Test
    public void newsflash() throws Exception {
        // The second flash item has createTime 0, so a zero timestamp must still yield a row.
        Backend.answer("/notice/noticeList", "[{\"title\":\"丘比特快讯\",\"content\":\"本周新增打卡点\","
                + "\"createTime\":1700000000000},{\"title\":\"活动预告\",\"content\":\"七夕活动\",\"createTime\":0}]");
        Activity flash = open(notification("cbitflash", "快讯"));
        RecyclerView list = flash.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getChildCount() == 2));
        assertEquals("七夕活动", text(list.getChildAt(1), R.id.content));
        assertEquals("cbitflash", Backend.requests("/notice/noticeList").get(0).param("type"));
    }

    @Test
    public void systemMessages() throws Exception {
        Backend.answer("/message/messageList", "[{\"content\":\"你收到一把爱情锁\",\"createTime\":1700000000000},"
                + "{\"content\":\"你的表白被回应\",\"createTime\":1700000000000}]");
        Activity messages = open(notification("message", "消息"));
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getChildCount() == 2));
        assertEquals("你的表白被回应", text(list.getChildAt(1), R.id.content));
        // The message list is requested with type "0", not with the push's sceneType.
        assertEquals("0", Backend.requests("/message/messageList").get(0).param("type"));
    }

    /** A push of this scene arrives while the app runs; the screen its notification opens. */
    private static Intent notification(String sceneType, String message) throws Exception {
        main();
        Context app = RuntimeEnvironment.getApplication();
        // The payload is built by joining strings, so sceneType and message must contain no quote
        // or backslash.
        PushManager.deliverPayload(app, ("{\"sceneType\":\"" + sceneType + "\",\"message\":\"" + message + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification must exist, so each test may deliver only one push.
        assertEquals(1, shown.size());
        // The PendingIntent's saved intent is what a tap on the notification would launch.
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    /**
     * Casts the found view, so the id must name a TextView under parent.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
