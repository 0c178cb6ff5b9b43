/*
 * Shows each release record as its remark, its creation time as a date, and its amount with a plus
 * sign and the cbit unit.
 */
package com.ld.cupidlove.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.ReleaseLockedEntity;
import com.ld.cupidlove.utils.DateUtil;

import java.util.List;

/**
 * @describe 锁仓释放记录
 */
public class LockedReleaseAdapter extends BaseQuickAdapter<ReleaseLockedEntity, BaseViewHolder> {

    public LockedReleaseAdapter(int layoutResId, @Nullable List<ReleaseLockedEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReleaseLockedEntity item) {
        helper.setText(R.id.name, item.getRemark());
        // Appending "" turns the timestamp into the string that DateUtil.timeStamp2Date takes.
        helper.setText(R.id.time, DateUtil.timeStamp2Date(item.getCreateTime() + "", null));
        // stripTrailingZeros with toPlainString drops extra zeros and avoids exponent notation.
        // 12.500 shows as "+12.5cbit", and 100.00 shows as "+100cbit", not "1E+2".
        helper.setText(R.id.amount, "+" + item.getAmount().stripTrailingZeros().toPlainString() + "cbit");
    }
}
