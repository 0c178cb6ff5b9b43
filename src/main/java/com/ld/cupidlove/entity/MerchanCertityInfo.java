/*
 * Carries one store's certification details as text: id, type, manager, phone, address, license
 * and logo images, and a device flag. Every field is a String that stays null until set, and the
 * getters return it as stored with no checks or URL handling.
 */
package com.ld.cupidlove.entity;

public class MerchanCertityInfo {

    private String id;
    private String storeType;
    private String storeManager;
    private String storeTelNo;
    private String storeAddress;
    /**
     * The two image fields hold whatever text the setters receive; nothing here turns them into
     * full URLs, unlike some getters in MainFirstPageEntity.
     */
    private String storeLicenseImage;
    private String storeLogoImage;
    /**
     * storeHasDevice is text rather than a boolean, so callers compare its value as a string.
     */
    private String storeHasDevice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreManager() {
        return storeManager;
    }

    public void setStoreManager(String storeManager) {
        this.storeManager = storeManager;
    }

    public String getStoreTelNo() {
        return storeTelNo;
    }

    public void setStoreTelNo(String storeTelNo) {
        this.storeTelNo = storeTelNo;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreLicenseImage() {
        return storeLicenseImage;
    }

    public void setStoreLicenseImage(String storeLicenseImage) {
        this.storeLicenseImage = storeLicenseImage;
    }

    public String getStoreLogoImage() {
        return storeLogoImage;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public String getStoreHasDevice() {
        return storeHasDevice;
    }

    public void setStoreHasDevice(String storeHasDevice) {
        this.storeHasDevice = storeHasDevice;
    }
}
