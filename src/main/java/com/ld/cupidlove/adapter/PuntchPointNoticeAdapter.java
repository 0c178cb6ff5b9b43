/*
 * Renders dynamic entries as one-line styled notices for a vertically scrolling notice view and
 * opens the point's dynamics list when a notice is tapped. The parent adapter calls getView to
 * inflate an empty row and setItem to fill it. setItem picks a sentence layout from the entry's
 * playWay value and builds it as spans into a single TextView. Each span is created with a text, a
 * size and a color resource. The only state held is the Context, which supplies colors and starts
 * the target activity.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.dynamic.AllDynamicActivity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.views.VerticalScrollNoticeView;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.util.List;

/**
 * @describe 打卡地点
 */

public class PuntchPointNoticeAdapter extends BaseVerticalScrollAdapter<DynamicEntity> {

    /**
     * Supplies the color resources used for every span and the context passed to startActivity in
     * the click handler.
     */
    private Context mContext;

    public PuntchPointNoticeAdapter(List<DynamicEntity> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(VerticalScrollNoticeView parent) {
        // Passing null as the inflate root means the row's root layout_* attributes are not
        // applied here; placement is left to the notice view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_mark_num_info, null);

        return view;
    }

    @Override
    public void setItem(View view, DynamicEntity info) {
        // These two users feed only the LOVE and LOVE_WALL branch, which reads their nicknames
        // without a null check, so both must be present for those play ways.
        UserInfo receiveUserInfo = info.getReceiveUser();
        UserInfo sendUserInfo = info.getSendUser();
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        // playWay must be non-null, because a switch on a null String throws NullPointerException.
        // A value matching no case leaves the builder empty.
        String playWay = info.getPlayWay();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        switch (playWay) {
            case "LOVE_WALL":
            case "LOVE":
                // Appends spans in this order: eight spaces, the formatted time and four spaces at
                // size 10, then the bold sender nickname, the connector word, the bold receiver
                // nickname, and the remark wrapped in double quotes, all at size 14. For example,
                // a remark of hi ends the line as 告白了："hi".
                spannableStringBuilder = spannableStringBuilder.append(new SpanBuilder("        " + LoveUtil.getTimeFormat(info.getCreateTime()) + "    "
                        , 10, mContext.getResources().getColor(R.color.textcoloe9)))
                        .append(new SpanBuilder(sendUserInfo.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3))
                                .setTextStyle(TextStyle.BOLD))
                        .append(new SpanBuilder("对", 14,
                                mContext.getResources().getColor(R.color.textcoloe6)))
                        .append(new SpanBuilder(receiveUserInfo.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3))
                                .setTextStyle(TextStyle.BOLD))
                        .append(new SpanBuilder("告白了：" + "\"" + info.getRemark() + "\"", 14, mContext.getResources().getColor(R.color.textcoloe6)))
                ;
                break;
            case "LOVE_LOCK":
                UserInfo toUserInfo = info.getToUser();
                UserInfo fromUser = info.getFromUser();
                // If either user is missing, nothing is appended and the row shows empty text. A
                // null or empty from-user nickname becomes an empty span, but the to-user nickname
                // is used as it is.
                if (null != fromUser && null != toUserInfo) {
                    spannableStringBuilder = spannableStringBuilder.append(new SpanBuilder("        " + LoveUtil.getTimeFormat(info.getCreateTime()) + "    "
                            , 10, mContext.getResources().getColor(R.color.textcoloe9)))
                            .append(new SpanBuilder(TextUtils.isEmpty(fromUser.getNickName())?"":fromUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3))
                                    .setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("跟", 14,
                                    mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder(toUserInfo.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3))
                                    .setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder(info.getContent(), 14,
                                    mContext.getResources().getColor(R.color.textcoloe6)))
                    ;
                }

                break;
            // Uses the same sentence shape as LOVE_LOCK, but the users come from getMyUser and
            // getTaUser.
            case "LOVE_BOAT":
                UserInfo taUser = info.getTaUser();
                UserInfo myUser = info.getMyUser();
                if(null!=myUser && null!=taUser) {
                    spannableStringBuilder = spannableStringBuilder.append(new SpanBuilder("        " + LoveUtil.getTimeFormat(info.getCreateTime()) + "    "
                            , 10, mContext.getResources().getColor(R.color.textcoloe9)))
                            .append(new SpanBuilder(TextUtils.isEmpty(myUser.getNickName())?"":myUser.getNickName(), 14,mContext.getResources().getColor(R.color.textcoloe3))
                                    .setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("跟", 14,
                                    mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder(taUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3))
                                    .setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder(info.getContent(), 14,
                                    mContext.getResources().getColor(R.color.textcoloe6)))
                    ;
                }

                break;
            default:
                break;
        }

        // The text is set even when the builder is still empty, so an unmatched or incomplete
        // entry clears whatever text the view held before.
        tv_value.setText(spannableStringBuilder);

        ViewGroup rl_parent = (ViewGroup) view.findViewById(R.id.rl_parent);
        // A new listener is set on every setItem call and captures this entry, so a tap always
        // opens the dynamics for the point of the entry last bound to this view.
        rl_parent.setOnClickListener((v) -> {
            Intent intent =  new Intent(mContext, AllDynamicActivity.class);
            Bundle bundle =new Bundle();
            bundle.putString("pointId",info.getPointId());

            intent.putExtras(bundle);
            // No FLAG_ACTIVITY_NEW_TASK is added, so mContext has to be an Activity context for
            // this start to succeed.
            mContext.startActivity(intent);
        });
    }


}
