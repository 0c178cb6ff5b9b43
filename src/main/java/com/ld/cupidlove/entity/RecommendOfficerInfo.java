/*
 * Holds a recommend officer's own details, read-only: name, phone, city, age, gender, profession
 * and WeChat id, all as text.
 */
package com.ld.cupidlove.entity;

/**
 * A recommend officer's own details.
 */
public class RecommendOfficerInfo {
    private String userName;
    private String telephone;
    private String city;
    /**
     * Age is kept as text, not a number, so parse it before comparing it or doing any arithmetic.
     */
    private String age;
    private String gender;
    private String profession;
    private String wechat;

    public String getUserName() {
        return userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCity() {
        return city;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getProfession() {
        return profession;
    }

    public String getWechat() {
        return wechat;
    }
}
