/*
 * Holds a city name and an int user count that reads 0 when unset.
 */
package com.ld.cupidlove.entity;

public class HotCityInfo {
    private String city;
    private int markUserNum;

    public int getMarkUserNum() {
        return markUserNum;
    }

    public void setMarkUserNum(int markUserNum) {
        this.markUserNum = markUserNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
