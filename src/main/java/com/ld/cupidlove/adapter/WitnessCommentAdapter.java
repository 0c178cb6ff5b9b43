/*
 * Binds WitnessCommentEntity items to rows that show the commenter's name, avatar, comment text
 * and formatted creation time.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.WitnessCommentEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class WitnessCommentAdapter extends BaseQuickAdapter<WitnessCommentEntity, BaseViewHolder> {
    public WitnessCommentAdapter(int layoutResId, @Nullable List<WitnessCommentEntity> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, WitnessCommentEntity item) {
        // Long presses on data_layout go to the adapter's long-click listener, so the host can act
        // on the pressed comment.
        helper.addOnLongClickListener(R.id.data_layout);
        helper.setText(R.id.name, item.getNickName());
        helper.setText(R.id.content, item.getComment());
        ImageView imageview = helper.getView(R.id.avatar);
        // The avatar path is appended to a fixed image host with no empty check, so an empty path
        // still makes a request.
        GeekBitmap.display(mContext,imageview, "http://images.example/"+item.getAvatar());
        helper.setText(R.id.time, TimeUtil.getDateToString(item.getCreateTime()));


    }
}
