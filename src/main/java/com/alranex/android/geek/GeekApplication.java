/*
 * Sets up process-wide state at app start. It caches the application context and package name in
 * static fields, gives the NoHttp client 30-second connect and read timeouts, and makes sp-scaled
 * text match dp. The static getters only read those fields, so they return null or fail until
 * onCreate has run.
 */
package com.alranex.android.geek;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

public class GeekApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        packageName = getPackageName();
        MultiDex.install(this);
        NoHttp.initialize(this, new NoHttp.Config()
                .setConnectTimeout(30000)
                .setReadTimeout(30000)
        );
        Logger.setDebug(true);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Setting scaledDensity to density makes 1sp draw like 1dp, so a 14sp text at density 2.0
        // is 28px whatever the user's font scale.
        dm.scaledDensity = dm.density;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackage() {
        return packageName;
    }

    public static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageInfo(packageName, 0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
