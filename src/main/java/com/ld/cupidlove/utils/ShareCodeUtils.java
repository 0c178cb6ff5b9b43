package com.ld.cupidlove.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.cache.ShareCache;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.ShareData;
import com.ld.cupidlove.entity.UserInfo;
import com.luck.picture.lib.tools.ScreenUtils;

public class ShareCodeUtils {

    /**
     * lineColor and textColor are color resource ids; -1 keeps the layout's own colors. The QR
     * code is a 70 dp square.
     */
    public static Bitmap getShareCodeBitmap(Context context, int lineColor, int textColor) {
        Bitmap codeBitmap = ZXingUtils.createQRImage(getShareUrl(),
                DisplayUtil.dip2px(context, 70), DisplayUtil.dip2px(context, 70));
        View shareView = LayoutInflater.from(context).inflate(R.layout.view_share_code, null);
        LinearLayout ll_parent = shareView.findViewById(R.id.ll_parent);
        if (lineColor != -1) {
            ll_parent.setBackgroundColor(context.getResources().getColor(lineColor));
        }

        TextView tv_title = shareView.findViewById(R.id.tv_title);
        TextView tv_subTitle = shareView.findViewById(R.id.tv_subTitle);
        TextView tv_desc = shareView.findViewById(R.id.tv_desc);
        if (textColor != -1) {
            tv_title.setTextColor(context.getResources().getColor(textColor));
            tv_subTitle.setTextColor(context.getResources().getColor(textColor));
            tv_desc.setTextColor(context.getResources().getColor(textColor));
        }

        ImageView iv_code = shareView.findViewById(R.id.iv_code);
        iv_code.setImageBitmap(codeBitmap);

        // The inflated view has no parent, so it has to be given a size here before getBitmap can
        // draw it.
        AppUtils.layoutView(shareView, ScreenUtils.getScreenWidth(context), DisplayUtil.dip2px(context, 90));
        return ScreenShotUtils.getBitmap(shareView);
    }

    /**
     * Same steps as getShareCodeBitmap, but with the view_activity_code layout.
     */
    public static Bitmap getActivityCodeBitmap(Context context, int lineColor, int textColor) {
        Bitmap codeBitmap = ZXingUtils.createQRImage(getShareUrl(),
                DisplayUtil.dip2px(context, 70), DisplayUtil.dip2px(context, 70));
        View shareView = LayoutInflater.from(context).inflate(R.layout.view_activity_code, null);
        LinearLayout ll_parent = shareView.findViewById(R.id.ll_parent);
        if (lineColor != -1) {
            ll_parent.setBackgroundColor(context.getResources().getColor(lineColor));
        }
        Log.e("TAG", "9999999999");
        TextView tv_title = shareView.findViewById(R.id.tv_title);
        TextView tv_subTitle = shareView.findViewById(R.id.tv_subTitle);
        TextView tv_desc = shareView.findViewById(R.id.tv_desc);
        if (textColor != -1) {
            tv_title.setTextColor(context.getResources().getColor(textColor));
            tv_subTitle.setTextColor(context.getResources().getColor(textColor));
            tv_desc.setTextColor(context.getResources().getColor(textColor));
        }

        ImageView iv_code = shareView.findViewById(R.id.iv_code);
        iv_code.setImageBitmap(codeBitmap);

        AppUtils.layoutView(shareView, ScreenUtils.getScreenWidth(context), DisplayUtil.dip2px(context, 90));
        return ScreenShotUtils.getBitmap(shareView);
    }


    /**
     * Uses the ImageView's current size, so it should run after layout; before that, width and
     * height are 0.
     */
    public static void setAppCodeBitmap(Context context, ImageView imageView) {
        Bitmap codeBitmap = ZXingUtils.createQRImage(getShareUrl(),
                imageView.getWidth(), imageView.getHeight());

        imageView.setImageBitmap(codeBitmap);
    }
      public static void setShareLoveLockQrCode(String loveLockId, ImageView imageView) {
        Bitmap codeBitmap = ZXingUtils.createQRImage( "LD://?type=3&id="+loveLockId,
                imageView.getWidth(), imageView.getHeight());

        imageView.setImageBitmap(codeBitmap);
    }

    //分享链接地址
    public static String getShareUrl() {
        ShareData shareData = ShareCache.getShareData();
        UserInfo userInfo = UserCache.getUser();

        // Example: user id 12, token "abc", invitee amount 5 and nickname "Ann" give
        // "...invite.html?parentId=12&codeToken=abc&cbitCount=5&name=Ann". Values are appended as
        // they are, with no URL encoding.
        StringBuffer url = new StringBuffer();
        url.append("https://h5.example/invite.html?")
                .append("parentId=" + userInfo.getId())
                .append("&codeToken=" + shareData.getQrCodeToken())
                .append("&cbitCount=" + shareData.getInviteeAmount())
                .append("&name=" + userInfo.getNickName());

        return url.toString();
    }
}
