/*
 * Shows one withdrawal record: the time, the amount as "-<amount>cbit", the address, and a status
 * label coloured by audit state.
 */
package com.ld.cupidlove.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.TocashlistBean;
import com.ld.cupidlove.utils.DateUtil;

import java.util.List;

public class MoneyRecordAdapter extends BaseQuickAdapter<TocashlistBean, BaseViewHolder> {
    public MoneyRecordAdapter(int layoutResId, List<TocashlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TocashlistBean item) {
        String timeStr = DateUtil.timeStamp2Date(item.getCreateTime() + "", null);
        helper.setText(R.id.tv_time, timeStr);
        // toPlainString keeps the amount out of exponent notation, so an amount of 1E+2 shows as
        // "-100cbit".
        helper.setText(R.id.tv_money, "-" + item.getAmount().toPlainString() + "cbit");
        helper.setText(R.id.tv_address,item.getAddress());
        String auditstauts = item.getAuditStatus();
        // unaudit shows "审核中" in pink, finish shows "提取成功" in green and refuse shows "提取失败" in
        // pink. Any other state leaves tv_status as the layout or a recycled row left it.
        if ("unaudit".equals(auditstauts)) {
            helper.setText(R.id.tv_status, "审核中");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#F84C94"));
        } else if ("finish".equals(auditstauts)) {
            helper.setText(R.id.tv_status, "提取成功");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#53B63D"));
        } else if ("refuse".equals(auditstauts)) {
            helper.setText(R.id.tv_status, "提取失败");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#F84C94"));
        }
    }
}
