/*
 * Shows the user's footprint points on an AMap map inside a fragment. onActivityCreated creates
 * the map once and sets up the my-location layer, which is backed by a one-shot location client.
 * It also starts a separate location lookup whose city and coordinates feed the footprint request,
 * and the returned points become a marker overlay whose markers open merchant or scenic details.
 * Three buttons recenter on the user, toggle full screen and ask to switch views; the last two go
 * through an OnFullScreenListener set by the host. Map lifecycle calls are forwarded to the
 * MapView.
 */
package com.ld.cupidlove.activity.love.foot;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.amap.ClusterItem;
import com.ld.cupidlove.amap.MarkerOverlay;
import com.ld.cupidlove.amap.RegionItem;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的足迹 地图样式
 */
public class MyFoot_MapStyleFrg extends BaseFragment {
    /**
     * Zoom used both for the first camera move and when recentering on the user.
     */
    private static final int zoomLevel = 17;
    private static boolean isFullScreen = false;

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_myLocation)
    ImageView ivMyLocation;
    @BindView(R.id.iv_fullScreen)
    ImageView ivFullScreen;

    private MarkerOverlay masMarkerOverlay;
    private AMap aMap = null;
    private AMapLocationClient mlocationClient;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Set by the my-location button and never cleared here, so after the first tap every
     * successful fix moves the camera.
     */
    private boolean isLocationCenter;
    /**
     * Points from the footprint request; each successful response appends to this list and nothing
     * here clears it.
     */
    private List<ClusterItem> clusterItemList = new ArrayList<>();
    /**
     * Set from the LocationUtils fix before the footprint request, and passed to MarkerOverlay as
     * its center.
     */
    private LatLng currentLat;
    private String cityName;
    private OnFullScreenListener fullScreenListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_my_foot_map_style;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initClickListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView must receive onCreate before getMap is used.
        mapView.onCreate(savedInstanceState);
        // The null check limits map setup and the location lookup to once per fragment instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            showCurrentLocation();
            // This lookup is separate from the map's location client; its city names the footprint
            // request, so the points load only after it reports a location.
            LocationUtils.getInstance().startLocation(mActivity, location -> {
                cityName = location.getCity();
                currentLat = new LatLng(location.getLatitude(), location.getLongitude());
                getMyFootMapList();
            });
        }
    }

    private void initClickListener() {
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.iv_switch:
                    if (fullScreenListener != null) {
                        fullScreenListener.onSwitch();
                    }
                    break;
                case R.id.iv_myLocation:
                    // The client exists only after the map has activated the location source; it
                    // is one-shot, so each tap requests a new fix.
                    if (mlocationClient != null) {
                        isLocationCenter = true;
                        mlocationClient.startLocation();
                    }
                    break;
                case R.id.iv_fullScreen:
                    // Entering full screen swaps the icon and reports GONE so the host can hide
                    // its panel, and leaving reports VISIBLE; the flag flips after the report.
                    if (!isFullScreen) {
                        ivFullScreen.setImageResource(R.mipmap.icon_cancel_full_screen);
                        if (fullScreenListener != null) {
                            fullScreenListener.onFullScreen(View.GONE);
                        }
                    } else {
                        ivFullScreen.setImageResource(R.mipmap.icon_full_screen);
                        if (fullScreenListener != null) {
                            fullScreenListener.onFullScreen(View.VISIBLE);
                        }
                    }
                    isFullScreen = !isFullScreen;
                    break;
            }
        };

        ivMyLocation.setOnClickListener(listener);
        ivFullScreen.setOnClickListener(listener);
        ivSwitch.setOnClickListener(listener);

    }

    /**
     * 展示定位功能
     */
    private void showCurrentLocation() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //显示当前位置
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_my_location, null)));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//显示我的位置

        // With a location source set, the map calls its activate once the my-location layer is
        // enabled, and that call creates the location client.
        aMap.setLocationSource(locationSource);
        aMap.setMyLocationEnabled(true);
        // Zooms to zoomLevel without changing the center; later fixes or the overlay's span move
        // it.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel);
        aMap.animateCamera(cameraUpdate);

    }

    //定位回调
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // Keeps the map's listener so that locationListener can pass fixes to the my-location
            // layer.
            mListener = onLocationChangedListener;
            // Builds the client only once; deactivate destroys it and clears the field, so a later
            // activate builds a new one.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(mActivity);
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(locationListener);
                //单次定位，高精度定位模式
                mLocationOption.setOnceLocation(true);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 在定位结束后，在合适的生命周期调用onDestroy()方法
                // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
                mlocationClient.startLocation();

            }
        }

        @Override
        public void deactivate() {
            // Clearing mListener makes locationListener ignore any fix that arrives afterwards.
            mListener = null;
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
        }
    };


    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes are dropped while the layer is inactive; a non-zero error code is only logged
            // with its code and message.
            if (null != mListener && aMapLocation != null) {
                if (aMapLocation != null
                        && aMapLocation.getErrorCode() == 0) {

                    if (isLocationCenter) {
                        double currentLatitude = aMapLocation.getLatitude();
                        double currentLongitude = aMapLocation.getLongitude();
                        LatLng latLng = new LatLng(currentLatitude, currentLongitude);
                        // Recenters at zoomLevel only after the my-location button has been used.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                    }
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                } else {
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    Log.e("AmapErr", errText);
                }
            }
        }
    };

    /**
     * 添加覆盖物
     */
    private void addMaskOverly() {
        // Builds the overlay in a task posted to handler instead of directly inside the network
        // callback.
        handler.post(() -> {
            // The overlay takes the collected points and the current position;
            // zoomToSpanWithCenter frames them before the markers are added.
            masMarkerOverlay = new MarkerOverlay(mActivity, aMap, clusterItemList, currentLat);
            masMarkerOverlay.zoomToSpanWithCenter();
            masMarkerOverlay.addToMap();

            /*
              景点详情
             */
            aMap.setOnMarkerClickListener(marker -> {
                // Each marker is read as carrying a RegionItem; pointType MERCHANT opens the
                // merchant screen and any other type opens the scenic screen, both given pointId.
                RegionItem regionItem = (RegionItem) marker.getObject();
                String pointType = regionItem.getPointType();
                String pointId = regionItem.getPointId();
                Bundle bundle = new Bundle();
                bundle.putString("pointId", pointId);
                if ("MERCHANT".equals(pointType)) {
                    startActivity(MerchantDetailActivity.class, bundle);
                } else {
                    startActivity(ScenicDetailActivity.class, bundle);
                }
                // Returning true consumes the click, so the map's default marker handling does not
                // run.
                return true;
            });
        });
    }



    /*
      获取地图点集合
     */
    private void getMyFootMapList() {
        // Requests the points for the city from the location lookup; on failure the map keeps no
        // markers.
        MapBo.getMyFootMapList(mActivity, cityName, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean result) {
                String dataString = result.getDataString();
                List<RegionItem> list = JSONUtil.getListObj(dataString, RegionItem.class);
                clusterItemList.addAll(list);
                addMaskOverly();
            }

            @Override
            public void onFail(int errCode, CurrentBean result) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is null-checked because the overlay exists only after points load and the
        // client only after activation.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }

        if (masMarkerOverlay != null) {
            masMarkerOverlay.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs resume, pause and saved-state calls forwarded from the fragment to
        // stay in step with its lifecycle.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Callbacks to the host: onFullScreen receives a View visibility constant, and onSwitch asks
     * for the list view.
     */
    public interface OnFullScreenListener {
        void onFullScreen(int status);

        void onSwitch();
    }

    public void setFullScreenListener(OnFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }
}
