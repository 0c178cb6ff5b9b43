package com.ld.cupidlove.model.bean;

import java.math.BigDecimal;

/**
 * A member of my team in the node list, with what is under them.
 */
public class FragListBean {
    private String userName;
    private String avatar;
    private String telNo;
    /**
     * BigDecimal keeps the amount exact.
     */
    private BigDecimal amount;
    private int nodeNum;
    private int merchantNum;
    /**
     * The field name is the JSON key; renaming it means the value is no longer read.
     */
    private int supplyNnum;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTelNo() {
        return telNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public int getMerchantNum() {
        return merchantNum;
    }

    public int getSupplyNnum() {
        return supplyNnum;
    }
}
