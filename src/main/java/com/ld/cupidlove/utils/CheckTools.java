/*
 * Null-tolerant checks: a null fragment counts as not visible, and a null or empty list counts as
 * empty.
 */
package com.ld.cupidlove.utils;

import androidx.fragment.app.Fragment;

import java.util.List;

public class CheckTools {
    public static boolean isFragmentShowed(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        return fragment.isVisible();
    }

    public static boolean isEmptyList(List<String> bitmapList) {
        if (bitmapList == null || bitmapList.size() <= 0) {
            return true;
        }
        return false;
    }
}
