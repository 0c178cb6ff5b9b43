/*
 * Handles clicks for MyAngelActivitys. The go button opens a share sheet, limited to WeChat chat
 * and Moments, carrying a web link to the invite page. The refresh text fetches a new share code
 * and redraws the code image. Views are told apart by identity against the activity's fields.
 */
package com.ld.cupidlove.activity.share;

import android.view.View;

import com.ld.cupidlove.R;
import com.ld.cupidlove.cache.ShareCache;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.utils.RateUtil;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.utils.UmengUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

class ShareClickListener implements View.OnClickListener {

    final MyAngelActivitys activity;

    ShareClickListener(MyAngelActivitys myAngelActivitys) {
        this.activity = myAngelActivitys;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.btnGo) {
            // Without cached share data nothing is shared, even for nodeId 0, whose title does not
            // use that data.
            if (ShareCache.getShareData() == null) {
                return;
            }

            String shareUrl = ShareCodeUtils.getShareUrl();
            UMWeb web = new UMWeb(shareUrl);
            // nodeId 0 gets a fixed title. Any other value builds the title from the user's
            // nickname and the invitee amount, so UserCache.getUser() must be non-null there.
            if (activity.nodeId == 0) {
                web.setTitle("上链的爱是真爱!");
            } else {
                web.setTitle(UserCache.getUser().getNickName() + "送给你"+ ShareCache.getShareData().getInviteeAmount()+"个丘比特，让你用来向喜欢的人表达爱!");
            }
            UMImage image = new UMImage(activity.mActivity, R.mipmap.ic_launcherss);    //自定义icon
            web.setThumb(image);
            web.setDescription("我正在用丘比特向我爱的人表达上链，你也勇敢的向喜欢的人去表达爱吧");
            new ShareAction(activity.mActivity).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(activity.umShareListener)
                    .open();

        } else if (view == activity.refreshCodeTv) {
            UmengUtil.recordEvent("refreshQrCode");
            // The image is redrawn only in the callback, after the new code URL has been fetched.
            RateUtil.getShareCodeUrl(() -> ShareCodeUtils.setAppCodeBitmap(activity.mActivity, activity.ivImage));
        }
    }
}
