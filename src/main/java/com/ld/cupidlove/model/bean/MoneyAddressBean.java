package com.ld.cupidlove.model.bean;

/**
 * A wallet address of a user.
 */
public class MoneyAddressBean {
    /**
     * A String here, while UserNodeApplytBean holds userId as an int.
     */
    private String userId;
    private String address;

    public String getUserId() {
        return userId;
    }

    public String getAddress() {
        return address;
    }
}
