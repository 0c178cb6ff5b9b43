package com.ld.cupidlove.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds. For example, 150 dp at density 2.75 is 412.5, which
        // gives 413 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
