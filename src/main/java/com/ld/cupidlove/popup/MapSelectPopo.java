/*
 * Bottom sheet offering three map apps for one destination. The caller stores the target
 * coordinates, the address and the user's current location through setLocationInfo. Each row then
 * closes the sheet and hands those stored values to the matching MapUtils launcher, while cancel
 * only closes the sheet.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.MapUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class MapSelectPopo extends BottomPopupView {

    String address;
    double latitude;
    double longitude;
    AMapLocation myLocation;

    private Context mActivity;

    public MapSelectPopo(@NonNull Context mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    /**
     * Call this before any row is tapped. Otherwise the launchers receive 0.0 coordinates and a
     * null address and location.
     */
    public void setLocationInfo(double latitude, double longitude, String address, AMapLocation myLocation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.myLocation = myLocation;

    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RelativeLayout baidu = findViewById(R.id.rl_baidu);
        RelativeLayout gaode = findViewById(R.id.rl_gaode);
        RelativeLayout tencent = findViewById(R.id.rl_tencent); //腾讯
        TextView cancel = findViewById(R.id.cancel);

        // Each handler dismisses the sheet first and then opens the external map app. The Baidu
        // launcher is the only one not given myLocation.
        baidu.setOnClickListener(v -> {
            dismiss();
            MapUtils.openBaiduMap(mActivity, latitude, longitude, address);
        });
        gaode.setOnClickListener(v -> {
            dismiss();
            MapUtils.openGaodeMap(mActivity, latitude, longitude, address, myLocation);
        });
        tencent.setOnClickListener(v -> {
            dismiss();
            MapUtils.openTencentMap(mActivity, latitude, longitude, address, myLocation);
        });

        cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_map_select;
    }
}
