/*
 * Fills a love lock result layout with the sending and receiving users of a LoveLockEntity. Each
 * nickname is set as text, and each avatar is converted by StringUtils.getRealPicThumbUrl and
 * passed to GeekBitmap.display. Neither user is checked for null, so both must be present.
 */
package com.ld.cupidlove.databind.impl;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.databind.OnResultBindListener;
import com.ld.cupidlove.entity.LoveLockEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;

/**
 * 爱情锁结果：锁上爱情锁的两个人
 */
public class LoveLockResultBindDataImpl implements OnResultBindListener<LoveLockEntity> {
    @Override
    public void startBind(Context context, LoveLockEntity entity, BaseViewHolder helper) {
        UserInfo fromUser = entity.getFromUser();
        UserInfo toUser = entity.getToUser();
        // The from user fills the sender views and the to user fills the receiver views.
        helper.setText(R.id.tv_sendUserName, fromUser.getNickName());
        helper.setText(R.id.tv_recieverUserName, toUser.getNickName());
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_sendUserAvatar), StringUtils.getRealPicThumbUrl(fromUser.getAvatar()));
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_recieverUserAvatar), StringUtils.getRealPicThumbUrl(toUser.getAvatar()));
    }
}
