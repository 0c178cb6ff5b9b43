/*
 * Shows a city map of points for one scene, covers it with a marker overlay and keeps popping a
 * tip bubble with recent activity at one point. newsInstance stores the scene and the page
 * position. Position 0 locates the user as soon as data is set up; any other position waits for a
 * lazy load or a reload. Every point fetch goes from getMapPointsList to showMapPoints, which
 * merges the unauthorized points into the shared maskItemList, tags them TYPE_RECOMMEND and
 * rebuilds the overlay through addMaskOverly. After a rebuild, sendUpdateMapTipsMsg runs
 * getRandomDynamic every five seconds on the handler. An open authorization bubble or a hidden
 * page pauses that loop through isSend, and becoming visible again resumes it.
 */
package com.ld.cupidlove.activity.love.map;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.amap.ClusterItem;
import com.ld.cupidlove.amap.MarkerOverlay;
import com.ld.cupidlove.amap.RecommendPointInfoWindowAdapter;
import com.ld.cupidlove.amap.RegionItem;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.response.MapPointResponse;
import com.ld.cupidlove.entity.response.RandomDynamicResponse;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.LoveUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PermissionUtils;
import com.zrq.spanbuilder.SpanBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunchMapFragment extends BaseFragment {

    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.iv_fullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_myLocation)
    ImageView ivMyLocation;
    @BindView(R.id.ll_unOpenMap)
    LinearLayout ll_unOpenMap;
    private AMap aMap = null;
    private String scene; //模式
    private String cityName; //城市名称
    /**
     * Starts at 13 and is overwritten with the camera zoom whenever a camera move finishes, so
     * later recentering keeps the zoom the user last chose.
     */
    private float zoomLevel = 13f;//地图比例尺
    /**
     * Zero makes initData locate at once; any other value leaves locating to onLazyLoad.
     */
    private int position; //首页 Fragment位置
    private AMapLocation aMapLocation;
    private LatLng currentLat;
    /**
     * Set by refreshMap before a refetch. Once true, addMaskOverly no longer zooms to fit the
     * points, so refreshes keep the current view. Nothing here sets it back to false.
     */
    private boolean isRefreshAuthPoint;

    /**
     * True while a recommend-point bubble is open; getRandomDynamic then sends no request and sets
     * isSend instead.
     */
    private boolean isShowAuthWindow; //地图窗口是否显示
    private MarkerOverlay masMarkerOverlay;
    /**
     * Normal points followed by recommend points, in the order showMapPoints merged them;
     * updateRandomDynamicInfo casts each entry to RegionItem.
     */
    private List<ClusterItem> maskItemList; //地图蒙版

    /**
     * Static, so every instance of this fragment shares one full-screen state.
     */
    private static boolean isFullScreen; //地图是否全屏
    /**
     * Set when a tip request was skipped; setUserVisibleHint clears it and restarts the loop once
     * the page is visible and points exist.
     */
    private boolean isSend; //是否有待发送的气泡请求
    /**
     * Marker whose bubble was last opened; the merchant-auth success event marks its item and
     * closes its bubble.
     */
    private Marker showWindowMarke; //显示的授权气泡
    /**
     * Set by the city-select event and cleared by the first onLazyLoad or onReload that acts on
     * it, so one city change triggers one refetch.
     */
    public boolean isChangeCity; //是否切换城市

    /**
     * Puts scene and position in the arguments bundle, where initView reads them back, also after
     * the fragment is recreated.
     */
    public static PunchMapFragment newsInstance(String scene, int position) {
        PunchMapFragment punchMapFragment = new PunchMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scene", scene);
        bundle.putInt("position", position);
        punchMapFragment.setArguments(bundle);
        return punchMapFragment;
    }

    @Override
    protected void initView() {
        // Created before anything else so later fetch and visibility callbacks always find a list.
        // Without a bundle, scene stays null and position stays 0.
        maskItemList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            scene = bundle.getString("scene");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initData() {
        initClickListener();
        if (position == 0) {
            startLocation();
        }
    }

    private void startLocation() {
        // On a fix, stores the location and its city, then fetches with isReload false, so an
        // empty result leaves the camera alone. onFail calls startLocation again, so it keeps
        // trying until a fix arrives.
        LocationUtils.getInstance().startLocation(mActivity, new OnLocationInfoListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                PunchMapFragment.this.aMapLocation = aMapLocation;
                cityName = aMapLocation.getCity();
                getMapPointsList(false);
            }

            @Override
            public void onFail() {
                startLocation();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Position 0 already located in initData, so only the other pages do work here.
        if (position != 0) {
            if (isChangeCity) {
                //   切换城市
                isChangeCity = false;
                getMapPointsList(true);
            } else {
                //  定位回到当前位置
                LocationUtils.getInstance().startLocation(mActivity, aMapLocation -> {
                    this.aMapLocation = aMapLocation;
                    cityName = aMapLocation.getCity();
                    // Stored and used with the current zoomLevel, so the camera returns to the
                    // user at the zoom last seen.
                    currentLat = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLat, zoomLevel));
                    //  获取地图上需要蒙的点位
                    getMapPointsList(false);
                });
            }
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // The flag is set only by the city-select event, so a reload without a city change does
        // nothing here.
        if (isChangeCity) {
            isChangeCity = false;
            //  切换城市需要重新获取地蒙
            maskItemList.clear();
            if (masMarkerOverlay != null) {
                masMarkerOverlay.removeFromMap();
            }
            if (LocationUtils.isOpenGps(mActivity)) {
                LocationUtils.getInstance().startLocation(mActivity, aMapLocation -> {
                    this.aMapLocation = aMapLocation;
                    // If the fix lies in the chosen city, the camera moves to the user and the
                    // fetch keeps the camera. Otherwise the fetch takes the reload path. Example:
                    // the fix says one city, the user picked another, so getMapPointsList(true)
                    // runs, and if that city has no points the camera is geocoded to it.
                    if (aMapLocation != null && aMapLocation.getCity().equals(cityName)) {
                        LatLng latLng = new LatLng(this.aMapLocation.getLatitude(), this.aMapLocation.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                        getMapPointsList(false);
                    } else {
                        getMapPointsList(true);
                    }
                });
            } else {
                // GPS is off, so there is no fix to compare; the reload path lets an empty result
                // still center on the chosen city.
                getMapPointsList(true);
            }
        }
    }

    /**
     * 获取地图上的需要的点位
     */
    private void getMapPointsList(boolean isReload) {
        // Fetches for the current cityName and scene, passing isReload through unchanged. A
        // failure only shows the server message and leaves the map as it was.
        MapBo.getMapModePointsList(cityName, scene, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                showMapPoints(bean, isReload);
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                showtoast(bean.getErrorMsg());
            }
        });
    }


    /**
     * 显示地图蒙版
     */
    private void showMapPoints(CurrentBean bean, boolean isReload) {
        // The whole response is skipped while the bound banner view is null, so no map work runs
        // without the layout.
        if (ll_unOpenMap != null) {
            MapPointResponse mapPointResponse = JSONUtil.getObj(bean.getDataString(), MapPointResponse.class);
            List<RegionItem> points = mapPointResponse.getPoints();
            List<RegionItem> authRegionList = mapPointResponse.getUnauthorizedPoints();
            // The listener receives the parsed response before any map change, whether the point
            // lists are empty or not.
            if (getMapPointsListener != null) {
                getMapPointsListener.onPointsInfo(mapPointResponse);
            }
            int point = mapPointResponse.getCityPointNum();
            // A positive city point count hides the not-opened banner; zero or less shows it.
            if (point > 0) {
                ll_unOpenMap.setVisibility(View.GONE);
            } else {
                ll_unOpenMap.setVisibility(View.VISIBLE);
            }
            //  地图上可以添加蒙版的点位
            if (points.size() > 0 || authRegionList.size() > 0) {
                //  将上次地图防御释放
                if (masMarkerOverlay != null) {
                    // The old overlay is released before the new one is built, so two overlays
                    // never stack.
                    masMarkerOverlay.onDestroy();
                }
                //  地图上可以进行授权的点位
                for (int i = 0; i < authRegionList.size(); i++) {
                    RegionItem regionItem = authRegionList.get(i);
                    // The tag makes a click on this marker toggle its bubble instead of opening a
                    // detail page. Items are appended to the points list itself, so normal points
                    // come first.
                    regionItem.setType("TYPE_RECOMMEND");
                    points.add(regionItem);
                }

                //  将地图上蒙版及打卡点位置显示
                maskItemList.clear();
                maskItemList.addAll(points);
                //  添加地图蒙版
                addMaskOverly();
            } else {
                //   清空授权点位
                maskItemList.clear();
                //  没有返回授权点位定位到当前城市
                if (isReload) {
                    // Only the reload path recenters, by geocoding the city name, when no points
                    // came back.
                    getLatLng(cityName);
                }
            }
        }
    }

    /**
     * 通过坐标将地图定位到某点
     */
    private void moveLocationToCenter(double latitude, double longitude) {
        // Jumps without animation, at the current zoomLevel.
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    /**
     * Optional; showMapPoints skips the call when it is null.
     */
    private OnGetMapPointsListener getMapPointsListener;

    public void setGetMapPointsListener(OnGetMapPointsListener getMapPointsListener) {
        this.getMapPointsListener = getMapPointsListener;
    }

    public interface OnGetMapPointsListener {
        void onPointsInfo(MapPointResponse mapPointResponse);
    }


    private void initClickListener() {
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.iv_myLocation:
                    //  回到当前位置
                    if (mlocationClient != null) {
                        // Restarts the single-shot client, but only if the location source has
                        // already built it. The fix then reaches the blue dot through
                        // locationListener. The permission check runs in either case.
                        mlocationClient.startLocation();
                    }
                    checkLocPermission();
                    Log.e("回到定位的位置", "回到定位的位置------------" + mlocationClient);
                    break;
                case R.id.iv_fullScreen:
                    // The icon shows the action of the next tap: entering full screen shows the
                    // cancel icon, leaving it shows the full-screen icon.
                    if (!isFullScreen) {
                        ivFullScreen.setImageResource(R.mipmap.icon_cancel_full_screen);
                    } else {
                        ivFullScreen.setImageResource(R.mipmap.icon_full_screen);
                    }
                    isFullScreen = !isFullScreen;
                    // Posted after the flip, so the message carries the new state: "1" for full
                    // screen and "0" otherwise.
                    sentMapScreenChangeMsg();
                    break;
            }
        };

        ivMyLocation.setOnClickListener(listener);
        ivFullScreen.setOnClickListener(listener);
    }

    /**
     * 全屏切换通知
     */
    private void sentMapScreenChangeMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("isFullScreen", isFullScreen ? "1" : "0");
        EventMsgManger.getInstance().postMsg(null, EventMsgManger.IS_MAP_SCREEN, map);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view must get the saved state before getMap is used. The aMap null check limits
        // map setup to the first view created for this instance.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            showCurrentLocation();
        }
    }


    /**
     * Set by activate and cleared by deactivate; locationListener forwards fixes only while it is
     * set.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Built lazily in activate and destroyed in deactivate or onDestroy; the button handler uses
     * it only when it is not null.
     */
    private AMapLocationClient mlocationClient;

    /**
     * 显示当前位置
     */
    private void showCurrentLocation() {
        // The built-in zoom buttons are hidden; zooming is left to gestures and the code.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);//设置倾斜不可用
        aMap.getUiSettings().setRotateGesturesEnabled(false);//设置旋转不可用

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位蓝点的展示模式
        myLocationStyle.myLocationType(4);
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(5000);
        //设置小蓝点的图标
        Bitmap blackBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_my_location, null);
        BitmapDescriptor blackBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(blackBitmap);
        myLocationStyle.myLocationIcon(blackBitmapDescriptor);
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置 true 表示启动显示定位位置，false 表示隐藏定位位置，并不是关闭定位功能
        aMap.setMyLocationEnabled(true);
        // 设置定位监听
        aMap.setLocationSource(locationSource);
        aMap.setMyLocationEnabled(true);

        //  设置地址图比例尺放大
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel);
        // Only the zoom changes here; the center comes from later location fixes or from the
        // overlay.
        aMap.animateCamera(cameraUpdate);

        aMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Keeps zoomLevel in step with gestures, so moveLocationToCenter, onLazyLoad and
                // onReload reuse the user's zoom.
                zoomLevel = cameraPosition.zoom;
            }
        });
    }

    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            mListener = onLocationChangedListener;
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(mActivity);
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(locationListener);
                //设置为单次定位
                mLocationOption.setOnceLocation(true);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            }
        }

        @Override
        public void deactivate() {
            // Stops and destroys the client and nulls it, so a later activate builds a new one.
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
            if (mListener != null && aMapLocation != null) {
                // An error code of 0 means the fix succeeded and goes to the blue dot; any other
                // code is only logged and the dot does not move.
                if (aMapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(aMapLocation);
                } else {
                    Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Building is skipped when the list is empty. Otherwise it runs as a handler post. The overlay
     * is centered on the last location fix; without one it uses the first item, a normal point if
     * any came back.
     */
    private void addMaskOverly() {
        if (maskItemList.size() > 0) {
            handler.post(() -> {
                LatLng latLng;
                if (aMapLocation != null) {
                    latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {
                    ClusterItem item = maskItemList.get(0);
                    latLng = item.getPosition();
                }
                // The overlay holds maskItemList itself, so later title changes in the items reach
                // the markers it shows.
                masMarkerOverlay = new MarkerOverlay(mActivity, aMap, maskItemList, latLng);
                //添加到地图
                masMarkerOverlay.addToMap();
                if (!isRefreshAuthPoint) {
                    //缩放至合适大小
                    masMarkerOverlay.zoomToSpanWithCenter();
                }
                //  开启查询
                sendUpdateMapTipsMsg();
                //  地图点击事件
                aMap.setOnMarkerClickListener(marker -> {
                    // Every marker here carries a RegionItem. Normal points open a detail page
                    // with their pointId: MERCHANT opens the merchant page and any other pointType
                    // opens the scenic page.
                    RegionItem region = (RegionItem) marker.getObject();
                    if (!"TYPE_RECOMMEND".equalsIgnoreCase(region.getType())) {
                        String pointType = region.getPointType();
                        String pointId = region.getPointId();
                        Bundle bundle = new Bundle();
                        bundle.putString("pointId", pointId);
                        if ("MERCHANT".equals(pointType)) {
                            //  商户详情
                            startActivity(MerchantDetailActivity.class, bundle);
                        } else {
                            //  景区详情
                            startActivity(ScenicDetailActivity.class, bundle);
                        }
                    } else {
                        // A recommend marker toggles its bubble. Opening it records the marker and
                        // cancels every pending handler task, so no tip replaces this bubble until
                        // it closes.
                        if (marker.isInfoWindowShown()) {
                            hindeAuthWindow(marker);
                        } else {
                            //授权马上打卡
                            showWindowMarke = marker;
                            isShowAuthWindow = true;
                            handler.removeCallbacksAndMessages(null);
                            marker.showInfoWindow();
                        }
                    }
                    // Returning true consumes the click, so the map's default marker handling does
                    // not also run.
                    return true;
                });

                // Set again on every rebuild; it supplies the view for the recommend-point
                // bubbles.
                aMap.setInfoWindowAdapter(new RecommendPointInfoWindowAdapter(mActivity));
            });
        }
    }


    /**
     * 地图俩天数据
     */
    private void getRandomDynamic() {
        // A request goes out only when no bubble is open, the page is visible and points exist.
        // Success parses the dynamic, updates one marker and schedules the next round. Failure
        // shows a toast and schedules nothing, so the loop stops there. Any skipped round sets
        // isSend, so the loop can resume later.
        if (!isShowAuthWindow && getUserVisibleHint() && maskItemList.size() > 0) {
            LoveBo.getRandomDynamic(cityName, new NetResultCallBack() {
                @Override
                public void onSuccess(int code, CurrentBean bean) {
                    RandomDynamicResponse randomDynamicResponse = JSONUtil.getObj(bean.getDataString(), RandomDynamicResponse.class);
                    updateRandomDynamicInfo(randomDynamicResponse);
                    //  发送下一次请求
                    sendUpdateMapTipsMsg();
                }

                @Override
                public void onFail(int code, CurrentBean bean) {
                    showtoast(bean.getErrorMsg());
                }
            });
        } else {
            // 有弹框显示，暂定发送请求
            isSend = true;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, its points are refreshed if an overlay already
        // exists.
        if (isVisibleToUser) {
            //  刷新地图授权点位
            refreshMap();
        }
        // Resumes a loop that was paused while the page was hidden or a bubble was open, provided
        // points are present.
        if (isVisibleToUser && isSend && maskItemList.size() > 0) {
            isSend = false;
            sendUpdateMapTipsMsg();
        }

    }

    /**
     * 从新更新 地图上动态的信息
     */
    private void updateRandomDynamicInfo(RandomDynamicResponse randomDynamicResponse) {
        // Finds the first item whose pointId matches, builds its tip title from the dynamic's
        // playWay, shows its bubble and stops. When no item matches, nothing changes.
        DynamicEntity dynamicEntity = randomDynamicResponse.getDynamic();
        for (int i = 0; i < maskItemList.size(); i++) {
            RegionItem regionItem = (RegionItem) maskItemList.get(i);
            if (regionItem.getPointId().equals(randomDynamicResponse.getPointId())) {
                //重新获取对应的Marker的信息
                regionItem.setShowTips(true);
                if (dynamicEntity != null) {
                    // MESSAGE_MARK gives a plain nickname title. LOVE_LOCK, LOVE_BOAT and every
                    // other playWay build a 12-size grey time span followed by a darker sentence,
                    // each with its own pair of users.
                    if ("MESSAGE_MARK".equals(dynamicEntity.getPlayWay())) {
                        //  普通打卡动态
                        String title = String.format("%s在这里打卡了", dynamicEntity.getUser().getNickName());
                        regionItem.setmTitle(title);
                    } else if ("LOVE_LOCK".equals(dynamicEntity.getPlayWay())) {
                        //  爱情锁
                        UserInfo fromUser = dynamicEntity.getFromUser();
                        UserInfo toUser = dynamicEntity.getToUser();
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(new SpanBuilder(LoveUtil.getTime(dynamicEntity.getCreateTime()), 12, mActivity.getResources().getColor(R.color.textcoloe6))).append(new SpanBuilder(String.format("  %s和%s在%s锁了一把区块链爱情锁", fromUser.getNickName(), toUser.getNickName(), dynamicEntity.getPointName()), 12, mActivity.getResources().getColor(R.color.textcoloe3)));
                        regionItem.setmTitle(builder);
                    } else if ("LOVE_BOAT".equals(dynamicEntity.getPlayWay())) {
                        //  游轮
                        UserInfo myUser = dynamicEntity.getMyUser();
                        UserInfo taUser = dynamicEntity.getTaUser();
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(new SpanBuilder(LoveUtil.getTime(dynamicEntity.getCreateTime()), 12, mActivity.getResources().getColor(R.color.textcoloe6))).append(new SpanBuilder(String.format("  %s和%s在%s乘坐游船，画了一个永结同心", myUser.getNickName(), taUser.getNickName(), dynamicEntity.getPointName()), 12, mActivity.getResources().getColor(R.color.textcoloe3)));
                        regionItem.setmTitle(builder);
                    } else {
                        //  信束
                        UserInfo sendUser = dynamicEntity.getSendUser();
                        UserInfo receiveUser = dynamicEntity.getReceiveUser();
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(new SpanBuilder(LoveUtil.getTime(dynamicEntity.getCreateTime()), 12, mActivity.getResources().getColor(R.color.textcoloe6))).append(new SpanBuilder(String.format("  %s向%s在%s表达了自己的爱", sendUser.getNickName(), receiveUser.getNickName(), dynamicEntity.getPointName()), 12, mActivity.getResources().getColor(R.color.textcoloe3)));
                        regionItem.setmTitle(builder);
                    }
                } else {
                    // With no dynamic, the title is the visitor count in red followed by fixed
                    // text; a count of 8 yields the number 8 before that text.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(new SpanBuilder(randomDynamicResponse.getPointMarkUserNum() + "", 12, mActivity.getResources().getColor(R.color.textRedColor))).append(new SpanBuilder("人已来过", 12, mActivity.getResources().getColor(R.color.textcoloe3)));
                    regionItem.setmTitle(builder);
                }
                // Opens the bubble for this item through the overlay, which holds its marker.
                masMarkerOverlay.showMarkInfoWindow(regionItem);
                break;
            }
        }
    }


    /**
     * 发送 语聊蒙板改变信息
     */
    private void sendUpdateMapTipsMsg() {
        // Clears every pending task on the handler, not only the tip task, so at most one tip
        // request waits at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> getRandomDynamic(), 5 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Refetches the points on each resume once an overlay exists.
        refreshMap();
    }

    /**
     * 刷新地图授权点位
     */
    private void refreshMap() {
        // Acts only after the first overlay exists, so the first load is not fetched twice; later
        // rebuilds keep the current view.
        if (masMarkerOverlay != null) {
            isRefreshAuthPoint = true;
            getMapPointsList(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle as the fragment.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frgment_punch_map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view, the overlay and the location client, each only when it exists.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (masMarkerOverlay != null) {
            masMarkerOverlay.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }

    }


    private void getLatLng(String address) {
        // Geocodes the city name and jumps the camera to the result at the current zoom.
        LocationUtils.getInstance().getLatlngByCityName(mActivity, address, geocodeAddress -> {
            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
            moveLocationToCenter(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        });
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        // Events without values are ignored; the type field chooses which case runs.
        ContentValues contentValues = eventBean.getValues();
        if (contentValues == null) {
            return;
        }
        int type = contentValues.getAsInteger("type");
        if (EventMsgManger.SELECT_CITYNAME == type) {
            //  切换城市
            cityName = contentValues.getAsString("SELECTED_CITY_NAME");
            isChangeCity = true;
        } else if (EventMsgManger.APPLY_MERCHANT_AUTH_COMMIT_SUCCESS == type) {
            //  授权打卡成功
            if (showWindowMarke != null) {
                RegionItem regionItem = (RegionItem) showWindowMarke.getObject();
                // The item is marked with status "1" and set back on the marker; closing the
                // bubble then restarts the tip loop.
                regionItem.setStatus("1");
                showWindowMarke.setObject(regionItem);
                hindeAuthWindow(showWindowMarke);
            }
        }
    }


    /**
     * 隐藏气泡窗口,5秒后更新气泡信息
     */
    private void hindeAuthWindow(Marker marker) {
        // Clears the open-bubble flag before closing the bubble, so the tip round that runs five
        // seconds later is allowed.
        isShowAuthWindow = false;
        marker.hideInfoWindow();
        sendUpdateMapTipsMsg();
    }


    /**
     * 检测定位权限
     */
    public void checkLocPermission() {
        Log.e("开启定位", "定位权限获取");
        // The result callback is empty, so nothing in this class reacts to the outcome of the
        // request.
        PermissionUtils.getInstance().checkPermissionMap(mActivity, (requestCode, perms) -> {

        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }


}
