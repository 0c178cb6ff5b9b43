package com.ld.cupidlove.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.ld.cupidlove.adapter.BaseVerticalScrollAdapter;

/**
 * 垂直滚动公告: shows one item at a time and, once started, scrolls up to the next every few
 * seconds, back to the first after the last.
 */
public class VerticalScrollNoticeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    private static final int ANIM_DURATION = 500;

    public VerticalScrollNoticeView(Context context) {
        this(context, null);
    }

    public VerticalScrollNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The new row rises from one height below while the old one leaves upward. Each slide
        // takes 500 ms of the 3000 ms interval.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the rows with one per adapter item.
     */
    public <T> void setAdapter(BaseVerticalScrollAdapter<T> adapter) {
        // Flipping is not stopped here. start decides from the row count only when it is called.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter is asked for a view once per item.
            View view = adapter.getView(this);
            adapter.setItem(view, adapter.getItem(i));
            addView(view);
        }
    }

    public void start() {
        // A single row has nothing to scroll to.
        if (getChildCount() > 1) startFlipping();
    }

    public void stop() {
        stopFlipping();
    }
}
