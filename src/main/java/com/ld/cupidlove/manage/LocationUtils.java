/*
 * Wraps the AMap SDK for one-shot high-accuracy positioning behind a fine-location permission
 * check, for turning an address name into coordinates, for keyword POI search, and for checking
 * whether GPS is switched on. Each locating method asks PermissionUtils for ACCESS_FINE_LOCATION
 * and, inside the callback it passes, builds a fresh AMapLocationClient, sets its listener and
 * options, then starts it; the single fix arrives on the SDK listener and is forwarded to the
 * caller's listener. Geocoding and POI search build a query, register a listener and fire an
 * asynchronous request, so results reach callers later through the nested listener interfaces. The
 * singleton holds no fields, and the GPS checks are static helpers.
 */
package com.ld.cupidlove.manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ld.cupidlove.R;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.popup.CommonTipsPop;
import com.ld.cupidlove.utils.ToastFactory;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.utils.PrintUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class LocationUtils {

    /**
     * Request code for the system location-settings screen opened by checkGps; the calling
     * activity matches it in onActivityResult to know the user came back from that screen.
     */
    public static final int RRQUEST_GPSCODE = 0X523;


    private LocationUtils() {
    }

    /**
     * Returns the one instance, created when SingletonHolder is first loaded; JVM class
     * initialisation makes that creation happen only once, even across threads.
     */
    public static LocationUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static LocationUtils INSTANCE = new LocationUtils();
    }

    /**
     * 获取定位信息 ，（可判断是否开启了GPS 权限 等信息）
     *
     * @param mContext
     * @param mlocationListener
     */
    public void startLocation(Context mContext, OnLocationSuccessListener mlocationListener) {
        // The context is cast to FragmentActivity, so an application context or a plain Activity
        // throws ClassCastException here. All client setup below runs inside the callback handed
        // to PermissionUtils, so no client exists until that callback fires.
        PermissionUtils.getInstance().checkPermission((FragmentActivity) mContext, (requestCode, permissions) -> {
            // A new client is created per call and no reference to it is kept; with once-location
            // set below, each call yields at most one fix.
            AMapLocationClient mlocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // Error code 0 is success; any other code is only logged, so this overload gives the
            // caller no failure callback, and a null location is dropped without any call.
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应下内容即可
                        if (mlocationListener != null) {
                            mlocationListener.onLocationInfo(aMapLocation);
                        }
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        String errText = "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo();
                        PrintUtil.log("AmapError", errText);
                    }
                }
            });
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            //启动定位
            mlocationClient.startLocation();
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * 获取定位信息 ，（可判断是否开启了GPS 权限 等信息）
     *
     * @param mContext
     * @param mlocationListener
     */
    public void startLocation(Context mContext, OnLocationInfoListener mlocationListener) {
        // Same flow as the overload above, but failures reach the caller: a non-zero error code
        // and a null location both call onFail, while success calls onLocationInfo.
        PermissionUtils.getInstance().checkPermission((FragmentActivity) mContext, (requestCode, permissions) -> {
            AMapLocationClient mlocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应下内容即可
                        if (mlocationListener != null) {
                            mlocationListener.onLocationInfo(aMapLocation);
                        }
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        mlocationListener.onFail();
                        String errText = "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo();
                        PrintUtil.log("AmapError", errText);
                    }
                } else {
                    mlocationListener.onFail();
                }
            });
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            //启动定位
            mlocationClient.startLocation();
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    public void startLocationMap(Context mContext, OnLocationInfoListener mlocationListener) {

        // Differs from the OnLocationInfoListener overload of startLocation only in the permission
        // call: checkPermissionMap takes the permission as a single string instead of an array,
        // and the locating and callbacks are the same.
        PermissionUtils.getInstance().checkPermissionMap((FragmentActivity) mContext, (requestCode, permissions) -> {
            AMapLocationClient mlocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应下内容即可
                        if (mlocationListener != null) {
                            mlocationListener.onLocationInfo(aMapLocation);
                        }
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        mlocationListener.onFail();
                        String errText = "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo();
                        PrintUtil.log("AmapError", errText);
                    }
                } else {
                    mlocationListener.onFail();
                }
            });
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            //启动定位
            mlocationClient.startLocation();
        }, Manifest.permission.ACCESS_FINE_LOCATION);

    }


    /**
     * 通过地址名称返回经纬度
     *
     * @param mContext
     * @param cityName
     * @param latlngListener
     */

    public void getLatlngByCityName(Context mContext, String cityName, OnGetLatlngListener latlngListener) {
        // A new GeocodeSearch per call, so overlapping calls each keep their own listener and
        // query.
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
//构造 GeocodeSearch 对象，并设置监听。
//调用getFromLocationNameAsyn() 方法开始请求地址，传入参数为要获取经纬度的具体地址信息。
//在回调函数onGeocodeSearched 中解析返回内容，获取经纬度。

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

                // 1000 is the same success code the POI search checks; on any other code neither
                // the listener nor a toast is triggered.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // Only the first match is passed on; if a name matches three addresses,
                        // the caller gets the first in the order the SDK returned them.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        latlngListener.onLocationInfo(address);

                    } else {
                        // An empty or missing address list ends in a toast, and the listener is
                        // not called.
                        ToastFactory.toastShort(mContext, "地址名出错");
                    }
                }
            }
        });

        // The empty second argument leaves the city unset, so the lookup is not narrowed to one
        // city.
        GeocodeQuery query = new GeocodeQuery(cityName, "");
        geocodeSearch.getFromLocationNameAsyn(query);

    }

    /**
     * 关键字搜索
     *
     * @param context
     * @param keyWord
     * @param mPoiSearchListener
     */
    public void getAddressListByKeyWord(Context context, String keyWord, OnPoiSearchListener mPoiSearchListener) {

        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", "");
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一
        //cityCode表示POI搜索区域，传空字符串代表在全国范围内进行搜索
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // Only this first page is requested, so the caller receives at most 20 items before
        // filtering.
        query.setPageNum(1);// 设置查第一页

        // The search is bound to this query at construction; a new PoiSearch is built per call.
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // 1000 is the AMap search success code; on any other code or a missing result
                // the listener is not called.
                if (rCode != 1000 || result == null || result.getPois() == null) {
                    return;
                }
                // The SDK's list is filtered in place through an Iterator, because removing from a
                // list inside a for-each loop throws ConcurrentModificationException. Titles
                // containing 公交站 are dropped; for example, 20 results with 3 such titles deliver
                // 17.
                ArrayList<PoiItem> strings = result.getPois();
                Iterator<PoiItem> iterator = strings.iterator();

                while (iterator.hasNext()) {
                    PoiItem item = iterator.next();
                    if (item.getTitle().contains("公交站")) {
                        iterator.remove();
                    }
                }
                // The listener still receives the list when filtering has emptied it, so callers
                // must handle an empty list.
                mPoiSearchListener.onSearchResult(strings);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();

    }

    public interface OnPoiSearchListener {
        void onSearchResult(ArrayList<PoiItem> address);
    }

    public interface OnLocationSuccessListener {
        void onLocationInfo(AMapLocation location);

    }


    public interface OnGetLatlngListener {
        void onLocationInfo(GeocodeAddress geocodeAddress);
    }


    /**
     * Reports whether the GPS provider is enabled; when no LocationManager is available it returns
     * true, so an unknown state counts as on.
     */
    public static boolean isOpenGps(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return true;
    }

    /**
     * 检测是否打开了GPS，未打开时提示去设置
     *
     * @param activity
     * @return
     */
    public static boolean checkGps(Activity activity) {
        // Returns the current state at once; the dialog is not waited on, so a false return means
        // the prompt is showing, not that the user declined.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!enable) {
                //没有打开，进入GPS权限设置
                DialogManager.getInstance().showCommonTipsPop(activity, "权限提醒", "开启位置服务，获取精准定位？",
                        "取消", "开启",
                        new CommonTipsPop.OnBtnCliclListener() {
                            @Override
                            public void onSure() {
                                //调转至 系统GPS
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The outcome comes back to this activity's onActivityResult with
                                // RRQUEST_GPSCODE, where GPS has to be checked again.
                                activity.startActivityForResult(intent, RRQUEST_GPSCODE);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only shows a toast; nothing is returned to the
                                // caller, which already received false.
                                ToastFactory.toastShort(activity, activity.getResources().getString(R.string.no_open_gps_tips));
                            }
                        });
            }
            return enable;
        }
        // As in isOpenGps, a missing LocationManager counts as GPS on, and no dialog is shown.
        return true;
    }

}
