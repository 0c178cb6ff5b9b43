/*
 * Builds one ShareAction per tap. Each of the five platform methods passes its platform to
 * share(), which picks the media from the fields stored earlier and reports the outcome through a
 * single listener that every share uses. The setters only store values, so they must run before a
 * platform method. Once a bitmap is set, it wins over the link on every later share from this
 * object.
 */
package com.ld.cupidlove.widget.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.ToastFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * What the share dialogs send, to the platform the user taps: a picture when one is set
 * (setShareBitmap), otherwise a web link with title and text (setShareContent). The context must
 * be an Activity.
 */
public class ContentShare {

    private Context context;
    private Bitmap shareBitmap;
    private String content;
    private String title;
    private String url;

    public ContentShare(Context context) {
        this.context = context;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void setShareContent(String content, String title, String url) {
        this.content = content;
        this.title = title;
        this.url = url;
    }

    public void shareToWeiXin() {
        share(SHARE_MEDIA.WEIXIN);
    }

    public void shareToWeiXinCircle() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareToQQ() {
        share(SHARE_MEDIA.QQ);
    }

    public void shareToQZone() {
        share(SHARE_MEDIA.QZONE);
    }

    public void shareToSinaWb() {
        share(SHARE_MEDIA.SINA);
    }

    private void share(SHARE_MEDIA platform) {
        // The cast throws ClassCastException when the constructor was given a context that is not
        // an Activity.
        ShareAction shareAction = new ShareAction((Activity) context).setPlatform(platform).setCallback(shareListener);
        // With a bitmap set, the title, text and url are not sent at all.
        if (shareBitmap != null) {
            shareAction.withMedia(new UMImage(context, shareBitmap));
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(content);
            // The link's thumbnail is always the app's icon resource, whatever is being shared.
            web.setThumb(new UMImage(context, R.mipmap.ic_launcherss));
            shareAction.withMedia(web);
        }
        shareAction.share();
    }

    /**
     * Only a success or an error shows a toast to the user; start and cancel pass silently.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastFactory.toastShort(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastFactory.toastShort(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
