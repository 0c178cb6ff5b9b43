/*
 * A ViewPager whose swipe handling is switched by setCanScroll; swiping starts disabled because
 * the flag defaults to false.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义可设置禁止滑动的viewPager
 */

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    private boolean isCanSroll;

    public void setCanScroll(boolean isCanSroll) {
        this.isCanSroll = isCanSroll;
    }

    /**
     * When disabled, both touch methods return false, so the pager neither intercepts nor consumes
     * touches and they reach its children instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanSroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanSroll){
            return super.onInterceptTouchEvent(ev);
        }
        else {
            return false;
        }
    }
}
