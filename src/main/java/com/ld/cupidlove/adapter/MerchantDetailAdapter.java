/*
 * Lists the play modes offered at one merchant point through a multi-type adapter, where the item
 * type picks one of three registered layouts. Only type 2 rows are filled: tagline, play-way name,
 * a participant count and button text chosen by play-way code, and at most one dynamic preview.
 * The button calls goIntent, which passes merchantId to every target screen, so setMerchantId must
 * run before the user taps or the extras carry null.
 */
package com.ld.cupidlove.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveMainActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockMainActivity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.PlayWaysInfo;
import com.ld.cupidlove.views.PointsDetailMessageItemView;

import java.util.List;

public class MerchantDetailAdapter extends BaseMultiItemQuickAdapter<PlayWaysInfo, BaseViewHolder> {
    /**
     * Read when a button is tapped, not when the row is bound, so the value current at click time
     * is used.
     */
    private String merchantId;

    public MerchantDetailAdapter(@Nullable List<PlayWaysInfo> data) {
        super(data);
        // Type 1 and type -1 rows get their layouts but no data in convert.
        addItemType(1, R.layout.adapter_merchant_detail_item_style_one);
        addItemType(2, R.layout.adapter_merchant_detail_item_style_two);
        addItemType(-1, R.layout.adapter_no_type_item);
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final PlayWaysInfo item) {

        if (2 == item.getItemType()) {
            LinearLayout llMessage = helper.getView(R.id.ll_message);
            // Cleared first because a recycled row would otherwise keep adding preview views on
            // top of old ones.
            llMessage.removeAllViews();
            helper.setText(R.id.tv_tagline, item.getTagline());
            helper.setText(R.id.tv_palywayName, item.getPlayWayName());

            TextView tvOpearte = helper.getView(R.id.tv_operate);
            final String playWayCode = item.getPlayWayCode();
            // The code is captured per row, so each button routes by its own item.
            tvOpearte.setOnClickListener(view -> goIntent(playWayCode));

            // The first three codes are compared case-sensitively and LOVE_BOAT ignores case. An
            // unknown code leaves tv_num and tv_operate as the layout or a previous row left them.
            // For example, LOVE_LOCK with a count of 12 shows "12人已锁定爱情".
            if ("LOVE".equals(playWayCode)) {
                helper.setText(R.id.tv_operate, "我要表达");
                helper.setText(R.id.tv_num, item.getPointMarkUserNum() + "人已表达");
            } else if ("LOVE_WALL".equals(playWayCode)) {
                helper.setText(R.id.tv_num, item.getPointMarkUserNum() + "人已上墙");
                helper.setText(R.id.tv_operate, "我要上墙");
            } else if ("LOVE_LOCK".equals(playWayCode)) {
                helper.setText(R.id.tv_num, item.getPointMarkUserNum() + "人已锁定爱情");
                helper.setText(R.id.tv_operate, "我也要锁");
            } else if ("LOVE_BOAT".equalsIgnoreCase(playWayCode)) {
                helper.setText(R.id.tv_num, item.getPointMarkUserNum() + "人已永结同心");
                helper.setText(R.id.tv_operate, "我要坐船");
            }

            // getDynamics must not return null. Only the first entry is previewed, however many
            // the list holds.
            List<DynamicEntity> messageEntities = item.getDynamics();
            if (messageEntities.size() > 0) {
                DynamicEntity messageEntity = messageEntities.get(0);
                PointsDetailMessageItemView itemView = new PointsDetailMessageItemView(mContext);
                itemView.setDynamicInfo(messageEntity);
                llMessage.addView(itemView);

                // In BaseViewHolder, setGone(id, true) makes the view visible and false hides it
                // as GONE, so the divider follows the preview.
                helper.setGone(R.id.view_divider, true);
                llMessage.setVisibility(View.VISIBLE);
            } else {
                helper.setGone(R.id.view_divider, false);
                llMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * LOVE_LOCK opens LoveLockMainActivity and LOVE_BOAT in any case opens BoatMainActivity, each
     * with the merchant id under "pointId". Every other code, including LOVE and LOVE_WALL, opens
     * ExpressLoveMainActivity with sceneType "scenic", the id under "ID" and isShowLocation true.
     */
    private void goIntent(String playWayCode) {
        if ("LOVE_LOCK".equals(playWayCode)) {
            Intent intent = new Intent(mContext, LoveLockMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("pointId", merchantId);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if ("LOVE_BOAT".equalsIgnoreCase(playWayCode)) {
            Intent intent = new Intent(mContext, BoatMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("pointId", merchantId);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ExpressLoveMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sceneType", "scenic");
            bundle.putString("ID", merchantId);
            bundle.putBoolean("isShowLocation", true);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

    }
}
