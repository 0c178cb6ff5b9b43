package com.alranex.android.geek.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alranex.android.geek.GeekApplication;

/**
 * Strings kept across starts in the app's SharedPreferences; get gives null for a key never put.
 */
public class StringCache {

    private static SharedPreferences preferences() {
        return GeekApplication.getContext().getSharedPreferences("StringCache", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences().getString(key, null);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean remove(String key) {
        return preferences().edit().remove(key).commit();
    }
}
