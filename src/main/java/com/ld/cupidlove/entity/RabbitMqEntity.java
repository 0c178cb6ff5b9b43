package com.ld.cupidlove.entity;

import java.math.BigDecimal;

/**
 * What a blessing or witness message from the broker carries: who, and the stars it brought.
 */
public class RabbitMqEntity {
    private String avatar;
    /**
     * These are the stars the message brought, kept exactly as a BigDecimal and null until
     * assigned.
     */
    private BigDecimal amount;

    public String getAvatar() {
        return avatar;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
