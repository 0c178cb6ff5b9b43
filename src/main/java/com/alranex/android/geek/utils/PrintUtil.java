/*
 * Short helpers for toasts and debug-level logcat lines. The one-argument overloads fill in the
 * application context or the fixed "geek" tag, then call the two-argument ones.
 */
package com.alranex.android.geek.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alranex.android.geek.GeekApplication;

public class PrintUtil {

    private static final String TAG = "geek";

    /**
     * Uses the application context, so it can be called without an activity at hand.
     */
    public static void toastMakeText(String text) {
        toastMakeText(GeekApplication.getContext(), text);
    }

    public static void toastMakeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
