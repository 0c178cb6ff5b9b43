/*
 * A clickable text span that draws its text in a fixed color with no underline and passes clicks
 * to a given listener.
 */
package com.ld.cupidlove.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class MyClickText extends ClickableSpan {
    private View.OnClickListener onClickListener;
    private int mColor;

    public MyClickText(@ColorInt int color,View.OnClickListener onClickListener) {
        mColor = color;
        this.onClickListener = onClickListener;
    }
    @Override
    public void onClick(@NonNull View view) {
        // With a null listener the span still takes clicks but does nothing.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first; the color and underline settings after it
        // override that styling.
        super.updateDrawState(ds);
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
