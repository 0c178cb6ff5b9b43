/*
 * Supplies dynamic-event entries to a vertical scrolling notice view. getView inflates an empty
 * row, and setItem fills its single TextView with one styled line: the formatted time, the two
 * users' nicknames joined by "和", then the content. When the entry carries a positive star amount,
 * that amount and an icon are appended to the content.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.VerticalScrollNoticeView;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>
 * 星愿星飞行通知适配器
 * </p>
 */
public class BoatNoticeAdapter extends BaseVerticalScrollAdapter<DynamicEntity> {
    /**
     * Used for color resources and for building the icon span.
     */
    private Context mContext;

    public BoatNoticeAdapter(List<DynamicEntity> dataList, Context context) {
        super(dataList);
        mContext = context;
    }

    @Override
    public View getView(VerticalScrollNoticeView parent) {
        // With a null root, the layout's own root layout parameters are not applied, and the
        // notice view decides how the row is placed.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bort_notice_item, null);
    }


    @Override
    public void setItem(View view, DynamicEntity item) {
        TextView tvValue = view.findViewById(R.id.tv_value);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            UserInfo myUserInfo = item.getMyUser();
            UserInfo taUserInfo = item.getTaUser();

            SpannableString lastspan;
            // Only a non-null amount greater than zero adds the "+amount" suffix and icon; null,
            // zero or negative amounts show the plain content. toPlainString keeps the number out
            // of exponent form before rvZeroAndDot trims it.
            if (item.getStarsAmount()!=null && item.getStarsAmount().compareTo(BigDecimal.ZERO)>0){
                String starAmount = BigDecimalUtil.rvZeroAndDot(item.getStarsAmount().toPlainString());
               lastspan = StringUtils.getDrawableSpannbleString(mContext,item.getContent()+"+"+starAmount,"",R.mipmap.icon_love_drill);

            }else{
                lastspan = new SpannableString(item.getContent());
            }
            // Every segment is size 12 and white. The leading spaces indent the line.
            stringBuilder.append(new SpanBuilder( "      "+LoveUtil.getTimeFormat(item.getCreateTime())+"  ", 12, mContext.getResources().getColor(R.color.white)));
            // The entry must carry both users, because both nicknames are read without a null
            // check. The other user is written first, then the current user.
            stringBuilder.append(new SpanBuilder( taUserInfo.getNickName(), 12, mContext.getResources().getColor(R.color.white))
                    .setTextStyle(TextStyle.BOLD));
            stringBuilder.append(new SpanBuilder( "和", 12, mContext.getResources().getColor(R.color.white)));
            stringBuilder.append(new SpanBuilder( myUserInfo.getNickName(), 12, mContext.getResources().getColor(R.color.white))
                    .setTextStyle(TextStyle.BOLD));
            stringBuilder.append(new SpanBuilder( lastspan, 12, mContext.getResources().getColor(R.color.white)));

            tvValue.setText(stringBuilder);

    }
}
