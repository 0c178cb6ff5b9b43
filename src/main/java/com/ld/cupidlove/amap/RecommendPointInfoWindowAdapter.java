/*
 * Builds a marker's info window from the RegionItem attached to that marker. Recommended points
 * get a card with name, reason, cover image and certification state, and other points get only a
 * title line. Clicking the card of a point whose status is "0" opens
 * CommitMerchantsCertificationActivity with the point id in the extras.
 */
package com.ld.cupidlove.amap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.recommendofficer.CommitMerchantsCertificationActivity;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.SelectorView;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 自定义InfoWindow
 */
public class RecommendPointInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Supplies the layout inflater and the context used to load images and start activities.
     */
    private Activity activity;

    public RecommendPointInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No contents view is built here; the whole window comes from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return setData(marker);
    }

    /**
     * 设置界面数据
     */
    @NotNull
    public View setData(Marker marker) {
        RecommendPointInfoWindowAdapter self = this;
        // The marker's object must be a RegionItem, which MarkerOverlay attaches.
        RegionItem regionItem = (RegionItem) marker.getObject();
        View view = activity.getLayoutInflater().inflate(R.layout.map_recomment_point_infowindow, null);
        BubbleLinearLayout llPoint = view.findViewById(R.id.ll_point);
        TextView tvPointName = view.findViewById(R.id.tv_pointName);
        ImageView ivCoverImage = view.findViewById(R.id.iv_coverImage);
        TextView tvReason = view.findViewById(R.id.tv_reason);
        SelectorView svState = view.findViewById(R.id.sv_state);
        SelectorView svCommit = view.findViewById(R.id.sv_commit);
        TextView tvPuntch = view.findViewById(R.id.tv_puntch);
        // The type check ignores case, matching MarkerOverlay's icon choice; points that are not
        // recommended hide the card and show their title text instead.
        if (!"TYPE_RECOMMEND".equalsIgnoreCase(regionItem.getType())) {
            llPoint.setVisibility(View.GONE);
            tvPuntch.setVisibility(View.VISIBLE);
            tvPuntch.setText(regionItem.getmTitle());
        } else {
            llPoint.setVisibility(View.VISIBLE);
            tvPuntch.setVisibility(View.GONE);
        }
        tvPointName.setText(regionItem.getPointName());
        tvReason.setText(regionItem.getRecommendReason());
        // Status "0" shows the uncertified label and enables the commit selector; any other
        // status, null included, shows the in-progress label and disables it.
        if ("0".equalsIgnoreCase(regionItem.getStatus())) {
            svState.setText("未认证");
            svCommit.setEnabled(true);
        } else {
            svState.setText("认证中");
            svCommit.setEnabled(false);
        }
        // The cover goes through StringUtils for its thumbnail URL and is then loaded into the
        // image view by GlideUtil.
        GlideUtil.showRoundImg(activity, StringUtils.getRealPicThumbUrl(regionItem.getCoverImage()), ivCoverImage, 4);
        // The listener keeps the regionItem read above, so it acts on the item attached when the
        // window was built. Status is checked again on click, so points whose status is not "0" do
        // nothing.
        view.findViewById(R.id.ll_point).setOnClickListener(v -> {
            /*认证商家*/
            if ("0".equalsIgnoreCase(regionItem.getStatus())) {
                String pointId = regionItem.getPointId();
                Bundle bundle = new Bundle();
                bundle.putString("pointId", pointId);
                Intent intent = new Intent(self.activity, CommitMerchantsCertificationActivity.class);
                intent.putExtras(bundle);
                self.activity.startActivity(intent);
            }

        });
        return view;
    }
}
