/*
 * Shows one comment row: an avatar loaded through GeekBitmap from a fixed prefix plus the stored
 * path, the user name, the star rating, the formatted creation time and the text.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.CommentEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class MerchantCommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    public MerchantCommentAdapter(int layoutResId, List<CommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        ImageView avatar = (ImageView) helper.getView(R.id.avatar);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView content = (TextView) helper.getView(R.id.content);
        TextView time = (TextView) helper.getView(R.id.time);
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);

        // The stored avatar value is appended to the fixed prefix as it is, so it must be a
        // relative path; unlike MessageAdapter, an empty value is not checked here.
        GeekBitmap.display(mContext, avatar, "http://images.example/" + item.getUserAvatar());
        name.setText(item.getUserName());
        // The star value goes straight into the RatingBar, which takes a float.
        ratingBar.setRating(item.getStar());
        time.setText(TimeUtil.getDateToString(item.getCreateTime()));
        content.setText(item.getContent());
    }
}
