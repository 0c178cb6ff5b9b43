package com.ld.cupidlove.entity;

/**
 * A shop banner: pic is a path on the shop image host.
 */
public class BannerEntity {
    private String pic;
    /**
     * Kept as the raw string; nothing in this class maps it to a screen.
     */
    private String sceneType;

    public String getPic() {
        return pic;
    }

    public String getSceneType() {
        return sceneType;
    }
}
