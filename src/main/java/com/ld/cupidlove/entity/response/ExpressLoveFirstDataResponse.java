/*
 * Holds a marked-user count, a PointsInfo and a list of DynamicEntity items for one response.
 */
package com.ld.cupidlove.entity.response;

import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.PointsInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpressLoveFirstDataResponse {
    private int markUserNum;
    private PointsInfo point;
    private List<DynamicEntity> loveDynamics;

    public PointsInfo getPoint() {
        return point;
    }

    public void setPoint(PointsInfo point) {
        this.point = point;
    }

    public int getMarkUserNum() {
        return markUserNum;
    }

    public void setMarkUserNum(int markUserNum) {
        this.markUserNum = markUserNum;
    }

    /**
     * Creates and stores an empty list the first time it finds the field null, so callers can
     * iterate or add without a null check; a later setLoveDynamics(null) is undone on the next
     * read.
     */
    public List<DynamicEntity> getLoveDynamics() {
        if(loveDynamics==null){
            loveDynamics=new ArrayList<>();
        }
        return loveDynamics;
    }

    public void setLoveDynamics(List<DynamicEntity> loveDynamics) {
        this.loveDynamics = loveDynamics;
    }
}
