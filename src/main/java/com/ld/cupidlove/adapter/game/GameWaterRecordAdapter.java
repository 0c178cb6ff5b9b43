/*
 * Binds watering records to rows, each showing the user's avatar and nickname, the amount in grams
 * and the time of day. A date label appears only on the first record of each calendar day. This is
 * decided by comparing the record's formatted day with that of the record just above it in the
 * adapter's data. For that to work, records of the same day must be next to each other in the
 * list.
 */
package com.ld.cupidlove.adapter.game;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.game.GameWaterRecordEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class GameWaterRecordAdapter extends BaseQuickAdapter<GameWaterRecordEntity, BaseViewHolder> {

    public GameWaterRecordAdapter(int layoutResId, List<GameWaterRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GameWaterRecordEntity gameWaterRecordEntity) {
        TextView date = baseViewHolder.getView(R.id.date);
        ImageView avatar = baseViewHolder.getView(R.id.avatar);
        TextView name = baseViewHolder.getView(R.id.name);
        TextView water_number = baseViewHolder.getView(R.id.water_number);
        TextView time = baseViewHolder.getView(R.id.time);

        // The formatted day string is kept so it can be compared with the previous record's day
        // below.
        String dateString = TimeUtil.getDateToString(gameWaterRecordEntity.getCreateTime(), TimeUtil.DEFAULT_DAY_FORMAT);
        date.setText(dateString);
        // With no avatar the image is cleared, so a recycled row does not keep the previous user's
        // picture.
        if (!TextUtils.isEmpty(gameWaterRecordEntity.getUserAvatar()))
            GeekBitmap.display(mContext, avatar, "http://img.example/" + gameWaterRecordEntity.getUserAvatar());
        else
            GeekBitmap.display(mContext, avatar, null);
        name.setText(gameWaterRecordEntity.getUserNickName());
        // An amount of 50 shows "浇水50g".
        water_number.setText("浇水" + gameWaterRecordEntity.getWaterNumber() + "g");
        time.setText(TimeUtil.getDateToString(gameWaterRecordEntity.getCreateTime(), TimeUtil.HOUR_MINUTE));

        //同一天只在第一条显示日期，其余隐藏
        int position = baseViewHolder.getAdapterPosition();
        // Position 0 always shows its date. Any other row formats the previous item's day the same
        // way and hides its own date when the two match. For two records on the same day, the date
        // therefore shows only above the first one.
        if (0 != position) {
            GameWaterRecordEntity praiseEntity1 = getData().get(position - 1);
            String date1 = TimeUtil.getDateToString(praiseEntity1.getCreateTime(), TimeUtil.DEFAULT_DAY_FORMAT);
            if (date1.equals(dateString)) {
                // GONE removes the label's space entirely, so same-day rows sit directly under one
                // another.
                date.setVisibility(View.GONE);
            } else {
                date.setVisibility(View.VISIBLE);
            }
        } else {
            date.setVisibility(View.VISIBLE);
        }
    }
}
