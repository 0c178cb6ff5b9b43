// Stand-in for RongIM customer-service chat (io.rong, not served by any registry): only the members this app calls.
package io.rong.imlib;

/**
 * The chat client's connection results.
 */
public class RongIMClient {

    public enum ErrorCode {
        /** The chat server cannot be reached. */
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
