// Stand-in for the Getui push SDK (com.igexin, not served by any registry): only the members this app calls.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The push client. There is no push server on this machine, so nothing arrives by itself: a run
 * hands the client id and messages in through deliverClientId and deliverPayload, which call the
 * registered GTIntentService as the SDK would.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push client with the app's PushService. Without a server there is nothing to
     * connect to.
     */
    public void initialize(Context context, Class<? extends PushService> pushService) {
    }

    /**
     * Sets the service that receives the client id and the messages.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /**
     * Sends the receipt of a message to the push server; there is none, so it is never sent.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * Hands the registered service a client id, as the SDK does once it is registered.
     */
    public static void deliverClientId(Context context, String clientId) {
        INSTANCE.clientId = clientId;
        INSTANCE.newService(context).onReceiveClientId(context, clientId);
    }

    /**
     * Hands the registered service a pass-through message carrying the payload.
     */
    public static void deliverPayload(Context context, byte[] payload) {
        // Task and message ids are null here, unlike messages from the SDK, which carry them.
        GTTransmitMessage msg = new GTTransmitMessage(null, null, null, context.getPackageName(), INSTANCE.clientId, payload);
        INSTANCE.newService(context).onReceiveMessageData(context, msg);
    }

    private GTIntentService newService(Context context) {
        try {
            GTIntentService service = intentService.newInstance();
            service.attach(context);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
