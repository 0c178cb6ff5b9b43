/*
 * Read-only holder for one coupon: its own id and the giftCouponId it belongs to, the store name,
 * an image string and a validity window.
 */
package com.ld.cupidlove.entity;

/**
 * A gift coupon: start and end are times in milliseconds.
 */
public class CouponEntity {
    private String id;
    private String giftCouponId;
    private String storeName;
    private String image;
    /**
     * Primitive longs, so a missing time reads as 0.
     */
    private long startTime;
    private long endTime;

    public String getId() {
        return id;
    }

    public String getGiftCouponId() {
        return giftCouponId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getImage() {
        return image;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
