/*
 * Serializable response holding two DynamicEntity values, lockDynamic and lockShow, a PointsInfo
 * and an int lockNum.
 */
package com.ld.cupidlove.entity.response;

import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.PointsInfo;

import java.io.Serializable;

public class LoveLockResponse implements Serializable {
    /**
     * Two fields of the same type, each set and read on its own; both are null until set, while
     * lockNum reads 0.
     */
    private DynamicEntity lockDynamic,lockShow;
    private PointsInfo point;
    private int lockNum;

    public PointsInfo getPoint() {
        return point;
    }

    public void setPoint(PointsInfo point) {
        this.point = point;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public DynamicEntity getLockDynamic() {
        return lockDynamic;
    }

    public void setLockDynamic(DynamicEntity lockDynamic) {
        this.lockDynamic = lockDynamic;
    }

    public DynamicEntity getLockShow() {
        return lockShow;
    }

    public void setLockShow(DynamicEntity lockShow) {
        this.lockShow = lockShow;
    }
}
