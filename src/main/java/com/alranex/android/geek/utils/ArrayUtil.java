package com.alranex.android.geek.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists kept as one comma-separated string, as the server sends and takes picture lists.
 */
public class ArrayUtil {

    public static List<String> strToList(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }

    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }
}
