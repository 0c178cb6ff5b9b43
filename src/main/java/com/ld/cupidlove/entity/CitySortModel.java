package com.ld.cupidlove.entity;

import android.text.TextUtils;

/**
 * A city from assets/new_city.json: letter is the initial of its pinyin and jp its short pinyin
 * (e.g. "B" and "bj"); the search box matches both.
 */
public class CitySortModel {
    private String cityid;
    private String name;
    private String letter;
    private String jp;
    private String province;

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getJp() {
        return jp;
    }

    public void setJp(String jp) {
        this.jp = jp;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * The index letter the list is grouped and sorted by: letter upper-cased, or "#" when it is
     * not A to Z.
     */
    public String getSortLetters() {
        // A null or empty letter gives "#". Otherwise only the first character counts, e.g. "b"
        // gives "B".
        String first = TextUtils.isEmpty(letter) ? "#" : letter.substring(0, 1).toUpperCase();
        // The second check turns digits, symbols and non-Latin initials into "#", e.g. "3" gives
        // "#". Every city thus lands under A to Z or "#".
        return first.matches("[A-Z]") ? first : "#";
    }
}
