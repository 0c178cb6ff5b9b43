/*
 * Binds the home page's head menu grid: each cell shows a name, a drawable icon and an unread
 * badge. The badge's visibility, background and text depend on the unread count.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.HeadMenuEntity;

import java.util.List;

public class FirstPageHeadMenuAdapter extends BaseQuickAdapter<HeadMenuEntity, BaseViewHolder> {


    public FirstPageHeadMenuAdapter(@Nullable List<HeadMenuEntity> data) {
        super(R.layout.adapter_firstpage_head_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadMenuEntity item) {
        helper.setText(R.id.tv_menuName, item.getMenuName());
        ImageView imageView = helper.getView(R.id.iv_menuIcon);
        // getMenuIco must return a drawable resource id, because it goes straight to
        // setImageResource.
        imageView.setImageResource(item.getMenuIco());


        // Counts of 0 or less hide the badge. 1 to 9 use the round dot background and 10 or more
        // the rectangle. Above 99 the badge shows a string resource in place of the number, so 7
        // shows "7" on a dot, 42 shows "42" on a rectangle, and 150 shows the resource text on a
        // rectangle.
        int unReadCount = item.getUnReadCount();
        if (unReadCount > 0) {
            helper.setVisible(R.id.tv_unreadCount, true);
            helper.setText(R.id.tv_unreadCount, String.valueOf(unReadCount));

            TextView textView = helper.getView(R.id.tv_unreadCount);
            if (unReadCount < 10) {
                textView.setBackgroundResource(R.drawable.circle_dot_red_dp15);
            } else {
                textView.setBackgroundResource(R.drawable.bg_rect_red);
            }
            if (unReadCount > 99) {
                helper.setText(R.id.tv_unreadCount, mContext.getResources().getString(R.string.rc_message_unread_count));
            } else {
                helper.setText(R.id.tv_unreadCount, String.valueOf(unReadCount));
            }


        } else {
            // Hidden explicitly because recycled cells may still show a badge from an earlier
            // item.
            helper.setVisible(R.id.tv_unreadCount, false);
        }
    }
}
