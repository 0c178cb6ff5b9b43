package com.ld.cupidlove.entity.order;

/**
 * A reason for cancelling an order.
 */
public class CancelOrderEntity {
    /**
     * There is no setter, so the reason is filled only when the reply is read.
     */
    private String reason;

    public String getReason() {
        return reason;
    }
}
