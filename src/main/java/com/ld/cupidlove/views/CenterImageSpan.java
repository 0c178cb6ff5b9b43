/*
 * Draws the span's drawable so that its vertical centre lines up with the centre of the
 * surrounding text line rather than with the baseline.
 */
package com.ld.cupidlove.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 使文字内容垂直居中的imageSpan
 */
public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // Example: baseline y=100, ascent -30, descent 8 gives a text centre of (100+8+100-30)/2 =
        // 89. With bounds bottom 20, transY = 89-10 = 79, so the image spans 79 to 99. This
        // assumes the bounds start at top 0.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 计算y方向的位移
        int transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom/2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
