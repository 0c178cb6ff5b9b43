/*
 * Receives Getui push SDK callbacks. The client id is stored in a string cache. Each transparent
 * message is acknowledged to the server, and its payload is decoded into a string map and routed
 * by its sceneType. Some scene types are handed to other managers or the event bus without a
 * notification; the rest build a PendingIntent to an activity and post a system notification whose
 * id comes from noticeId. The notification arrival and click callbacks only log fields, and the
 * pid, online-state and command-result callbacks do nothing.
 */
package com.ld.cupidlove;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.message.NewsletterActivity;
import com.ld.cupidlove.activity.message.SystemMessageActivity;
import com.ld.cupidlove.activity.message.SystemNoticeActivity;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.NotificationUtil;
import com.ld.cupidlove.manage.PushIntentManager;
import com.ld.cupidlove.utils.RegularUtil;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 继承 GTIntentService 接收来⾃个推的消息
 */
public class PushIntentService extends GTIntentService {
    /**
     * Cache key for the Getui client id; any code that wants the id must read StringCache with
     * this same key.
     */
    public static final String CLIENTID ="CLIENTID";
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PrintUtil.log("GTIntentService", "clientid:" + clientid);
        Log.e("TAG","个推的clientid-------------"+clientid);
        // Each new client id overwrites the value already cached under CLIENTID.
        StringCache.put(CLIENTID,clientid);

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();
        // 向服务端发送回执
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The receipt result, sent with action id 90001, is only logged; the message is processed
        // whether it succeeded or not.
        PrintUtil.log("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        PrintUtil.log("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkgName + "\ncid = " + cid);

        // Decoded with the platform default charset, which on Android is UTF-8.
        String messageBodyStr = new String(payload);
        PrintUtil.log("GTIntentService", "receiver payload ： " + messageBodyStr);
        // Values in this map drive executeMessage: sceneType picks the route, noticeId the
        // notification id and message the body text.
        Map<String, String> messageBody = JSONUtil.getMapStr(messageBodyStr);
        executeMessage(context, messageBody);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // The SDK has already shown this notification; its fields are logged and nothing is routed
        // or stored.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();
        PrintUtil.log("GTIntentService", "onNotificationMessageArrived -> " + "appid = " + appid +
                "\ntaskid = " + taskid +
                "\nmessageid = " + messageid +
                "\npkg = " + pkgName +
                "\ncid = " + clientid +
                "\ntitle = " + title +
                "\ncontent = " + content);

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Logs only; no activity is started from this callback.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();
        PrintUtil.log("GTIntentService", "onNotificationMessageClicked -> " + "appid = " + appid +
                "\ntaskid = " + taskid +
                "\nmessageid = " + messageid +
                "\npkg = " + pkgName +
                "\ncid = " + clientid +
                "\ntitle = " + title +
                "\ncontent = " + content);

    }

    /**
     * Routes pushed data by sceneType. love_record is dropped. love_lock and love_boat are handed
     * off without a notification. system_notice, cbitflash and message each pick a target
     * activity. Any other or missing type falls through to a notification that opens MainActivity.
     */
    private void executeMessage(Context context, Map<String, String> pushData) {
        Intent appIntent = new Intent();
        String sceneType = pushData.get("sceneType");
        // MainActivity with the launcher category is the default target; the branches below only
        // swap the class and keep the category and flags.
        appIntent.setClass(context, MainActivity.class);
        appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context rather than from an activity.
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if ("love_record".equals(sceneType)) {
            // 不弹出通知
            return;
        } else if ("system_notice".equals(sceneType)) {
            appIntent.setClass(context, SystemNoticeActivity.class);

        } else if ("cbitflash".equals(sceneType)) {
            appIntent.setClass(context, NewsletterActivity.class);

        } else if ("message".equals(sceneType)) {
            appIntent.setClass(context, SystemMessageActivity.class);

        } else if ("love_lock".equals(sceneType)) {
            // PushIntentManager gets the whole map and does its own handling; no notification is
            // built here.
            PushIntentManager.dealLoveLockPushData(context, pushData);
            return;

        } else if ("love_boat".equalsIgnoreCase(sceneType)) {
            // Only loveBoatId is forwarded; if it is absent, the key is put with a null value.
            Map<String, String> loveBoatMap = new HashMap<>();
            loveBoatMap.put("loveBoatId", pushData.get("loveBoatId"));
            // Posts event code 24 for BoatMainActivity through EventMsgManger instead of showing a
            // notification.
            EventMsgManger.getInstance().postMsg(BoatMainActivity.class, 24, loveBoatMap);
            return;

        }

        // Request code is always 0, so notifications with the same target share one PendingIntent,
        // which FLAG_UPDATE_CURRENT keeps valid for every earlier one.
        PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Reached only for system_notice, cbitflash, message and unmatched or missing types.
        createNotifycation(context, pushData, appPendingIntent);
    }

    /**
     * Shows one notification through NotificationUtil's chained setters. Its title is the app name
     * followed by a fixed suffix, and its body is the pushed message text after
     * RegularUtil.getParenthesesString.
     */
    private void createNotifycation(Context context, Map<String, String> pushData, PendingIntent pendingIntent) {
        // noticeId is parsed into the int passed first to sendNotification. Missing or empty gives
        // 0, and non-numeric text makes Integer.parseInt throw NumberFormatException.
        String noticeId = pushData.get("noticeId");
        String appName = getResources().getString(R.string.app_name);

        NotificationUtil notificationUtil = new NotificationUtil(context);
        // The vibrate array follows Android's wait/vibrate pattern in milliseconds: no delay,
        // vibrate 500, pause 1000, vibrate 1500.
        notificationUtil.setOngoing(true)
                .setContentIntent(pendingIntent)
                .setTicker(appName)
                //通知声音
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVibrate(new long[]{0, 500, 1000, 1500})
                .setDefaults(Notification.DEFAULT_ALL)
                .sendNotification(
                        !TextUtils.isEmpty(noticeId) ? Integer.parseInt(noticeId) : 0,
                        appName + "消息",
                        RegularUtil.getParenthesesString(pushData.get("message")),
                        R.mipmap.ic_launcherss);
    }
}
