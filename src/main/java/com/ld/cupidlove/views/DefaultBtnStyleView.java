/*
 * A text view whose opacity follows setEnabled: full when enabled, half when disabled.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 默认样式按钮: a text button that looks faded while disabled.
 */
public class DefaultBtnStyleView extends AppCompatTextView {

    public DefaultBtnStyleView(Context context) {
        super(context);
    }

    public DefaultBtnStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha is set on the whole view, text and background alike, and replaces any alpha set
        // earlier.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
