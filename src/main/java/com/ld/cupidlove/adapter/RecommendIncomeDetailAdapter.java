/*
 * Binds wallet entries into income-detail rows: a remark, an amount and a creation time formatted
 * to the hour and minute.
 */
package com.ld.cupidlove.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.WalletListBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class RecommendIncomeDetailAdapter extends BaseQuickAdapter<WalletListBean, BaseViewHolder> {
    public RecommendIncomeDetailAdapter(@Nullable List<WalletListBean> data) {
        super(R.layout.adapter_recommend_income_detail_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WalletListBean item) {
        helper.setText(R.id.tv_incomeRemark, item.getIncomeRemark());
        // getAmount must be non-null. toPlainString avoids exponent notation (a BigDecimal of 1E+2
        // gives "100") before BigDecimalUtil.rvZeroAndDot formats the result.
        helper.setText(R.id.tv_starNum, BigDecimalUtil.rvZeroAndDot(item.getAmount().toPlainString()));
        // Formats createTime with TimeUtil's DEFAULT_HOUR_MINUTE_FORMAT pattern.
        helper.setText(R.id.tv_time,TimeUtil.getDateToString(item.getCreateTime(), TimeUtil.DEFAULT_HOUR_MINUTE_FORMAT));
    }
}
