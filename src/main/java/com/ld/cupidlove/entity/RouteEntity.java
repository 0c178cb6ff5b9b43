/*
 * Describes a route with its points, owner, shape, counts and flags, and acts as an item in a
 * multi-type list adapter through MultiItemEntity. getItemType ignores the stored itemType. It
 * maps the shape's code, compared case-insensitively, to a value from 1 to 7 that matches the
 * TYPE_STYLE constants, or to -1 for any other code. A shape must therefore be set before the
 * adapter asks for the type.
 */
package com.ld.cupidlove.entity;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 路线实体类
 */
public class RouteEntity implements MultiItemEntity, Serializable {

    //平台官方路线
    public static final String ROUTE_TYPE_OFFICIAL = "OFFICIAL";
    //自定义路线
    public static final String ROUTE_TYPE_DIY = "DIY";


    /**
     * The values getItemType returns for each shape code: 1 CSBD, 2 QBJJ, 3 BTXL_LOVE, 4
     * BTXL_FLOWER, 5 BTXL_DIAMOND, 6 BTXL_BOW, 7 TCDJ.
     */
    public static final int TYPE_STYLE_ONE = 1;
    public static final int TYPE_STYLE_TWO = 2;
    public static final int TYPE_STYLE_THREEE = 3;// 爱心
    public static final int TYPE_STYLE_FOUR = 4;// 花
    public static final int TYPE_STYLE_FIVE = 5;// 钻石
    public static final int TYPE_STYLE_SIX = 6;
    public static final int TYPE_STYLE_SEVEN = 7;


    private int id;
    /**
     * Defaults to ROUTE_TYPE_OFFICIAL, so a route built without a type reads as official until
     * setRouteType changes it.
     */
    private String routeType = ROUTE_TYPE_OFFICIAL;

    public String getRouteIntr() {
        return routeIntr;
    }

    public void setRouteIntr(String routeIntr) {
        this.routeIntr = routeIntr;
    }

    private String routeName;
    private String tagline;
    private String coverImage;
    private int pointNum;
    private int unfinishedUserNum;
    private int finishedUserNum;
    /**
     * A raw flag string; isJoined treats only an exact "y" as joined.
     */
    private String joined;
    private int finishedNum;
    private String routeIntr;
    private int overUserRatio;
    private List<PunchAddressEntity> points;
    private UserInfo user;
    private ShapeInfo shape;
    private String mine;// 我的
    private String shared;// 分享


    public RouteEntity() {
    }

    /**
     * Stores itemType, but getItemType never reads it, so the adapter type always comes from the
     * shape code.
     */
    public RouteEntity(int itemType) {
        this.itemType = itemType;
    }

    public ShapeInfo getShape() {
        return shape;
    }

    public void setShape(ShapeInfo shape) {
        this.shape = shape;
    }

    public String getUserLoveRouteId() {
        return userLoveRouteId;
    }

    public void setUserLoveRouteId(String userLoveRouteId) {
        this.userLoveRouteId = userLoveRouteId;
    }

    private String userLoveRouteId;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getTagline() {
        return tagline;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setUnfinishedUserNum(int unfinishedUserNum) {
        this.unfinishedUserNum = unfinishedUserNum;
    }

    public int getUnfinishedUserNum() {
        return unfinishedUserNum;
    }

    public void setFinishedUserNum(int finishedUserNum) {
        this.finishedUserNum = finishedUserNum;
    }

    public int getFinishedUserNum() {
        return finishedUserNum;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getJoined() {
        return joined;
    }

    /**
     * The comparison is case-sensitive and puts the literal first, so null, "Y" or "yes" all give
     * false without throwing.
     */
    public boolean isJoined() {
        return "y".equals(joined);
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setOverUserRatio(int overUserRatio) {
        this.overUserRatio = overUserRatio;
    }

    public int getOverUserRatio() {
        return overUserRatio;
    }

    public void setPoints(List<PunchAddressEntity> points) {
        this.points = points;
    }

    public List<PunchAddressEntity> getPoints() {
        return points;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setMine(String mine) {
        this.mine = mine;
    }

    public String getMine() {
        return mine;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public String getShared() {
        return shared;
    }


    /**
     * Written by the constructor and by setItemType, but getItemType does not read it.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Throws NullPointerException if shape was never set. A null code reaches -1, because
        // equalsIgnoreCase on a non-null literal returns false for null.
        String shape1 = getShape().getCode();
        if ("CSBD".equalsIgnoreCase(shape1)) {
            Log.e("TAG", "CSBD");
            return 1;
        } else if ("QBJJ".equalsIgnoreCase(shape1)) {
            Log.e("TAG", "QBJJ");
            return 2;
        } else if ("BTXL_LOVE".equalsIgnoreCase(shape1)) {
            Log.e("TAG", "BTXL_LOVE");
            return 3;
        } else if ("BTXL_FLOWER".equalsIgnoreCase(shape1)) {
            Log.e("TAG", "BTXL_FLOWER");
            return 4;
        } else if ("BTXL_DIAMOND".equalsIgnoreCase(shape1)) {
            Log.e("TAG", "BTXL_DIAMOND");
            return 5;
        } else if ("BTXL_BOW".equalsIgnoreCase(shape1)) {
            Log.e("TAG", "BTXL_BOW");
            return 6;
        } else if ("TCDJ".equalsIgnoreCase(shape1)) {
            return 7;
        }

        // Any code outside the seven known ones, null included, ends here, and the adapter
        // receives -1 as the item type.
        return -1;
    }
}
