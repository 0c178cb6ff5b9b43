/*
 * A LinearLayout whose height follows its width at a fixed 332:183 ratio.
 */
package com.ld.cupidlove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("AppCompatCustomView")
public class MyLayoutForShouyi extends LinearLayout {

    public MyLayoutForShouyi(Context context) {
        super(context);
    }

    public MyLayoutForShouyi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLayoutForShouyi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // The width is the spec size whatever the mode. The result is rounded up: width 332 gives
        // 183, and width 1080 gives 595.3, so 596. Children were already measured by super with
        // the original specs.
        double height = Math.ceil((width * 183f) / 332f);

        setMeasuredDimension(width,(int)height);

    }
}
