package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * The check-in point a love lock, boat or expression belongs to.
 */
public class PointsInfo implements Serializable {
    private String pointName;
    /**
     * Both fields are null until assigned, and there are no setters.
     */
    private String pointType;

    public String getPointName() {
        return pointName;
    }

    public String getPointType() {
        return pointType;
    }
}
