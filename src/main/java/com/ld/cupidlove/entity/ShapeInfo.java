package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * The shape a route draws; code decides the route's row type.
 */
public class ShapeInfo implements Serializable {
    /**
     * The route's row type follows code, so changing a code changes the row a route uses. pointNum
     * is 0 when not filled.
     */
    private String code;
    private String name;
    private int pointNum;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getPointNum() {
        return pointNum;
    }
}
