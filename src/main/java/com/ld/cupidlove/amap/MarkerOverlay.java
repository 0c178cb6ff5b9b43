/*
 * Draws one AMap marker per point and picks each marker's icon from the point's type and marked
 * flag. It then keeps the markers in step with the point list as points are added, refreshed or
 * removed. The constructor keeps the caller's list by reference, so points added here and the
 * clears in removeFromMap and onDestroy change that list too. Each marker carries its RegionItem
 * as its object. The lookup methods find markers by comparing point ids, and the info window
 * adapter reads the item back from the marker.
 */
package com.ld.cupidlove.amap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ld.cupidlove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 显示cluster市点表
 */
public class MarkerOverlay {


    /**
     * Reference point that getLatLngBounds(LatLng, List) mirrors every item around; may be null,
     * in which case zoomToSpanWithCenter builds bounds from the points alone.
     */
    private LatLng centerPoint;
    /**
     * Map that markers are added to and the camera moves on; the zoom methods return early when it
     * is null, but the methods that add markers do not check it.
     */
    private AMap aMap;
    /**
     * Markers created here, each holding its RegionItem through setObject; their order changes
     * when addPoint refreshes a marker and moves it to the end.
     */
    private ArrayList<Marker> mMarkers = new ArrayList<Marker>();
    private List<ClusterItem> pointList;
    private Context mContext;

    public MarkerOverlay(Context context, AMap amap, List<ClusterItem> points, LatLng centerPoint) {
        mContext = context;
        aMap = amap;
        this.centerPoint = centerPoint;
        pointList = points;
    }

