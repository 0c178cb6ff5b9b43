/*
 * Binds MessageListBean items to rows that show the message content and a formatted creation time.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.MessageListBean;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageListBean,BaseViewHolder> {
    public SystemMessageAdapter(int layoutResId, @Nullable List<MessageListBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        TextView time = (TextView)helper.getView(R.id.time);
        // A creation time of 0 means there is no time, so the time view is hidden. Any other value
        // is formatted by TimeUtil and shown, and the view is made visible again because a
        // recycled row may have hidden it.
        if(0 != item.getCreateTime()){
            time.setText(TimeUtil.getDateToString(item.getCreateTime()));
            time.setVisibility(View.VISIBLE);
        }else{
            time.setVisibility(View.GONE);
        }

        TextView content = (TextView)helper.getView(R.id.content);
        content.setText(item.getContent());

    }

}
