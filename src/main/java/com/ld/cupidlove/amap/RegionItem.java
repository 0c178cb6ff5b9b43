package com.ld.cupidlove.amap;

import com.amap.api.maps.model.LatLng;

/**
 * @description: 地图上的一个点位（打卡点、商家或待认证的推荐点），作为Marker的object
 */
public class RegionItem implements ClusterItem {

    /**
     * These fields have no setters apart from status and type, so the rest keep whatever they were
     * built with.
     */
    private String pointId;
    private String pointName;
    /**
     * MERCHANT opens the merchant detail, any other value the scenic detail.
     */
    private String pointType;
    private double latitude;
    private double longitude;
    /**
     * Whether the user has checked in here.
     */
    private boolean marked;
    /**
     * "0": the recommended point is not yet certified.
     */
    private String status;
    private String recommendReason;
    private String coverImage;
    /**
     * Set on the app side: "TYPE_RECOMMEND" for points still to be certified.
     */
    private String type;
    /**
     * The tip shown in the info window; set on the app side only.
     */
    private transient CharSequence mTitle;
    /**
     * Like mTitle, this is app-side state, and transient keeps it out of serialization.
     */
    private transient boolean showTips;

    /**
     * Returns a new LatLng on every call, so a caller can't move the stored point through the
     * result.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPointType() {
        return pointType;
    }

    /**
     * Getter named getMarked, not isMarked.
     */
    public boolean getMarked() {
        return marked;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CharSequence getmTitle() {
        return mTitle;
    }

    public void setmTitle(CharSequence mTitle) {
        this.mTitle = mTitle;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }
}
