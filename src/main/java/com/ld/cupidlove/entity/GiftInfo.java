package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A love gift (a merchandise bound to an NFC tag): amount is the least number of stars it takes.
 */
public class GiftInfo implements Serializable {
    private String bindId;
    private String name;
    private String pic;
    private String hash;
    /**
     * A BigDecimal keeps star amounts exact. amount is null until assigned, so check it before
     * comparing.
     */
    private BigDecimal amount;

    public String getBindId() {
        return bindId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getHash() {
        return hash;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
