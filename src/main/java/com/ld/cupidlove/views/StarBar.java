/*
 * Draws a row of stars from one star outline, built once in the constructor at the starSize fixed
 * there. onMeasure sizes the row from starCount, starSize, starSpacing and padding. onDraw paints
 * each star grey, then clips it to the filled fraction and paints it gold. A touch turns its x
 * position into a mark through setStarMark, which clamps the mark and, with integer marks, rounds
 * it up. setIntegerMark and setStarCount only affect marks set after them, so call them before
 * setStarMark.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cupidlove.utils.DisplayUtil;

/**
 * 星级条: a row of starCount stars of which starMark are filled; with integer marks a part star
 * counts as a whole one. When clickable, a touch sets the mark.
 */
public class StarBar extends View {

    private int starCount = 5;

    private float starMark;

    private boolean integerMark;

    private boolean clickAble = true;

    private int starSize;

    private int starSpacing;

    private Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DisplayUtil.dip2px(context, 14);
        starSpacing = DisplayUtil.dip2px(context, 4);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fullPaint.setColor(Color.parseColor("#FFB800"));
        // A five-pointed star in a box of starSize, its top point at the top centre.
        float r = starSize / 2f;
        float inner = r * 0.4f;
        // Ten vertices alternate between the outer radius and 0.4 of it, 36° apart and starting at
        // -90°; with starSize 14 px, r is 7, inner is 2.8, and vertex 0 is (7, 0).
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? r : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setStarMark(float mark) {
        // Rounded up first, then clamped to 0..starCount: with integer marks 2.3 becomes 3; with
        // five stars 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(starCount, integerMark ? (float) Math.ceil(mark) : mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With five stars of 14 px and 4 px spacing this is 5*14 + 4*4 = 86 px plus padding;
        // max(0, …) keeps a zero-star bar from going negative.
        int width = starCount * starSize + Math.max(0, starCount - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            // save and restore keep each star's translate and clip from carrying over to the next
            // star.
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starSpacing), getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // With starMark 2.5, star 2 gets fill 0.5 and is gold over its left half; star 3 gets
            // -0.5 and stays grey.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                // A part star is filled from the left.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(starPath, fullPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickAble) return super.onTouchEvent(event);
        float x = event.getX() - getPaddingLeft();
        // The mark is the x offset divided by one star plus one gap; with 14 px stars and 4 px
        // gaps, x = 45 gives 2.5. Returning true keeps the move events coming, so the mark follows
        // a drag.
        setStarMark(x / (starSize + starSpacing));
        return true;
    }
}
