package com.ld.cupidlove.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ld.cupidlove.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of vertical bars standing for a voice clip. start() makes the bars roll while the voice
 * records or plays, stop() freezes them, clear() removes them (addBody puts them back).
 */
public class VoiceWaveView extends View {

    /**
     * Time between two steps of the rolling wave.
     */
    private static final long FRAME_TIME = 120;

    /**
     * Bar heights in percent of the view's height, from left to right.
     */
    private final List<Integer> bodyWaveList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private final float lineSpace;
    /**
     * Keeps start() from posting the runnable twice, which would make the wave roll twice as fast.
     */
    private boolean isStart = false;

    private final Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            // Each step moves every bar one place to the right, the last one coming back in on
            // the left.
            Collections.rotate(bodyWaveList, 1);
            invalidate();
            // Reposts itself until stop() removes it. onDetachedFromWindow calls stop(), so a
            // removed view does not go on stepping.
            postDelayed(this, FRAME_TIME);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = DisplayUtil.dip2px(context, 2);
        lineSpace = DisplayUtil.dip2px(context, 3);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Adds a bar on the right, its height in percent of the view's height.
     */
    public void addBody(int percent) {
        // Clamped to 0..100, so 120 becomes 100 and -5 becomes 0.
        bodyWaveList.add(Math.max(0, Math.min(100, percent)));
        invalidate();
    }

    public void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        postDelayed(waveRunnable, FRAME_TIME);
    }

    public void stop() {
        isStart = false;
        removeCallbacks(waveRunnable);
    }

    public void clear() {
        stop();
        bodyWaveList.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = bodyWaveList.size();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // The line width is taken off because round caps reach half a stroke past each end. For a
        // height of 40 with no padding and a 2 px line: 19 + 1 on each side = 40.
        float maxHalf = (getHeight() - getPaddingTop() - getPaddingBottom() - lineWidth) / 2f;
        // The bars are as many as fit into the width, centred as a group.
        float step = lineWidth + lineSpace;
        // n bars need n * step - lineSpace pixels. With a 2 px line and 3 px space, 100 px holds
        // (100 + 3) / 5 = 20 bars.
        int shown = Math.min(count, (int) ((getWidth() - getPaddingLeft() - getPaddingRight() + lineSpace) / step));
        // x is the centre of the first bar. In the example, 20 bars span 99 px, so the first
        // centre is at 0.5 + 1 = 1.5.
        float x = (getWidth() - (shown * step - lineSpace)) / 2f + lineWidth / 2f;
        for (int i = 0; i < shown; i++) {
            // At least 1 px each way, so a 0 % bar still shows as a dot.
            float half = Math.max(maxHalf * bodyWaveList.get(i) / 100f, 1);
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
            x += step;
        }
    }
}
