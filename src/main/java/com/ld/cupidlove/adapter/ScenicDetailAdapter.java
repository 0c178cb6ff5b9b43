/*
 * Lists the play ways offered at a scenic point. Each row shows a tagline, a name, a participant
 * count, an action button and, optionally, the latest dynamic. The playWayCode selects both the
 * row's texts and the activity the button opens. goIntent sends the shared merchantId as the point
 * or scene ID, so setMerchantId must be called before any button is tapped.
 */
package com.ld.cupidlove.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveMainActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockMainActivity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.PlayWaysInfo;
import com.ld.cupidlove.views.PointsDetailMessageItemView;

import java.util.List;

/**
 * @describe 景点详情
 */
public class ScenicDetailAdapter extends BaseQuickAdapter<PlayWaysInfo, BaseViewHolder> {

    /**
     * Passed as pointId to the lock and boat screens and as ID to the express screen. It stays
     * null until setMerchantId is called.
     */
    private String merchantId;


    public ScenicDetailAdapter(@Nullable List<PlayWaysInfo> data) {
        super(R.layout.adapter_scenic_detail_item, data);

    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayWaysInfo item) {

        LinearLayout ll_playWaysDynamic = helper.getView(R.id.ll_playWaysDynamic);
        // Rows are reused, so the old dynamic views are removed first; otherwise a rebound row
        // would pile up the views from earlier binds.
        ll_playWaysDynamic.removeAllViews();
        helper.setText(R.id.tv_tagline, item.getTagline());
        helper.setText(R.id.tv_palywayName, item.getPlayWayName());
        TextView tv_operate = helper.getView(R.id.tv_operate);
        String playWayCode = item.getPlayWayCode();
        // The lambda captures this row's code, so each button opens the screen for its own play
        // way.
        tv_operate.setOnClickListener((v) -> {
            goIntent(playWayCode);
        });

        // LOVE, LOVE_WALL and LOVE_LOCK are matched case-sensitively, while LOVE_BOAT ignores
        // case. A code matching none of them leaves tv_operate and tv_num unchanged.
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

        List<DynamicEntity> dynamics = item.getDynamics();
        // getDynamics must be non-null. Only the first entry is shown, even when the list holds
        // several.
        if (dynamics.size() > 0) {//有打卡信息
            DynamicEntity prEntity = dynamics.get(0);
            PointsDetailMessageItemView pointMessageView = new PointsDetailMessageItemView(mContext);
            pointMessageView.setDynamicInfo(prEntity);
            ll_playWaysDynamic.addView(pointMessageView);

            // setGone with true makes the divider visible, so the divider appears only when a
            // dynamic row is shown beneath it.
            helper.setGone(R.id.view_divider, true);
            ll_playWaysDynamic.setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.view_divider, false);
            ll_playWaysDynamic.setVisibility(View.GONE);
        }


    }

    /**
     * LOVE_LOCK and LOVE_BOAT open their own screens with pointId set to merchantId. Every other
     * code, including LOVE, LOVE_WALL and unknown values, falls to the express-love screen.
     */
    private void goIntent(String playWayCode) {
        if ("LOVE_LOCK".equals(playWayCode)) {//锁定我的爱情
            Intent intentTry = new Intent(mContext, LoveLockMainActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("pointId", merchantId);

            intentTry.putExtras(bundle);
            mContext.startActivity(intentTry);

        } else if ("LOVE_BOAT".equalsIgnoreCase(playWayCode)) {
            Intent intentTry = new Intent(mContext, BoatMainActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("pointId", merchantId);


            intentTry.putExtras(bundle);
            mContext.startActivity(intentTry);

        } else {//快点表达爱情
            Intent intent = new Intent(mContext, ExpressLoveMainActivity.class);
            Bundle bundle = new Bundle();
            // The express screen receives a fixed sceneType of "scenic", merchantId under the key
            // "ID", and isShowLocation set to true.
            bundle.putString("sceneType", "scenic");
            bundle.putString("ID", merchantId);


            bundle.putBoolean("isShowLocation", true);// 是否显示位置


            intent.putExtras(bundle);
            mContext.startActivity(intent);

        }
    }
}
