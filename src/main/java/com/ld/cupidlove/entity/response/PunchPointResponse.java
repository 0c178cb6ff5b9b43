/*
 * Wraps one page of check-in points as a list, which is null when the reply leaves them out.
 */
package com.ld.cupidlove.entity.response;

import com.ld.cupidlove.entity.PunchAddressEntity;

import java.util.List;

/**
 * A page of check-in points.
 */
public class PunchPointResponse {
    private List<PunchAddressEntity> points;

    public List<PunchAddressEntity> getPoints() {
        return points;
    }
}
