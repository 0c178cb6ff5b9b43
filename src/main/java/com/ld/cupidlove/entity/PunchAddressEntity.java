/*
 * Holds one check-in point as it appears in point lists and along routes, read-only. It carries a
 * lighter view of the point than PointsDetailInfo: a tagline, a cover, a check-in count, scenes,
 * tags and a dynamic.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A check-in point in the point lists and on routes.
 */
public class PunchAddressEntity implements Serializable {
    /**
     * Separate from pointId; the two fields are kept apart, so do not use one in place of the
     * other without checking what each holds.
     */
    private String id;
    private String pointId;
    private String pointName;
    private String pointType;
    private String tagline;
    private String coverImage;
    /**
     * Kept as text, unlike the int counts in PointsDetailInfo; parse it before comparing it or
     * doing any arithmetic.
     */
    private String pointMarkUserNum;
    /**
     * Reference lists with no initializer, so scenes and tags are null unless filled in.
     */
    private List<String> scenes;
    private List<String> tags;
    private boolean marked;
    private DynamicEntity dynamic;

    public String getId() {
        return id;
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

    public String getTagline() {
        return tagline;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPointMarkUserNum() {
        return pointMarkUserNum;
    }

    public List<String> getScenes() {
        return scenes;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isMarked() {
        return marked;
    }

    public DynamicEntity getDynamic() {
        return dynamic;
    }
}
