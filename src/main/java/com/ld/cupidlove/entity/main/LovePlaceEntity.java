/*
 * Serializable value object describing one place: text fields such as business hours, address,
 * city, HTML content, intro, logo and pictures, type and type id, plus latitude and longitude kept
 * as strings. Apart from field defaults it has no behaviour, and each accessor reads or writes its
 * field directly. All field types are String, Integer or int, which are themselves serializable.
 */
package com.ld.cupidlove.entity.main;

import java.io.Serializable;

public class LovePlaceEntity implements Serializable {

    /**
     * One declaration for fourteen String fields, all null until set; latitude and longitude are
     * text, so any caller doing distance or map maths must parse them and deal with null or a
     * malformed value.
     */
    private String businessHours,
            hash,adress,cityName,contentHtml,intro,isRecommend,logoName,latitude,longitude,
            shopLogo,shopPic,type,typeId;
    /**
     * isTrack alone among the strings has a default, "n", so getIsTrack on a fresh object returns
     * "n" rather than null.
     */
    private String isTrack="n";
    /**
     * Boxed Integer, so it is null when unset, while walkNum below is a primitive int and reads 0.
     */
    private Integer isSort;
    private int walkNum;

    public Integer getIsSort() {
        return isSort;
    }

    public void setIsSort(Integer isSort) {
        this.isSort = isSort;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsTrack() {
        return isTrack;
    }

    public void setIsTrack(String isTrack) {
        this.isTrack = isTrack;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getWalkNum() {
        return walkNum;
    }

    public void setWalkNum(int walkNum) {
        this.walkNum = walkNum;
    }
}
