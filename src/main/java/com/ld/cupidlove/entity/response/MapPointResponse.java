/*
 * Serializable response for map points: a RouteEntity, three int counters, a BigDecimal ratio and
 * two lists of RegionItem, one named points and one named unauthorizedPoints. Accessors read and
 * write the fields directly with no checks.
 */
package com.ld.cupidlove.entity.response;

import com.ld.cupidlove.amap.RegionItem;
import com.ld.cupidlove.entity.RouteEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MapPointResponse implements Serializable {

    private RouteEntity loveRoute;
    /**
     * The three int counters read 0 when never set, so 0 cannot tell an absent value from a real
     * zero.
     */
    private int loveMapPointMarkUserNum;
    private int cityPointNum;
    private int userPointMarkNum;
    /**
     * BigDecimal holds the ratio without binary rounding; it is null until set, so code formatting
     * it must check first.
     */
    private BigDecimal userPointMarkExceedRatio;
    /**
     * Both lists start as empty ArrayLists, so their getters are non-null on a new object; the
     * setters store the passed list itself, null included, and the getters hand back that same
     * list.
     */
    private List<RegionItem> points = new ArrayList<>(),unauthorizedPoints = new ArrayList<>();

    public List<RegionItem> getUnauthorizedPoints() {
        return unauthorizedPoints;
    }

    public void setUnauthorizedPoints(List<RegionItem> unauthorizedPoints) {
        this.unauthorizedPoints = unauthorizedPoints;
    }

    public RouteEntity getLoveRoute() {
        return loveRoute;
    }

    public void setLoveRoute(RouteEntity loveRoute) {
        this.loveRoute = loveRoute;
    }

    public int getCityPointNum() {
        return cityPointNum;
    }

    public void setCityPointNum(int cityPointNum) {
        this.cityPointNum = cityPointNum;
    }

    public int getLoveMapPointMarkUserNum() {
        return loveMapPointMarkUserNum;
    }

    //已打卡的人数
    public void setLoveMapPointMarkUserNum(int loveMapPointMarkUserNum) {
        this.loveMapPointMarkUserNum = loveMapPointMarkUserNum;
    }

    public int getUserPointMarkNum() {
        return userPointMarkNum;
    }

    public void setUserPointMarkNum(int userPointMarkNum) {
        this.userPointMarkNum = userPointMarkNum;
    }

    public BigDecimal getUserPointMarkExceedRatio() {
        return userPointMarkExceedRatio;
    }

    public void setUserPointMarkExceedRatio(BigDecimal userPointMarkExceedRatio) {
        this.userPointMarkExceedRatio = userPointMarkExceedRatio;
    }

    public List<RegionItem> getPoints() {
        return points;
    }

    public void setPoints(List<RegionItem> points) {
        this.points = points;
    }
}
