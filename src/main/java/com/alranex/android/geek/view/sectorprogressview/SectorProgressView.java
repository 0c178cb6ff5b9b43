/*
 * All drawing happens in onDraw from the view's current size. The three setters change a paint
 * colour or the sweep, then invalidate so the view redraws.
 */
package com.alranex.android.geek.view.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator: a full disc in the background colour with a sector in the
 * foreground colour, growing clockwise from twelve o'clock by percent of the full circle.
 */
public class SectorProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Percent of a full turn, 0 to 100; it is not clamped.
     */
    private float percent;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.LTGRAY);
        fgPaint.setColor(Color.RED);
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setFgColor(int color) {
        fgPaint.setColor(color);
        invalidate();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Centres a square whose side is the shorter side of the view: in a 200x100 view, size is
        // 100 and the oval runs from (50,0) to (150,100).
        oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        canvas.drawOval(oval, bgPaint);
        // Starts at -90 degrees and sweeps 3.6 degrees per percent, so 25 gives 90 degrees, a
        // quarter disc. useCenter true joins the arc to the centre so it draws as a pie slice over
        // the background disc.
        canvas.drawArc(oval, -90, percent * 3.6f, true, fgPaint);
    }
}
