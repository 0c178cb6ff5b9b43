/*
 * Opens an in-app web page by starting an activity, with the url and title placed in a Bundle
 * under "url" and "TITLE". The two methods differ only in the target activity.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ld.cupidlove.activity.love.goods.commemorate.ActActivity;
import com.ld.cupidlove.activity.webview.TitleAutoLoadWebViewActivity;

public class WebUtils {

    /**
     * 加载标题的网页
     * @param mContext
     * @param url
     */
    public static void loadTitleWeb(Context mContext, String url,String title) {
        Intent intent = new Intent(mContext, TitleAutoLoadWebViewActivity.class);
        // NEW_TASK lets a non-Activity Context, such as the application context, start the
        // activity; without it, starting from such a context throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBund=new Bundle();
        mBund.putString("url",url);
        mBund.putString("TITLE",title);
        intent.putExtras(mBund);
        mContext.startActivity(intent);
    }

      /**
        * 加载活动的网页
        * @param mContext
        * @param url
        */
       public static void loadActivityWeb(Context mContext, String url,String title) {
           // Same extras as loadTitleWeb, sent to ActActivity.
           Intent intent = new Intent(mContext, ActActivity.class);
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           Bundle mBund=new Bundle();
           mBund.putString("url",url);
           mBund.putString("TITLE",title);
           intent.putExtras(mBund);
           mContext.startActivity(intent);
       }
}
