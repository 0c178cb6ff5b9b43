/*
 * Fills a love boat result layout from a BoatEntity. It sets the two users' names and thumbnails,
 * the point's name, the finish time as yyyy/MM/dd HH:mm, the content and the hash. None of these
 * values is checked for null, so the entity must carry both users and the point.
 */
package com.ld.cupidlove.databind.impl;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.databind.OnResultBindListener;
import com.ld.cupidlove.entity.BoatEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

/**
 * 同心船结果：同船的两个人、地点、完成时间、内容和上链哈希
 */
public class LoveBoatResultBindImpl implements OnResultBindListener<BoatEntity> {
    @Override
    public void startBind(Context context, BoatEntity entity, BaseViewHolder helper) {
        UserInfo myUser = entity.getMyUser();
        UserInfo taUser = entity.getTaUser();
        // My user fills the sender views and the other user fills the receiver views; the ids keep
        // their existing spelling.
        helper.setText(R.id.tv_sendUserName, myUser.getNickName());
        helper.setText(R.id.tv_recieverUserName, taUser.getNickName());
        // Each avatar passes through StringUtils.getRealPicThumbUrl before display, as in
        // LoveLockResultBindDataImpl.
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_sendUserAvatar), StringUtils.getRealPicThumbUrl(myUser.getAvatar()));
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_recieverUserAvatar), StringUtils.getRealPicThumbUrl(taUser.getAvatar()));
        helper.setText(R.id.tv_address, entity.getPoint().getPointName());
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(entity.getFinishedTime(), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.tv_content, entity.getContent());
        helper.setText(R.id.tv_hashNum, entity.getHash());
    }
}
