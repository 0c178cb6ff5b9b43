/*
 * Binds SystemNoticeEntity items to rows that show a title, the content and a creation date.
 */
package com.ld.cupidlove.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.SystemNoticeEntity;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeEntity,BaseViewHolder> {
    public SystemNoticeAdapter(int layoutResId, @Nullable List<SystemNoticeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeEntity item) {
        TextView date = (TextView)helper.getView(R.id.date);
        // Only the date part of the creation time is shown, using the yyyy-MM-dd pattern.
        date.setText(TimeUtil.getDateToString(item.getCreateTime(),"yyyy-MM-dd"));
        TextView content = (TextView)helper.getView(R.id.content);
        content.setText(item.getContent());
        TextView look = (TextView)helper.getView(R.id.look);
        // Routes taps on the look view to the adapter's child-click listener, so the host screen
        // can react to the notice in that row.
        helper.addOnClickListener(R.id.look);

        helper.setText(R.id.title,item.getTitle());
    }
}
