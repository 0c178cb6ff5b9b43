/*
 * Read-only, Serializable holder of a boat: its id, the two names, a BigDecimal distance and a
 * list of picture strings.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An unfinished love boat, handed to the name screen as "DATA".
 */
public class BoatInfo implements Serializable {
    private String id;
    private String myName;
    private String taName;
    private BigDecimal distance;
    private List<String> pics;

    public String getId() {
        return id;
    }

    public String getMyName() {
        return myName;
    }

    public String getTaName() {
        return taName;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show in this object.
     */
    public List<String> getPics() {
        return pics;
    }
}
