/*
 * Describes a check-in point read-only: its name, type, picture, introduction, hours, phone and
 * full address down to the district, plus coordinates and today's love on it. PointsDetailInfo
 * extends this class to add what the detail screens show. Because the class is Serializable, a
 * DynamicEntity in todayDynamic must also be serializable for the object to be written.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * A check-in point (a scenic spot or a merchant, as pointType says) with its address and today's
 * love on it.
 */
public class PointsDetailEntity implements Serializable {
    private String pointName;
    /**
     * Free text that says whether the point is a scenic spot or a merchant; compare it with
     * equals.
     */
    private String pointType;
    private String coverImage;
    private String pointIntr;
    private String businessHours;
    private String telNo;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Primitive, so it reads 0.0 when no coordinate was filled in, the same as a real zero
     * coordinate.
     */
    private double longitude;
    private double latitude;
    /**
     * Has no initializer, so it stays null when no dynamic was filled in; check for null before
     * reading it.
     */
    private DynamicEntity todayDynamic;

    public String getPointName() {
        return pointName;
    }

    public String getPointType() {
        return pointType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPointIntr() {
        return pointIntr;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getTelNo() {
        return telNo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public DynamicEntity getTodayDynamic() {
        return todayDynamic;
    }
}
