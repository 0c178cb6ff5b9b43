// Stand-in for DanMuku (com.anbetter.danmuku, not served by any registry): only the members this app calls.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scrolls danmaku from right to left at 80dp a second, in lanes stacked from the top. A queued
 * danmaku enters a lane once the one ahead of it there is marginLeft clear of the right edge.
 * After prepare() it runs while it has danmaku; when the last one has left the screen, or when
 * it has none yet, it tells the listener, once, that none are left.
 */
public class DanMuView extends View implements IDanMuParent {
    private static final int LANE_GAP_DP = 6;

    private final List<DanMuModel> waiting = new ArrayList<>();
    private final List<Item> showing = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean prepared;
    private boolean hidden;
    private boolean frameScheduled;
    private long lastFrameTime;
    private OnDetectHasCanTouchedDanMusListener listener;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void prepare() {
        prepared = true;
        // One frame even when empty, so an empty view reports that none are left.
        frameScheduled = true;
        lastFrameTime = SystemClock.uptimeMillis();
        postOnAnimation(this::step);
    }

    public void setOnDanMuExistListener(OnDetectHasCanTouchedDanMusListener listener) {
        this.listener = listener;
    }

    /**
     * Hides (true) or shows again (false) the danmaku, which keep moving meanwhile.
     */
    public void hideAllDanMuView(boolean hide) {
        hidden = hide;
        invalidate();
    }

    @Override
    public void add(DanMuModel danMuModel) {
        waiting.add(danMuModel);
        scheduleFrame();
    }

    @Override
    public void add(int index, DanMuModel danMuModel) {
        waiting.add(Math.min(index, waiting.size()), danMuModel);
        scheduleFrame();
    }

    @Override
    public void clear() {
        waiting.clear();
        showing.clear();
        invalidate();
    }

    @Override
    public void release() {
        prepared = false;
        clear();
    }

    private void scheduleFrame() {
        if (prepared && !frameScheduled && (!waiting.isEmpty() || !showing.isEmpty())) {
            frameScheduled = true;
            lastFrameTime = SystemClock.uptimeMillis();
            postOnAnimation(this::step);
        }
    }

    private void step() {
        frameScheduled = false;
        if (!prepared) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float distance = (now - lastFrameTime) * 80 * density / 1000f;
        lastFrameTime = now;
        for (Iterator<Item> it = showing.iterator(); it.hasNext(); ) {
            Item item = it.next();
            item.x -= distance;
            if (item.x + item.width < 0) {
                it.remove();
            }
        }
        startWaiting();
        invalidate();
        if (showing.isEmpty() && waiting.isEmpty()) {
            if (listener != null) {
                listener.hasNoCanTouchedDanMus(false);
            }
        } else {
            frameScheduled = true;
            postOnAnimation(this::step);
        }
    }

    private void startWaiting() {
        while (getWidth() > 0 && !waiting.isEmpty()) {
            DanMuModel model = waiting.get(0);
            paint.setTextSize(model.textSize);
            int pitch = (int) (backgroundHeight(model) + LANE_GAP_DP * density);
            int lanes = Math.max(1, getHeight() / pitch);
            int lane = 0;
            while (lane < lanes && !isLaneFree(lane, model.marginLeft)) {
                lane++;
            }
            if (lane == lanes) {
                return;
            }
            waiting.remove(0);
            float width = model.textBackgroundMarginLeft + model.textBackgroundPaddingLeft + model.textMarginLeft
                    + paint.measureText(model.text, 0, model.text.length()) + model.textBackgroundPaddingRight;
            showing.add(new Item(model, lane, lane * pitch, getWidth(), width));
        }
    }

    private boolean isLaneFree(int lane, int gap) {
        for (Item item : showing) {
            if (item.lane == lane && item.x + item.width + gap > getWidth()) {
                return false;
            }
        }
        return true;
    }

    private float backgroundHeight(DanMuModel model) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return model.textBackgroundPaddingTop + fm.descent - fm.ascent + model.textBackgroundPaddingBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hidden) {
            return;
        }
        for (Item item : showing) {
            DanMuModel model = item.model;
            paint.setTextSize(model.textSize);
            paint.setColor(model.textColor);
            float left = item.x + model.textBackgroundMarginLeft;
            if (model.textBackground != null) {
                model.textBackground.setBounds((int) left, item.top, (int) (item.x + item.width), (int) (item.top + backgroundHeight(model)));
                model.textBackground.draw(canvas);
            }
            canvas.drawText(model.text, 0, model.text.length(), left + model.textBackgroundPaddingLeft + model.textMarginLeft,
                    item.top + model.textBackgroundPaddingTop - paint.getFontMetrics().ascent, paint);
        }
    }

    private static class Item {
        final DanMuModel model;
        final int lane;
        final int top;
        float x;
        final float width;

        Item(DanMuModel model, int lane, int top, float x, float width) {
            this.model = model;
            this.lane = lane;
            this.top = top;
            this.x = x;
            this.width = width;
        }
    }

    public interface OnDetectHasCanTouchedDanMusListener {
        void hasNoCanTouchedDanMus(boolean hasDanMus);
    }
}
