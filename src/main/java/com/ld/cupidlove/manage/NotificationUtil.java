/*
 * Builds and posts status-bar notifications. The constructor makes one NotificationCompat builder
 * on the "push" channel, the chained setters adjust it and return this, and sendNotification adds
 * the title, text and small icon before posting. The builder is kept for the object's life, so
 * settings from earlier calls carry into every later notification sent by the same object.
 */
package com.ld.cupidlove.manage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏消息：先链式设置，再用 sendNotification 发出
 */
public class NotificationUtil {

    /**
     * The same id goes to the builder and to the channel created in sendNotification. On Android 8
     * and later they must match for the notification to show.
     */
    private static final String CHANNEL_ID = "push";

    private Context context;
    private NotificationCompat.Builder builder;

    public NotificationUtil(Context context) {
        this.context = context;
        // Created once here and reused by every setter and every send.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    public NotificationUtil setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    public NotificationUtil setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public NotificationUtil setTicker(String ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public NotificationUtil setSound(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public NotificationUtil setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public NotificationUtil setVibrate(long[] pattern) {
        builder.setVibrate(pattern);
        return this;
    }

    public NotificationUtil setDefaults(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    /**
     * Posts the notification under the given id; a later one with the same id replaces it.
     */
    public void sendNotification(int id, String title, String content, int smallIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every send does not duplicate it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // These are set on each send and override the previous send's values. The small icon must
        // be set before build, or Android refuses to post.
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon);
        manager.notify(id, builder.build());
    }
}
