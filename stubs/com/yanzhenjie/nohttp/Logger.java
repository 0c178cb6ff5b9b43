// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): only the members this app calls.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d("NoHttp", msg);
        }
    }
}
