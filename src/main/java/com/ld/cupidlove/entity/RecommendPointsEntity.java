/*
 * Holds a point that a recommend officer proposes. The publish screen fills it through the
 * setters: name and type, the address split into province, city and district, coordinates, reason,
 * introduction, cover and pictures. It is then read back. Only id, status and createTime have no
 * setters, so those three come only from a point that was received rather than built locally. A
 * locally built point keeps id and status null and createTime 0. The two picture lists start out
 * empty instead of null, which lets code read their sizes before anything is uploaded.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A point a recommend officer recommends; status is its review state.
 */
public class RecommendPointsEntity implements Serializable {
    private String id;
    private String pointName;
    private String pointType;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Primitive, so both coordinates read 0.0 until they are set.
     */
    private double longitude;
    private double latitude;
    private String reason;
    private String pointIntr;
    /**
     * Holds one picture path, kept apart from the list of introduction pictures below it.
     */
    private String coverImage;
    // Empty until detail pictures upload: addRecommendPoints reads its size.
    private List<String> pointIntrImages = new ArrayList<>();
    // The publish screen's preview list; a server's detail has none, and the detail reads its size.
    private List<String> fileImages = new ArrayList<>();
    /**
     * The review state has no setter, so a point built on the publish screen leaves it null.
     */
    private String status;
    /**
     * Primitive, so it reads 0 on a point that was never received.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPointIntr() {
        return pointIntr;
    }

    public void setPointIntr(String pointIntr) {
        this.pointIntr = pointIntr;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<String> getPointIntrImages() {
        return pointIntrImages;
    }

    /**
     * Replaces the list outright. Passing null drops the empty default, and any reader that takes
     * its size then throws a NullPointerException.
     */
    public void setPointIntrImages(List<String> pointIntrImages) {
        this.pointIntrImages = pointIntrImages;
    }

    public List<String> getFileImages() {
        return fileImages;
    }

    /**
     * The same rule applies as for setPointIntrImages: pass an empty list rather than null,
     * because the detail reads this list's size.
     */
    public void setFileImages(List<String> fileImages) {
        this.fileImages = fileImages;
    }

    public String getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
