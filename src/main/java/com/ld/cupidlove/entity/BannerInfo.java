package com.ld.cupidlove.entity;

/**
 * A first-page banner; type decides what jump (a link or an id) opens.
 */
public class BannerInfo {
    private String coverPic;
    private String type;
    /**
     * Holds either a link or an id, so read type before using it.
     */
    private String jump;

    public String getCoverPic() {
        return coverPic;
    }

    public String getType() {
        return type;
    }

    public String getJump() {
        return jump;
    }
}
