/*
 * Binds express-love posts into banner rows showing the sender's and receiver's names and avatars
 * and the post's creation time. Each side is filled or cleared on its own, so a post with only one
 * known party still shows cleanly. setCenterePosition stores a position and rebinds every row.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class ExpressLoveDynmicInfoAdapter extends BaseQuickAdapter<DynamicEntity, BaseViewHolder> {
    /**
     * Starts at 1 until setCenterePosition is called.
     */
    private int centerPosition = 1;

    public ExpressLoveDynmicInfoAdapter(@Nullable List<DynamicEntity> data) {
        super(R.layout.banner_express_love_dynimic_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicEntity item) {

        LinearLayout viewParent = helper.getView(R.id.ll_parent);


        UserInfo sendUser = item.getSendUser();
        UserInfo receiveUser = item.getReceiveUser();

        // A missing sender or receiver clears that half of the recycled row.
        if (sendUser != null) {
            // Name and avatar come from the same user object, so both halves of a side always
            // match.
            helper.setText(R.id.tv_sendUserName, sendUser.getNickName());
            GeekBitmap.display(mContext, (ImageView) helper.getView(R.id.iv_sendUserAvatar), sendUser.getAvatar());
        } else {
            helper.setText(R.id.tv_sendUserName, "");
            GeekBitmap.display(mContext, (ImageView) helper.getView(R.id.iv_sendUserAvatar), null);
        }

        if (receiveUser != null) {
            helper.setText(R.id.tv_recieverUserName, receiveUser.getNickName());
            GeekBitmap.display(mContext, (ImageView) helper.getView(R.id.iv_recieverUserAvatar), receiveUser.getAvatar());
        } else {
            helper.setText(R.id.tv_recieverUserName, "");
            GeekBitmap.display(mContext, (ImageView) helper.getView(R.id.iv_recieverUserAvatar), null);
        }

        // The pattern prints year, month and day with Chinese unit characters, followed by 24-hour
        // hours and minutes.
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(item.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
    }

    /**
     * Stores the value and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setCenterePosition(int centerPosition) {
        this.centerPosition = centerPosition;
        notifyDataSetChanged();
    }
}
