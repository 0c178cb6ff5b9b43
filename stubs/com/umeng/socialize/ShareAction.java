// Stand-in for UMeng share (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link or a picture to a platform. None of the platforms' apps (WeChat, QQ, Weibo) is
 * installed on this machine, so every share starts and then reports failure through the listener,
 * as the SDK does for a platform that is not installed.
 */
public class ShareAction {
    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Opens the share panel of the listed platforms; the user's pick is the first one.
     */
    public void open() {
        // This stub shows no panel and fails the first listed platform at once; UMeng waits for a
        // pick.
        fail(displayList[0]);
    }

    /**
     * Shares straight to the platform set with setPlatform.
     */
    public void share() {
        fail(platform);
    }

    private void fail(SHARE_MEDIA target) {
        listener.onStart(target);
        listener.onError(target, new Throwable("没有安装应用"));
    }
}
