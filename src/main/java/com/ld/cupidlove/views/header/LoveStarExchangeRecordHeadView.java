/*
 * Header that shows a single total: the constructor inflates the layout and keeps its TextView,
 * and setTotalDrillNum writes the formatted number into it.
 */
package com.ld.cupidlove.views.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.BigDecimalUtil;

import java.math.BigDecimal;

public class LoveStarExchangeRecordHeadView extends LinearLayout {
    private TextView tv_totalNum;

    public LoveStarExchangeRecordHeadView(Context mContext) {
        super(mContext);
        initView(mContext);
    }

    private void initView(Context mContext) {
        View headview = LayoutInflater.from(mContext).inflate(R.layout.headview_love_star_exchange_record, this);
        tv_totalNum = headview.findViewById(R.id.tv_totalNum);
    }

    /**
     * totalDrillNum must be non-null. toPlainString avoids exponent form, so 1E+3 becomes "1000"
     * before BigDecimalUtil.rvZeroAndDot formats it.
     */
    public void setTotalDrillNum(BigDecimal totalDrillNum) {
        tv_totalNum.setText(BigDecimalUtil.rvZeroAndDot(totalDrillNum.toPlainString()));
    }
}
