/*
 * Shows a horizontal row of round blue drops, each labelled with its amount. setWaters rebuilds
 * the row, and each drop gets its own endless float animator. Tapping a drop stops its animator,
 * removes it and passes its amount to the CollectWaterListener. When the row empties, the view
 * makes itself INVISIBLE, and setWaters does not show it again, so the screen must do that.
 */
package com.ld.cupidlove.views.game;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.utils.DisplayUtil;

import java.util.List;

// 接水滴: the drops waiting to be collected float in a row; tapping one collects its amount
public class WaterView extends LinearLayout {

    private CollectWaterListener collectWaterListener;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCollectWaterListener(CollectWaterListener collectWaterListener) {
        this.collectWaterListener = collectWaterListener;
    }

    /**
     * One drop per amount. Once the last drop is collected the view hides itself, so the screen
     * can hand it new drops.
     */
    public void setWaters(List<Integer> waters) {
        removeAllViews();
        // Each drop is a 44dp circle with 8dp of space on both sides.
        int size = DisplayUtil.dip2px(getContext(), 44);
        int margin = DisplayUtil.dip2px(getContext(), 8);
        for (int i = 0; i < waters.size(); i++) {
            final int number = waters.get(i);
            TextView dropTv = new TextView(getContext());
            GradientDrawable drop = new GradientDrawable();
            drop.setShape(GradientDrawable.OVAL);
            drop.setColor(Color.parseColor("#5BC0F8"));
            dropTv.setBackground(drop);
            dropTv.setGravity(Gravity.CENTER);
            dropTv.setTextColor(Color.WHITE);
            dropTv.setTextSize(14);
            dropTv.setText(String.valueOf(number));
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            // Every other drop sits lower, so the row looks scattered.
            params.topMargin = i % 2 == 0 ? 0 : size;
            addView(dropTv, params);

            // Each drop rises by the side margin (8dp) and drops back every 2 s, repeating forever
            // until it is tapped.
            ObjectAnimator floatAnim = ObjectAnimator.ofFloat(dropTv, "translationY", 0, -margin, 0);
            floatAnim.setDuration(2000);
            floatAnim.setRepeatCount(ValueAnimator.INFINITE);
            floatAnim.start();

            dropTv.setOnClickListener(v -> {
                // The animator is cancelled first, since an infinite one would keep running for
                // the removed view.
                floatAnim.cancel();
                removeView(v);
                // INVISIBLE rather than GONE keeps the row's space in the layout.
                if (getChildCount() == 0) setVisibility(INVISIBLE);
                // The listener is read at tap time, so one set after setWaters still receives the
                // amount captured for this drop.
                if (collectWaterListener != null) collectWaterListener.collect(number);
            });
        }
    }

    public interface CollectWaterListener {

        void collect(int number);
    }
}
