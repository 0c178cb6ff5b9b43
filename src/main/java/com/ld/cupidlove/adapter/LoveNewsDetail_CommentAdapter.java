/*
 * Binds a comment row from either of two entity shapes. When the comment carries a nested user, it
 * reads avatar, nickname, wish time and content from there. Otherwise it reads the flat avatar,
 * nickname, create time and comment fields.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.WitnessCommentEntity;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class LoveNewsDetail_CommentAdapter extends BaseQuickAdapter<WitnessCommentEntity, BaseViewHolder> {

    public LoveNewsDetail_CommentAdapter(@Nullable List<WitnessCommentEntity> data) {
        super(R.layout.adapter_love_news_detail_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WitnessCommentEntity item) {
        UserInfo user = item.getUser();
        ImageView imgAvater = helper.getView(R.id.iv_avatar);
        if (item.getUser() != null) {
            GeekBitmap.display(mContext, imgAvater, user.getAvatar());
            helper.setText(R.id.tv_nickName, user.getNickName());
            helper.setText(R.id.tv_time, LoveUtil.getTime(item.getWishTime()));
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            // The flat avatar goes through StringUtils.getRealPicThumbUrl before loading, while
            // the nested user's avatar in the branch above is passed unchanged.
            GeekBitmap.display(mContext, imgAvater, StringUtils.getRealPicThumbUrl(item.getAvatar()));
            helper.setText(R.id.tv_nickName, item.getNickName());
            helper.setText(R.id.tv_time, LoveUtil.getTime(item.getCreateTime()));
            helper.setText(R.id.tv_content, item.getComment());
        }
    }
}
