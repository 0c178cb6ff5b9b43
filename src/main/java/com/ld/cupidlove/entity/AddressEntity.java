/*
 * Read-only holder of one address: id, the three region names, street address, recipient nickname,
 * mobile number and the default flag. It has no setters, so its values arrive only through
 * deserialization or reflection.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * A shipping address; isDefault is "y" for the default one.
 */
public class AddressEntity implements Serializable {
    /**
     * A primitive int, so an address parsed without an id reads as 0, not null.
     */
    private int id;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String nickName;
    private String mobileNo;
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
