/*
 * Binds newsletter entries to rows with a title, the content and an optional creation time.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.NewsletterEntity;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class NewsletterAdapter extends BaseQuickAdapter<NewsletterEntity, BaseViewHolder> {
    public NewsletterAdapter(int layoutResId, @Nullable List<NewsletterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsletterEntity item) {
        TextView time = helper.getView(R.id.time);

        // A creation time of exactly zero means no time. In that case the view is made INVISIBLE,
        // keeping its space, rather than showing the epoch date. Both branches set visibility so a
        // recycled row is always correct.
        if (0L != item.getCreateTime()) {
            time.setText(TimeUtil.getDateToString(item.getCreateTime()));
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.INVISIBLE);
        }

        TextView title = helper.getView(R.id.title);

        TextView content = helper.getView(R.id.content);

        title.setText(item.getTitle());

        content.setText(item.getContent());
    }
}
