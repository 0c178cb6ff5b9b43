/*
 * Shows one achievement tile: the name, an icon thumbnail whose URL is built by StringUtils, and a
 * shaking box animation. Tapping the tile opens a bubble popup anchored to it, and tapping the box
 * opens OpenAchievementBoxActivity.
 */
package com.ld.cupidlove.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.user.achievement.OpenAchievementBoxActivity;
import com.ld.cupidlove.entity.AchievementEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class MyAchievementAdapter extends BaseQuickAdapter<AchievementEntity, BaseViewHolder> {

    public MyAchievementAdapter(@Nullable List<AchievementEntity> data) {
        super(R.layout.adapter_my_achievement_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AchievementEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GeekBitmap.display(mContext, iv_icon, StringUtils.getRealPicThumbUrl(item.getIco()));
        LinearLayout ll_parent = helper.getView(R.id.ll_parent);

        // The position is read once at bind time and captured by the click lambda below.
        int adapterPosition = helper.getAdapterPosition();

        ImageView iv_box = helper.getView(R.id.iv_box);

        // A new shake animation starts on every bind, so each recycled view restarts it.
        iv_box.startAnimation(AnimUtils.shakeAnimation(5));

        ll_parent.setOnClickListener(v -> {
            BubbleStyle.ArrowPosPolicy arrowPosPolicy;
            // Positions 0, 3 and 6 put the arrow at the bubble's start, while positions 1, 2, 4
            // and 5 put it at the end.
            if(adapterPosition%3==0){
                arrowPosPolicy = BubbleStyle.ArrowPosPolicy.SelfBegin;
            }else{
                arrowPosPolicy = BubbleStyle.ArrowPosPolicy.SelfEnd;
            }
            // The popup text is the same fixed text for every achievement and does not come from
            // the item.
            DialogManager.getInstance().showAchievementPop(mContext, ll_parent,arrowPosPolicy, "走完“此生必达”爱情路线", "已获得30金钻,上链证书");
        });

        // The box click goes through ClickUtils.viewClick rather than a plain listener.
        ClickUtils.viewClick(iv_box,v->{
            Intent intent = new Intent(mContext, OpenAchievementBoxActivity.class);
            mContext.startActivity(intent);
        });

    }
}
