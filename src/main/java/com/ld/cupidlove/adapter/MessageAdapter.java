/*
 * Renders one friend message row: an avatar or a default image, the nickname, the message text
 * stripped of brackets and braces and wrapped as "<nickname>对我说“…”", the time, and read or unread
 * styling.
 */
package com.ld.cupidlove.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.FriendMessageEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageAdapter extends BaseQuickAdapter<FriendMessageEntity, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<FriendMessageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMessageEntity item) {
        ImageView avatar = (ImageView) helper.getView(R.id.avatar);
        // A null or empty avatar falls back to R.mipmap.girl. Setting it explicitly also replaces
        // the image a recycled row was showing.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            GeekBitmap.display(mContext, avatar, "http://images.example/" + item.getAvatar());
        } else {
            avatar.setImageResource(R.mipmap.girl);
        }
        helper.setText(R.id.name,item.getNickName());
        TextView content = (TextView) helper.getView(R.id.content);
        TextView time = (TextView) helper.getView(R.id.time);

        String msgContent = item.getContent();
        // The character class matches each of [ ] { }, and every match is removed before trimming.
        // For example, " [hi]{x} " becomes " hix " and then "hix". getContent must not be null, or
        // matcher throws NullPointerException.
        Pattern p = Pattern.compile("[\\[\\]{}]");
        Matcher m = p.matcher(msgContent);
        String content1 = m.replaceAll("");
        String newcontent = content1.trim();
        content.setText(item.getNickName() + "对我说" + "“" + newcontent + "”");
        time.setText(TimeUtil.getDateToString(item.getCreateTime()));
        // Unread rows show the dot and a darker grey text. Read rows hide the dot with INVISIBLE,
        // keeping its space, and use a lighter grey.
        if (!item.isAlreadyRead()) {
            helper.getView(R.id.unread).setVisibility(View.VISIBLE);
            content.setTextColor(Color.parseColor("#9a9a9a"));
            time.setTextColor(Color.parseColor("#9a9a9a"));
        } else {
            helper.getView(R.id.unread).setVisibility(View.INVISIBLE);
            content.setTextColor(Color.parseColor("#c1c1c1"));
            time.setTextColor(Color.parseColor("#c1c1c1"));
        }
    }
}
