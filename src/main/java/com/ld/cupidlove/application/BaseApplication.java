/*
 * Runs the base application setup, then initialises SharedPreferenceUtil with this application
 * once, at process start.
 */
package com.ld.cupidlove.application;

import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.alranex.android.geek.GeekApplication;

public class BaseApplication extends GeekApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
    }
}
