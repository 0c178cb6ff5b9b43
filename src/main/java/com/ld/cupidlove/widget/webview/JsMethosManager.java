/*
 * Opens an app Activity named in a JSON object and copies the JSON fields into its extras. The
 * single instance is created lazily with double-checked locking. openActivity calls
 * startActivityForResult, which builds the Intent in fillIntentParams and starts it with
 * startActivity. Any failure while starting shows the exception text as a toast.
 */
package com.ld.cupidlove.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.ToastFactory;

import java.util.Iterator;

import org.json.JSONObject;

public class JsMethosManager {
    private static final String CLASS_PATH = "clsPath";
    private static JsMethosManager mInstance;


    public static JsMethosManager getInstance() {
        if (mInstance == null) {
            synchronized (JsMethosManager.class) {
                if (mInstance == null) {
                    mInstance = new JsMethosManager();
                }
            }
        }
        return mInstance;
    }

    public void openActivity(Context context, JSONObject json) {
        try {
            startActivityForResult(context, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startActivityForResult(Context context, JSONObject json) {
        Intent intent;
        try {
            intent = fillIntentParams(context, json);
            context.startActivity(intent);
        } catch (Exception e) {
            // This also catches an Intent without a target class, returned when the class lookup
            // fails.
            ToastFactory.toastShort(context, e.toString());
            e.printStackTrace();
        }
    }

    private Intent fillIntentParams(Context context, JSONObject json) {
        Intent intent = null;
        try {
            // The clsPath value is appended to the package name with no separator, so it must
            // supply its own.
            String clsPath = AppUtils.getPackageName(context) + json.optString(CLASS_PATH);
            intent = new Intent();
            intent.setClass(context, Class.forName(clsPath));
            // NEW_TASK lets a non-Activity Context start the Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // Every key, clsPath included, is copied into the Bundle.
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String value = json.optString(key);
                // Only the exact strings "true" and "false" become booleans; "True" stays a
                // string.
                if (value.equals("true") || value.equals("false")) {
                    Boolean value_boolean = Boolean.valueOf(value);
                    bundle.putBoolean(key, value_boolean.booleanValue());
                    continue;
                }
                try {
                    // Example: position "3" becomes int 3; "abc" throws NumberFormatException and
                    // is stored as the string "abc". Other keys are always strings.
                    if ("position".equals(key)) {
                        bundle.putInt(key, Integer.parseInt(value));
                    } else {
                        bundle.putString(key, value);
                        continue;
                    }
                } catch (Exception e2) {
                    bundle.putString(key, value);
                    continue;
                }
            }
            intent.putExtras(bundle);
        } catch (ClassNotFoundException e) {
            // After this toast, the intent is returned without a target class or extras.
            ToastFactory.toastShort(context.getApplicationContext(), "请升级到最新版本后重试");
            e.printStackTrace();
        }
        return intent;
    }

}
