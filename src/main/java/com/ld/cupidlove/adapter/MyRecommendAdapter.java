/*
 * Binds recommended-point entries to rows with the recommendation reason, the creation time at
 * hour-minute precision, a thumbnail cover image, the point name, the address and a review-status
 * badge. The district and address are joined with no separator between them.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.RecommendPointsEntity;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class MyRecommendAdapter extends BaseQuickAdapter<RecommendPointsEntity, BaseViewHolder> {
    public MyRecommendAdapter(@Nullable List<RecommendPointsEntity> data) {
        super(R.layout.adapter_my_recommend_points_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendPointsEntity recommendPointsEntity) {
        holder.setText(R.id.tv_tagline, recommendPointsEntity.getReason());
        holder.setText(R.id.tv_time, "推荐时间:" + TimeUtil.getDateToString(recommendPointsEntity.getCreateTime(), TimeUtil.DEFAULT_HOUR_MINUTE_FORMAT));
        GeekBitmap.display(mContext, (ImageView) holder.getView(R.id.iv_coverImage), StringUtils.getRealPicThumbUrl(recommendPointsEntity.getCoverImage()));
        holder.setText(R.id.tv_pointName, recommendPointsEntity.getPointName());
        // A district "A" and address "B" become "AB". Because String.format writes null as the
        // text "null", a missing part shows up that way.
        holder.setText(R.id.tv_address, String.format("%s%s", recommendPointsEntity.getDistrict(), recommendPointsEntity.getAddress()));
        ImageView statusImageView = holder.getView(R.id.iv_status);
        String status = recommendPointsEntity.getStatus();
        // A null or empty status hides the badge. Otherwise the badge is shown: codes "1", "2" and
        // "3" pick the pending, verified and failed icons, and any other code leaves the image
        // unchanged.
        if (TextUtils.isEmpty(status)) {
            statusImageView.setVisibility(View.GONE);
        } else {
            statusImageView.setVisibility(View.VISIBLE);
            switch (status) {
                case "1":
                    statusImageView.setImageResource(R.mipmap.icon_verify);
                    break;
                case "2":
                    statusImageView.setImageResource(R.mipmap.icon_has_verify);
                    break;
                case "3":
                    statusImageView.setImageResource(R.mipmap.icon_verify_fail);
                    break;
                default:
                    break;
            }
        }
    }
}
