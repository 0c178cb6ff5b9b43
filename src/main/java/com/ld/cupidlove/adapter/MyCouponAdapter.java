/*
 * Binds each CouponEntity to a coupon list row, and BaseQuickAdapter calls convert once per row
 * with that row's entity. Each row shows the store name, an image whose path is resolved through
 * StringUtils.getRealUrl, a validity range written as two day-precision dates, and an expired
 * marker.
 */
package com.ld.cupidlove.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {
    public MyCouponAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.adapter_my_coupon_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponEntity couponEntity) {
        holder.setText(R.id.tv_title, couponEntity.getStoreName());
        GeekBitmap.display(mContext,(ImageView) holder.getView(R.id.iv_price), StringUtils.getRealUrl(couponEntity.getImage()));
        // Both timestamps use the same day format, so a coupon that starts and ends on the same
        // calendar day shows the same date on both sides of the range.
        holder.setText(R.id.tv_time,String.format("有效期：%s至%s", TimeUtil.getDateToString(couponEntity.getStartTime(),TimeUtil.DEFAULT_DAY_FORMAT),TimeUtil.getDateToString(couponEntity.getEndTime(),TimeUtil.DEFAULT_DAY_FORMAT)));
        // The end time is compared with the device clock in milliseconds, so getEndTime must also
        // be in milliseconds. The marker appears only after the end instant has passed, and both
        // branches set its visibility so a recycled row never keeps a stale marker.
        if (System.currentTimeMillis() > couponEntity.getEndTime()) {
            holder.setVisible(R.id.iv_outTime,true);
        }else {
            holder.setVisible(R.id.iv_outTime,false);
        }
    }
}
