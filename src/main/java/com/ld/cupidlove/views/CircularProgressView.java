/*
 * Draws a pale full ring with a pink arc over it whose sweep is in proportion to progress out of
 * MAX. setProgress stores the value and asks for a redraw, and onDraw fits the ring, as a circle,
 * inside the view's smaller side.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ld.cupidlove.utils.DisplayUtil;

/**
 * 圆形进度条: a ring that is full at 60 and empty at 0, filled clockwise from the top. It counts
 * down the 60 seconds the love lock waits for its start.
 */
public class CircularProgressView extends View {

    private static final int MAX = 60;

    private Paint backPaint;

    private Paint progressPaint;

    private RectF rectF = new RectF();

    /**
     * Starts full, so the ring is complete before the first setProgress.
     */
    private int progress = MAX;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = DisplayUtil.dip2px(context, 4);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#FFE4EC"));
        // Copies the back paint's stroke style and width, so only the round cap and the colour
        // differ.
        progressPaint = new Paint(backPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5C8A"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the outline, so the oval is pulled in by half the stroke on each
        // side to keep the ring inside the view; with an 8px stroke, a 100x80 view gets an oval
        // from (14,4) to (86,76).
        float half = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rectF.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(rectF, backPaint);
        // The arc starts at -90 degrees, the top; at progress 30 the sweep is 360 * 30 / 60 = 180,
        // the right half, and the float 360f keeps the division from dropping fractions.
        canvas.drawArc(rectF, -90, 360f * progress / MAX, false, progressPaint);
    }
}
