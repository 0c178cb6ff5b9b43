/*
 * Serializable result holding a hash string, an order string and a hashTime long; hashTime is a
 * primitive so it reads 0 when unset, while the two strings read null.
 */
package com.ld.cupidlove.entity.response;

import java.io.Serializable;

public class AddLoveResponse implements Serializable {
    private String hash, order;
    private long hashTime;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getHashTime() {
        return hashTime;
    }

    public void setHashTime(long hashTime) {
        this.hashTime = hashTime;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
