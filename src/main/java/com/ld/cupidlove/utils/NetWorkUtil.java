/*
 * Sorts the device's active connection into one of three int codes, for callers that choose what
 * to do by network kind.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /**
     * The kind of the active connection: NETWORK_WIFI, NETWORK_MOBILE, or NETWORK_NONE when there
     * is no connected network.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is the default, which the next check turns into
        // NETWORK_NONE, as it does a network that exists but is not yet connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected type other than Wi-Fi, mobile data or not, is reported as NETWORK_MOBILE.
        return NETWORK_MOBILE;
    }
}
