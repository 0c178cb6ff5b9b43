package com.ld.cupidlove.views.header;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.cache.RateCache;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.DisplayUtil;

/**
 * Header of the love-star exchange list: tells the rate at which ticked stars turn into drills.
 */
public class LoveStarExchangeHeadView extends LinearLayout {

    public LoveStarExchangeHeadView(Context mContext) {
        super(mContext);
        int padding = DisplayUtil.dip2px(mContext, 12);
        // The rate is read once, when the header is built. A later change shows only in a new
        // header.
        TextView tipTv = new TextView(mContext);
        tipTv.setPadding(padding, padding, padding, padding);
        tipTv.setTextColor(Color.parseColor("#666666"));
        tipTv.setTextSize(13);
        // The rate is cached by RateUtil from the system settings.
        tipTv.setText(String.format("勾选心钻记录即可兑换，兑换比例 1心钻 = %s金钻",
                BigDecimalUtil.rvZeroAndDot(RateCache.getHeartToDrillData())));
        addView(tipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
