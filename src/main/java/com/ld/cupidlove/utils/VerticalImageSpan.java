/*
 * An ImageSpan whose draw centres the drawable on the midpoint between the font's ascent and
 * descent, instead of using ImageSpan's own alignment. The span's width and line height still come
 * from ImageSpan.
 */
package com.ld.cupidlove.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y=100, ascent -40 and descent 10 put the middle of the text at 85.
        // With bounds bottom 30, the icon is drawn from 70 to 100, centred at 85.
        int trancy = ((y + fm.descent + y + fm.ascent) / 2 - drawable
                .getBounds().bottom / 2);
        // save and restore undo the translate, so later text is drawn in its normal place.
        canvas.save();
        canvas.translate(x, trancy);
        drawable.draw(canvas);
        canvas.restore();
    }
}
