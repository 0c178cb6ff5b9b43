/*
 * Binds CouponEntity items to withdrawal detail rows. The name, time and price are fixed texts the
 * same for every row, and only the item id changes the status label.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.CouponEntity;

import java.util.List;

public class WithDrawalActivity extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {
    public WithDrawalActivity(@Nullable List<CouponEntity> data) {
        super(R.layout.item_withdrawal_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponEntity item) {
        TextView tvName = helper.getView(R.id.item_name);
        TextView tvTime = helper.getView(R.id.item_time);
        TextView tvType = helper.getView(R.id.item_type);
        TextView tvPrice = helper.getView(R.id.item_price);
        tvName.setText("见证官收入");
        tvTime.setText("2020-09-28");
        tvPrice.setText("+0.42元");

        // Id "1" hides the status and every other id shows it again, so a recycled
        // hidden row is restored; unknown ids keep the previous text.
        tvType.setVisibility(View.VISIBLE);
        // getId() is dereferenced directly, so a null id throws here. Ids "2" and "3" show green
        // status texts, and "4" shows a red one, with colours read from app resources.
        if (item.getId().equals("1")) {
            tvType.setVisibility(View.GONE);
        }
        else if (item.getId().equals("2")) {
            tvType.setText("提现中");
            tvType.setTextColor(mContext.getResources().getColor(R.color.color_5aa800));
        } else if (item.getId().equals("3")) {
            tvType.setText("提现成功");
            tvType.setTextColor(mContext.getResources().getColor(R.color.color_5aa800));
        } else if (item.getId().equals("4")) {
            tvType.setText("提现失败");
            tvType.setTextColor(mContext.getResources().getColor(R.color.color_d0021b));
        }

    }
}
