// Stand-in for DanMuku (com.anbetter.danmuku, not served by any registry): only the members this app calls.
package com.anbetter.danmuku.model;

import android.graphics.drawable.Drawable;

/**
 * One danmaku: its text on a padded background, with its look set through the public fields
 * (sizes in px).
 */
public class DanMuModel {
    /** Gap before the item, from the item ahead of it in the same lane. */
    public int marginLeft;
    public float textSize;
    public int textColor;
    /** Offset of the text from the background's padded start. */
    public int textMarginLeft;
    public CharSequence text;
    public Drawable textBackground;
    /** Offset of the background from the item's start. */
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingLeft;
    public int textBackgroundPaddingRight;

    /**
     * Every danmaku scrolls from right to left, in the order added.
     */
    public void setDisplayType(int displayType) {
    }

    /**
     * Danmaku show in the order added, whatever their priority.
     */
    public void setPriority(int priority) {
    }

    /**
     * Danmaku take no touches.
     */
    public void enableTouch(boolean enable) {
    }
}
