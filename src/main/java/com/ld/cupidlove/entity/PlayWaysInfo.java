/*
 * Describes one play way as a list entry: id, code, name, tagline, a user count kept as text, one
 * dynamic and a list of dynamics. It implements the library's MultiItemEntity, so getItemType
 * decides its layout in a multi-item adapter, and it is Serializable.
 */
package com.ld.cupidlove.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayWaysInfo implements Serializable, MultiItemEntity {

    /**
     * Starts as an empty list, so getDynamics returns no null unless setDynamics is given null.
     */
    private List<DynamicEntity> dynamics = new ArrayList<>();
    private String id;
    private String playWayCode;
    private String playWayName;
    private String tagline;
    private String pointMarkUserNum;
    private DynamicEntity dynamic;

    public List<DynamicEntity> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<DynamicEntity> dynamics) {
        this.dynamics = dynamics;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Defaults to 2 for every new instance; only setItemType changes it.
     */
    private int itemType = 2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayWayCode() {
        return playWayCode;
    }

    public void setPlayWayCode(String playWayCode) {
        this.playWayCode = playWayCode;
    }

    public String getPlayWayName() {
        return playWayName;
    }

    public void setPlayWayName(String playWayName) {
        this.playWayName = playWayName;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    /**
     * pointMarkUserNum is a String, so arithmetic on it needs parsing first.
     */
    public String getPointMarkUserNum() {
        return pointMarkUserNum;
    }

    public void setPointMarkUserNum(String pointMarkUserNum) {
        this.pointMarkUserNum = pointMarkUserNum;
    }

    public DynamicEntity getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicEntity dynamic) {
        this.dynamic = dynamic;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
