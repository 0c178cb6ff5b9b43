/*
 * Binds share records into rows showing the receiver's name, the date as yyyy/MM/dd, and the
 * amount prefixed with "+" next to a drill icon.
 */
package com.ld.cupidlove.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.ShareEntity;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareEntity, BaseViewHolder> {

    /**
     * The caller chooses the layout, which must contain views with the ids name, time and amount,
     * because convert looks up all three.
     */
    public ShareAdapter(int layoutResId, List<ShareEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, ShareEntity item) {
        helper.setText(R.id.name, item.getReceiveUserName());
        helper.setText(R.id.time, TimeUtil.getDateToString(item.getCreateTime(), "yyyy/MM/dd"));
        TextView textView = helper.getView(R.id.amount);
        // getAmount must be non-null. toPlainString keeps exponent notation out of the displayed
        // number, for example 1E+1 is shown as +10.
        StringUtils.setDrawbleText(mContext, textView, "+", item.getAmount().toPlainString(), R.mipmap.icon_drill);
    }
}
