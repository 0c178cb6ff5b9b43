/*
 * Pairs one DynamicEntity with a point id string and an int pointMarkUserNum.
 */
package com.ld.cupidlove.entity.response;

import com.ld.cupidlove.entity.DynamicEntity;

public class RandomDynamicResponse {
    private DynamicEntity dynamic;
    private String pointId;

    public int getPointMarkUserNum() {
        return pointMarkUserNum;
    }

    public void setPointMarkUserNum(int pointMarkUserNum) {
        this.pointMarkUserNum = pointMarkUserNum;
    }

    /**
     * Declared after its accessors; as a primitive it reads 0 when unset, while dynamic and
     * pointId read null.
     */
    private int pointMarkUserNum;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public DynamicEntity getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicEntity dynamic) {
        this.dynamic = dynamic;
    }
}
