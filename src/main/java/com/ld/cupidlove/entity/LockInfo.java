/*
 * Holds four string values: two names, an image reference and a key. There is no explicit
 * constructor, so an instance starts with every field null and is filled through the setters. None
 * of the accessors checks or changes the values.
 */
package com.ld.cupidlove.entity;

public class LockInfo {

    /**
     * fromInputName : string
     * toInputName : string
     * loveLockImage : string
     * key : string
     */

    private String fromInputName;
    private String toInputName;
    private String loveLockImage;
    /**
     * The key is stored and returned as given; nothing here checks its format or whether it is
     * empty.
     */
    private String key;

    public String getFromInputName() {
        return fromInputName;
    }

    public void setFromInputName(String fromInputName) {
        this.fromInputName = fromInputName;
    }

    public String getToInputName() {
        return toInputName;
    }

    public void setToInputName(String toInputName) {
        this.toInputName = toInputName;
    }

    public String getLoveLockImage() {
        return loveLockImage;
    }

    public void setLoveLockImage(String loveLockImage) {
        this.loveLockImage = loveLockImage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
