/*
 * Shows one exchange record per row: the amount gained with a plus sign, the stars spent with a
 * minus sign, and the creation time in the hour-minute format.
 */
package com.ld.cupidlove.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.ExchangeRecordEntity;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordEntity, BaseViewHolder> {

    public ExchangeRecordAdapter(@Nullable List<ExchangeRecordEntity> data) {
        super(R.layout.adapter_exchange_record_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeRecordEntity item) {
        // toPlainString keeps the BigDecimal out of exponent notation (1E+2 becomes "100") before
        // BigDecimalUtil.rvZeroAndDot and the sign prefix are applied.
        helper.setText(R.id.tv_drillNum, String.format("+%s", BigDecimalUtil.rvZeroAndDot(item.getAmount().toPlainString())));
        // Same formatting as the amount, but with a minus sign for stars spent.
        helper.setText(R.id.tv_starNum, String.format("-%s", BigDecimalUtil.rvZeroAndDot(item.getStarsAmount().toPlainString())));
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(item.getCreateTime(), TimeUtil.DEFAULT_HOUR_MINUTE_FORMAT));
    }
}
