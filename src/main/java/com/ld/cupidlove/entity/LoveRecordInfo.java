/*
 * Holds the chain record of one sent love gift, read-only: who sent it and what they wrote, the
 * stars, and the transaction's time and hash. There are no setters.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The chain record of a sent love gift.
 */
public class LoveRecordInfo implements Serializable {
    private String nickName;
    private String author;
    private String remark;
    /**
     * BigDecimal, so compare amounts with compareTo rather than equals: 1.0 and 1.00 differ under
     * equals.
     */
    private BigDecimal amount;
    private long transactionTime;
    private String transactionHash;
    /**
     * The sender's phone number as text, kept apart from the nickName and author shown above it.
     */
    private String sendTelNo;

    public String getNickName() {
        return nickName;
    }

    public String getAuthor() {
        return author;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public String getSendTelNo() {
        return sendTelNo;
    }
}
