package com.ld.cupidlove.entity;

/**
 * A merchant (or factory) application: city is the area id sent back with it, status 0 done,
 * 1 quit, 2 unfinished.
 */
public class MerchantEntity {
    private int id;
    private String shopName;
    private String name;
    /**
     * city holds the area id that is sent back, while cityName is the text for display.
     */
    private String city;
    private String cityName;
    private String mobileNo;
    private String posBond;
    /**
     * status is an int: 0 done, 1 quit, 2 unfinished. A status that was never filled also reads 0,
     * the same as done.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPosBond() {
        return posBond;
    }

    public int getStatus() {
        return status;
    }
}
