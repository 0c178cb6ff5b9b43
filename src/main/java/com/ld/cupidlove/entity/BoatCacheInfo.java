package com.ld.cupidlove.entity;

/**
 * The boat in progress, kept as JSON in the preferences under LOVE_BOAT_KEY.
 */
public class BoatCacheInfo {
    private String loveBoatId;
    private String loveMapPointId;
    /**
     * False until set. With no getters, the cache is only read back by parsing the stored JSON.
     */
    private boolean inputName;

    public void setLoveBoatId(String loveBoatId) {
        this.loveBoatId = loveBoatId;
    }

    public void setLoveMapPointId(String loveMapPointId) {
        this.loveMapPointId = loveMapPointId;
    }

    public void setInputName(boolean inputName) {
        this.inputName = inputName;
    }
}
