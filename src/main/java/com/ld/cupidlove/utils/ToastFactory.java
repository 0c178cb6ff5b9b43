package com.ld.cupidlove.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts that replace one another: a new message cancels the one still showing, so quick
 * repeated messages do not queue up.
 */
public class ToastFactory {

    private static Toast toast;

    /**
     * It must be called on a thread with a Looper, normally the main thread, since the shared
     * toast is not guarded.
     */
    public static void toastShort(Context context, CharSequence msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the toast from holding on to a closed screen.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
