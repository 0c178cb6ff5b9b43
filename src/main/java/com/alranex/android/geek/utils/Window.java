package com.alranex.android.geek.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alranex.android.geek.GeekApplication;

/**
 * Screen sizes in pixels and dp conversion, for the application's display.
 */
public class Window {

    private static DisplayMetrics metrics() {
        return GeekApplication.getContext().getResources().getDisplayMetrics();
    }

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int toPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    /**
     * The height the app's windows can use, which may leave out system bars.
     */
    public static int getHeight() {
        return metrics().heightPixels;
    }

    /**
     * The full height of the display, system bars included.
     */
    public static int getRealHeight() {
        WindowManager manager = (WindowManager) GeekApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills a fresh metrics object with the whole display, unlike the
        // resources' metrics used above.
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