    /**
     * 添加Marker到地图中。
     */
    public void addToMap() {

        // Every item is cast to RegionItem, and any failure is caught, so markers added before it
        // stay on the map and the remaining items get no marker.
        try {
            // Calling addToMap a second time adds a second marker for every point, since mMarkers
            // is not checked first.
            for (int i = 0; i < pointList.size(); i++) {
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(
                                pointList.get(i).getPosition())
                        .icon(getBitmapDes((RegionItem) pointList.get(i))));
                // Attaching the item lets the lookup methods and the info window adapter get it
                // back from the marker.
                marker.setObject(pointList.get(i));
                mMarkers.add(marker);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据点的类型选择图标
     */
    private BitmapDescriptor getBitmapDes(RegionItem regionItem) {
        // The match ignores case, so "type_recommend" also gets the merchant icon; a null or any
        // other type gets the official icon.
        if ("TYPE_RECOMMEND".equalsIgnoreCase(regionItem.getType())) {
            return getRecommentPointBitmap(regionItem);
        } else {
            return getOfficialBitmap(regionItem);
        }
    }

    private BitmapDescriptor getOfficialBitmap(RegionItem regionItem) {
        // A new view is inflated on each call and turned into a bitmap by fromView, so changing an
        // icon means building a new descriptor, as addPoint and updateMarkeIcon do.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_info_window, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        // Marked points show the punched icon and all others show the unpunched one.
        if (regionItem.getMarked()) {
            ivPic.setImageResource(R.mipmap.icon_punch);
        } else {
            ivPic.setImageResource(R.mipmap.icon_unpunch);
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * 认证商家图标
     */
    private BitmapDescriptor getRecommentPointBitmap(RegionItem regionItem) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_merchant_verify_window, null);
        return BitmapDescriptorFactory.fromView(view);
    }


    /**
     * 从地图上删除所有Marker
     */
    public void removeFromMap() {
        // Takes each marker off the map before both lists are cleared, which leaves the overlay
        // empty and ready for addPoint.
        for (Marker mark : mMarkers) {
            mark.remove();
        }
        mMarkers.clear();
        // pointList is the caller's list, so the caller's list is emptied as well.
        pointList.clear();
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToSpanWithCenter() {
        // A null or empty list gives nothing to frame, so the camera is left where it is.
        if (pointList != null && pointList.size() > 0) {
            if (aMap == null)
                return;
            LatLngBounds bounds = getLatLngBounds(centerPoint, pointList);
            // 50 is the padding passed to newLatLngBounds around the box.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }

    }

    /**
     * 根据自己的位置和地图返回合适的区域显示
     */
    private LatLngBounds getLatLngBounds(LatLng centerpoint, List<ClusterItem> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (centerpoint == null) {
            // With no center, the bounds cover only the points, the same as zoomToSpan.
            return getLatLngBounds(pointList);
        }
        for (int i = 0; i < pointList.size(); i++) {
            LatLng p = pointList.get(i).getPosition();
            // Each point is mirrored through the center, so the center is the midpoint of every
            // pair and the box is symmetric about it. For example, center (30.0, 120.0) and point
            // (30.1, 120.2) give the mirror (29.9, 119.8), and both points go in.
            LatLng location = new LatLng(centerpoint.latitude * 2 - p.latitude, centerpoint.longitude * 2 - p.longitude);
            b.include(p);
            b.include(location);
        }
        return b.build();
    }

    /**
     * 移动镜头到可视区域。
     */
    public void zoomToSpan() {
        if (pointList != null && pointList.size() > 0) {
            if (aMap == null)
                return;
            LatLngBounds bounds = getLatLngBounds(pointList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }

    }

    /**
     * Callers check first that the list is non-empty; each position widens the builder's box.
     */
    private LatLngBounds getLatLngBounds(List<ClusterItem> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            LatLng location = pointList.get(i).getPosition();
            b.include(location);
        }
        return b.build();
    }


    /**
     * 添加数据
     */
    public void addPoint(RegionItem item) {
        // Point ids are compared ignoring case, so item.getPointId() must be non-null and every
        // marker's object must be a RegionItem.
        for (int i = 0; i < mMarkers.size(); i++) {
            Marker mark = mMarkers.get(i);
            RegionItem regionItem = (RegionItem) mark.getObject();
            if (item.getPointId().equalsIgnoreCase(regionItem.getPointId())) {
                //存在直接刷新Marker
                mMarkers.remove(i);
                mark.setIcon(getBitmapDes(item));
                mark.setObject(item);
                mark.setTitle(regionItem.getPointName());
                mMarkers.add(mark);
                // An existing point is only refreshed, and pointList is left as it was.
                return;
            }

        }
        //不存在就新加入
        Marker marker = aMap.addMarker(new MarkerOptions().position(item.getPosition()).icon(getBitmapDes(item)));
        marker.setTitle(item.getPointName());
        marker.setObject(item);
        pointList.add(item);
        mMarkers.add(marker);
    }

    /**
     * 显示当前的信息窗口
     */
    public void showMarkInfoWindow(RegionItem item) {
        for (int i = 0; i < mMarkers.size(); i++) {
            Marker mark = mMarkers.get(i);
            RegionItem regionItem = (RegionItem) mark.getObject();
            if (item.getPointId().equalsIgnoreCase(regionItem.getPointId())) {
                // The new item replaces the attached one before showInfoWindow, so the adapter
                // builds the window from the latest data; only the first matching marker is
                // handled.
                mark.setObject(item);
                mark.showInfoWindow();
                break;
            }

        }
    }

    /**
     * 根据条件改变Icon
     */
    public void updateMarkeIcon(RegionItem item) {
        for (int i = 0; i < mMarkers.size(); i++) {
            Marker mark = mMarkers.get(i);
            RegionItem regionItem = (RegionItem) mark.getObject();
            // A marker whose attached item is already marked is left alone. Once an item with
            // marked true has replaced one with marked false, later calls for that id do nothing.
            if (item.getPointId().equalsIgnoreCase(regionItem.getPointId()) && !regionItem.getMarked()) {
                mark.setObject(item);
                mark.setIcon(getBitmapDes(item));
                break;
            }
        }
    }

    /**
     * Does the same teardown as removeFromMap: markers come off the map and both lists are
     * cleared.
     */
    public void onDestroy() {
        for (Marker mark : mMarkers) {
            mark.remove();
        }
        mMarkers.clear();
        pointList.clear();

    }

}
