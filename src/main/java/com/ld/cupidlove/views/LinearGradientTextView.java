package com.ld.cupidlove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text in a horizontal pink gradient, centred in the view. onDraw rebuilds the gradient
 * across the measured width on every draw. It draws the text itself without calling super.onDraw,
 * so TextView's own layout, gravity and padding are not used.
 */
public class LinearGradientTextView extends AppCompatTextView {

    private Paint mPaint;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;

    public LinearGradientTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        getPaint().setShader(new Shader());
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas)
    {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        // With null positions, the three colours sit at the left edge, the middle and the right
        // edge. REPEAT tiles the ramp beyond that width.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                new int[]{
                        Color.parseColor("#ffffe4eb"),
                        Color.parseColor("#ffffe1e8"),
                        Color.parseColor("#ffffcfda"),},
                null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // Example: a width of 200 and text 80 wide give x = 60. The y value is half the height
        // plus half the text bounds' height, used as the baseline.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2,
                getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }

}
