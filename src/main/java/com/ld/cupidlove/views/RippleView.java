package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹: while shown, rings keep spreading out from the centre and fade as they grow, marking the
 * heart button a finger holds.
 */
public class RippleView extends View {

    /** Time one ring takes from the centre to the edge. */
    private static final long DURATION = 1500;

    /**
     * Rings start DURATION / RING_COUNT = 500 ms apart.
     */
    private static final int RING_COUNT = 3;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF5C8A"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RING_COUNT; i++) {
            // Each ring is the same cycle shifted by i thirds. At now % 1500 = 300 the fractions
            // are 0.2, 0.533 and 0.867.
            float fraction = ((now + i * DURATION / RING_COUNT) % DURATION) / (float) DURATION;
            // Alpha runs from 120 at the centre down to 0 at the edge.
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
        }
        // Keeps drawing frames only while the view is on screen.
        if (isShown()) postInvalidateDelayed(16);
    }
}
