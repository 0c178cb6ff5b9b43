/*
 * Sends analytics events through Umeng's MobclickAgent, with the activity returned by
 * ActivityManager.getActivity().get() as the context. The three methods differ only in the
 * attributes they attach: a caller-supplied map, none, or a one-entry map.
 */
package com.ld.cupidlove.utils;

import android.app.Activity;

import com.alranex.android.geek.manager.ActivityManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * description:友盟统计工具类
 */

public class UmengUtil {
    /**
     * 带参数的事件
     *
     * @param eventCode
     * @param value
     */
    public static void recordEvent(String eventCode, Map value) {
        MobclickAgent.onEventObject(ActivityManager.getActivity().get(), eventCode, value);
    }

    /**
     * 带默认参数的事件
     *
     * @param eventCode
     */
    public static void recordEventDefaultValue(String eventCode) {
        Map<String, Object> value = new HashMap<>();
        Activity act = ActivityManager.getActivity().get();
        // The event code is both the key and the value of the single attribute; for example,
        // "share" gives {"share": "share"}.
        value.put(eventCode, eventCode);
        MobclickAgent.onEventObject(act, eventCode, value);
    }

    /**
     * 简单事件
     *
     * @param eventCode
     */
    public static void recordEvent(String eventCode) {
        MobclickAgent.onEvent(ActivityManager.getActivity().get(), eventCode);
    }
}
