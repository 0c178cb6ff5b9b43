/*
 * Forwards network connectivity changes to one registered listener. On each broadcast it logs, and
 * for the connectivity action only it reads availability from NoHttp's NetUtil and the network
 * type from NetWorkUtil, then passes both to the listener if one is set.
 */
package com.ld.cupidlove.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ld.cupidlove.utils.NetWorkUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.yanzhenjie.nohttp.tools.NetUtil;

public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Only one listener is held; setNetChangeListener replaces any earlier one, and passing null
     * stops forwarding.
     */
    private NetChangeListener netChangeListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        PrintUtil.log("NetBroadcastReceiver","NetBroadcastReceiver changed");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Availability and network type come from two separate utilities, and only the type
            // lookup uses the broadcast's context.
            boolean isNetworkAvailable = NetUtil.isNetworkAvailable();
            if (netChangeListener != null) {
                netChangeListener.onChangeListener(isNetworkAvailable,NetWorkUtil.getNetWorkState(context));
            }
        }
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public interface NetChangeListener {
        void onChangeListener(boolean available, int netType);
    }
}
