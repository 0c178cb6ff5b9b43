package com.ld.cupidlove.entity;

/**
 * A tab or choice: val is what is sent, text what is shown.
 */
public class ScenesTypeEntity {
    private String val;
    private String text;

    /**
     * This leaves val and text null; the setters fill them in afterwards.
     */
    public ScenesTypeEntity() {
    }

    /**
     * Here val is what gets sent and text is what gets shown.
     */
    public ScenesTypeEntity(String val, String text) {
        this.val = val;
        this.text = text;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
