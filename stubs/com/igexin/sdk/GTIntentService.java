// Stand-in for the Getui push SDK (com.igexin, not served by any registry): only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives what the push client gets: the client id, pass-through messages, notifications and
 * command results. PushManager delivers them to the class registered with
 * PushManager.registerPushIntentService.
 */
public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    /**
     * Gives a service made by PushManager the application as its context, as the system does for
     * a started service.
     */
    void attach(Context context) {
        attachBaseContext(context.getApplicationContext());
        onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
