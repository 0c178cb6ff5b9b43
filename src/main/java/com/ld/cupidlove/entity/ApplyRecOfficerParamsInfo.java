/*
 * Mutable holder of five strings for an application: level, user name, telephone, province and
 * city, each with a plain getter and setter. Nothing is checked or trimmed here, so an unset field
 * stays null and validation falls to the code that fills it.
 */
package com.ld.cupidlove.entity;

/**
 * The fields of a recommend-officer application, sent by RecommendOfficerBo.
 */
public class ApplyRecOfficerParamsInfo {
    /**
     * The level is held as text, not as a number.
     */
    private String level;
    private String userName;
    private String telephone;
    private String province;
    private String city;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
