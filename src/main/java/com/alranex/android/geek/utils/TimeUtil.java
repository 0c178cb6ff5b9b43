/*
 * Formats epoch-millisecond times with the fixed patterns below and checks whether a time falls on
 * the current calendar day. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between calls or threads.
 */
package com.alranex.android.geek.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond timestamps as text, in the device's time zone.
 */
public class TimeUtil {

    public static final String DEFAULT_DATE = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_HOUR_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_DAY_FORMAT = "yyyy-MM-dd";
    public static final String YEAR_MONTH_DAY = "yyyy年MM月dd日";
    public static final String MONTH_DAY = "MM-dd";
    public static final String HOUR_MINUTE = "HH:mm";

    public static String getDateToString(long time) {
        return getDateToString(time, DEFAULT_DATE);
    }

    public static String getDateToString(long time, String format) {
        // Locale.CHINA fixes the locale of the formatter, while the zone stays the device default;
        // for example, 0 on a UTC+8 device gives "1970-01-01 08:00:00" with DEFAULT_DATE.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    public static String getDateToMinuteString(long time) {
        return getDateToString(time, DEFAULT_HOUR_MINUTE_FORMAT);
    }

    public static boolean isToday(long time) {
        Calendar day = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        day.setTimeInMillis(time);
        // Both year and day-of-year are compared because the same day-of-year comes back every
        // year.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
