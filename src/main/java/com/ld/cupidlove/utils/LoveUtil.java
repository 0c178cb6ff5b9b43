/*
 * Turns raw content and millisecond timestamps into display text. getContent strips bracket and
 * brace characters. getTime and getTimeFormat share the second-based thresholds below, showing
 * relative text for recent times and handing older ones to TimeUtil for absolute formatting.
 */
package com.ld.cupidlove.utils;

import android.text.TextUtils;

import com.alranex.android.geek.utils.TimeUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoveUtil {
    /**
     * Thresholds in seconds, compared against the elapsed time after it is divided by 1000; a
     * month is taken as 30 days.
     */
    private static final long minuteTime = 60L;
    private static final long hourTime = 3600L;
    private static final long dayTime = 86400L;
    private static final long twoDayTime = 86400L * 2;
    private static final long threeDayTime = 86400L * 3;
    private static final long monthTime = 86400L * 30;


    public static String getContent(String content) {
        // Null or empty input returns early, so the matcher never sees a null string.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        //去掉[]{}
        Pattern p1 = Pattern.compile("[\\[\\]{}]");
        // Every '[', ']', '{' and '}' is removed wherever it occurs, then outer whitespace is
        // trimmed: "[ab]{c} " becomes "abc".
        Matcher m1 = p1.matcher(content);
        content = m1.replaceAll("");
        return content.trim();
    }

    /**
     * 一分钟内显示刚刚，一小时内显示几分钟前，一天内显示几小时前，
     * 三十天内显示几天前，否则显示年月日+时间（时 分）
     *
     * @param createTime 毫秒
     * @return
     */
    public static String getTime(long createTime) {
        // Elapsed whole seconds; a createTime in the future gives a negative value, which falls
        // into the just-now branch. Counts are floored, so 150 seconds shows 2 minutes and 90000
        // seconds shows 1 day.
        long time = (System.currentTimeMillis() - createTime) / 1000;
        if (time < minuteTime) {
            return "刚刚";
        } else if (time < hourTime) {
            return time / minuteTime + "分钟前";
        } else if (time < dayTime) {
            return time / hourTime + "小时前";
        } else if (time < monthTime) {
            return time / dayTime + "天前";
        } else {
            //如果都不符合显示年月日+时间（时 分）;
            return TimeUtil.getDateToMinuteString(createTime);
        }
    }
    /**
     * 一天内显示相对时间，两三天内显示昨天/前天+时间，
     * 三十天内显示月日，否则显示年月日
     *
     * @param ctime 毫秒
     * @return
     */
    public static String getTimeFormat(long ctime) {
        // The first three branches match getTime; after them, 1 to 2 days shows yesterday with
        // hour and minute, 2 to 3 days the day before yesterday, under 30 days the month and day,
        // and anything older the default day format.
        long time = (System.currentTimeMillis() - ctime) / 1000;
        if (time < minuteTime) {
            return "刚刚";
        } else if (time < hourTime) {
            return time / minuteTime + "分钟前";
        } else if (time < dayTime) {
            return time / hourTime + "小时前";
        } else if (time < twoDayTime) {
            // Example: 100000 seconds is at least 86400 and below 172800, so this branch shows
            // yesterday plus the hour-minute text.
            return "昨天" + TimeUtil.getDateToString(ctime, TimeUtil.HOUR_MINUTE);
        } else if (time < threeDayTime) {
            return "前天" + TimeUtil.getDateToString(ctime, TimeUtil.HOUR_MINUTE);
        } else if (time < monthTime) {
            return TimeUtil.getDateToString(ctime, TimeUtil.MONTH_DAY);
        } else {
            return TimeUtil.getDateToString(ctime, TimeUtil.DEFAULT_DAY_FORMAT);
        }
    }
}
