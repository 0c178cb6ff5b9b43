/*
 * Converts between epoch numbers and formatted date strings with SimpleDateFormat in the default
 * time zone.
 */
package com.ld.cupidlove.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The number is passed to Date as milliseconds, so "1000" formats as one second after the
        // epoch; non-numeric text throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds)));
    }

    /**
     * 日期转时间戳
     * @param date_str
     * @param format
     * @return
     */
    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The result is in seconds, and any parse error gives 0.
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
