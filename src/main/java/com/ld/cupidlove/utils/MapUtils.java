/*
 * Converts coordinates between two map offset systems and opens third-party map apps through their
 * URI schemes. Each open method first checks with AppUtils that the app's package is installed,
 * and shows a toast and returns if it is not. The two route methods take the start point and its
 * address from an AMapLocation. Only the Tencent route converts its destination, with BD2GCJ,
 * before building the URI.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.alranex.android.geek.utils.PrintUtil;

public class MapUtils {
    /**
     * These package names are checked with AppUtils.isInstalled, and the Amap and Tencent intents
     * are also bound to them with setPackage.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 百度地图 坐标转换 为高德坐标
     */
    public static LatLng BD2GCJ(LatLng latLng) {
        // The fixed offsets are removed first; the conversion then works in polar form, where
        // radius z and angle theta each get a small sine or cosine correction before being turned
        // back into longitude and latitude.
        double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    /**
     * 高德 坐标转换 为百度地图坐标
     */
    public static LatLng GCJ2BD(LatLng latLng) {
        // Mirror of BD2GCJ: the corrections are added instead of subtracted, and the fixed offsets
        // are added after the polar step rather than removed before it.
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        return new LatLng(lat, lng);
    }

    /**
     * 打开百度地图导航
     *
     * @param context
     */
    public static void openBaiduMap(Context context, double lat, double lng, String name) {
        if (!AppUtils.isInstalled(context, PN_BAIDU_MAP)) {
            PrintUtil.toastMakeText("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The marker location is written latitude first via %s, so the doubles keep their full
        // toString form; this intent sets data only, with no action or package.
        intent.setData(Uri.parse("baidumap://map/marker?location=" + String.format("%s,%s", lat, lng)
                + "&title=" + name + "&traffic=on" + "&src=andr.baidu.openAPIdemo"));
        context.startActivity(intent); // 启动调用
    }

    /**
     * 打开高德地图导航
     *
     * @param context
     */
    public static void openGaodeMap(Context context, double lat, double lng, String name, AMapLocation location) {
        if (!AppUtils.isInstalled(context, PN_GAODE_MAP)) {
            PrintUtil.toastMakeText("请先安装高德地图客户端");
            return;
        }
        // The destination is passed on without conversion, unlike the Tencent route.
        LatLng end = new LatLng(lat, lng);
        //起点是我的位置
        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
        // location must be non-null, since its address and coordinates fill the source fields; dev
        // and t are fixed values passed through as they are.
        String uri = "amapuri://route/plan?sourceApplication=demoapp" +
                "&sname=" + location.getAddress() +          //我的位置
                "&slat=" + start.latitude +
                "&slon=" + start.longitude +
                "&dlat=" + end.latitude +
                "&dlon=" + end.longitude +
                "&dname=" + name +
                "&dev=0" +
                "&t=0";

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent); // 启动调用
    }

    /**
     * 打开腾讯地图导航
     *
     * @param context
     */
    public static void openTencentMap(Context context, double lat, double lng, String name, AMapLocation location) {
        if (!AppUtils.isInstalled(context, PN_TENCENT_MAP)) {
            PrintUtil.toastMakeText("请先安装腾讯地图客户端");
            return;
        }
        //腾讯地图跳转的时候需要转换一下坐标
        LatLng end = BD2GCJ(new LatLng(lat, lng));
        //起点是我的位置
        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
        // fromcoord and tocoord are each written as latitude,longitude; the start is the raw
        // location, while the end is the converted point.
        String uri = "qqmap://map/routeplan?type=drive&policy=0&referer=demoapp" +
                "&from=" + location.getAddress() +          //我的位置
                "&fromcoord=" + start.latitude + "," + start.longitude +
                "&to=" + name +
                "&tocoord=" + end.latitude + "," + end.longitude;

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent); // 启动调用
    }
}
