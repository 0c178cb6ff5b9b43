package com.ld.cupidlove.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字字体文本: the digit boxes of the online-count view. No font file ships with the app, so it
 * keeps the system font.
 */
public class TypefaceFontTextView extends AppCompatTextView {

    /**
     * Only this constructor exists, so the view is made in code rather than inflated from a
     * layout.
     */
    public TypefaceFontTextView(Context context) {
        super(context);
    }
}
