/*
 * Wraps its children in a frame that paints a blurred shadow, either a circle or a rounded
 * rectangle, around the area left inside its padding. The constructor turns the shadow widths into
 * padding, so the children sit inside a border the shadow fills, and onDraw later derives the blur
 * radius from that padding. onLayout caches the size onDraw needs. When press feedback is on,
 * touch handling flags a press so the next draw uses a wider blur.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ld.cupidlove.R;

/**
 * @Desc: 给layout添加阴影
 *
 */
public class ShadowLayout extends FrameLayout{

    private static final String TAG = "ShadowLayout";
    /**
     * 画笔
     */
    private Paint mPaint;
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUNDRECT = 1;
    /**
     * 控件是否为圆
     */
    private int type = TYPE_ROUNDRECT;

    /**
     * Factor applied to padding when press feedback is enabled and to the blur size while pressed.
     */
    private final float shadowScale = 1.4F;

    private int leftShadowWidth;
    private int topShadowWidth;
    private int rightShadowWidth;
    private int bottomShadowWidth;
    private ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * Kept apart from colorDrawable so setShadowColor can reapply it after a color change resets
     * the alpha.
     */
    private int shadowAlpha = 255;

    /**
     * 矩形的圆角
     */
    private int rectCorner;

    /**
     * 是否自适应padding
     */
    private boolean autoPadding = false;

    /**
     * 控件是否有被按下的效果
     */
    private boolean needPressCallback = false;

    /**
     * 控件是否被按下
     */
    private boolean isTouching = false;

    /**
     * 控件的宽度
     */
    private int mWidth = 0;

    /**
     * 控件的高度
     */
    private int mHeight = 0;

    public ShadowLayout(Context context) {
        this(context,null);
    }

    public ShadowLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        // The paint must exist before any draw, so it is created ahead of reading attributes.
        init();
        if (attrs != null) {
            // Attributes are read by raw index into the styleable array, so these indices must
            // follow the order of the ShadowLayout styleable entries; an absent shadow color
            // defaults to black with alpha 34.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
            leftShadowWidth = typedArray.getDimensionPixelSize(2,0);
            topShadowWidth = typedArray.getDimensionPixelSize(9,0);
            rightShadowWidth = typedArray.getDimensionPixelSize(4,0);
            bottomShadowWidth = typedArray.getDimensionPixelSize(1,0);
            colorDrawable.setColor(typedArray.getColor(6, Color.BLACK));
            shadowAlpha = typedArray.getInt(5,34);
            colorDrawable.setAlpha(shadowAlpha);
            needPressCallback = typedArray.getBoolean(3, false);
            autoPadding = typedArray.getBoolean(0, autoPadding);
            type = typedArray.getInt(8, TYPE_ROUNDRECT);
            rectCorner = typedArray.getDimensionPixelSize(7,0);
            typedArray.recycle();
        }
        // BlurMaskFilter is not drawn under hardware acceleration, so the view is forced onto a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Giving the layout a background lets its onDraw run, and transparent keeps only the
        // shadow visible.
        setBackgroundColor(Color.TRANSPARENT);
        // Padding is set from the shadow widths so the children are inset by the space the shadow
        // occupies.
        resetPadding();
    }

    /**
     * 初始化
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    public void setShadowColor(int colorInt){
        colorDrawable.setColor(colorInt);
        colorDrawable.setAlpha(shadowAlpha);
        invalidate();
    }

    public void setNeedPressCallback(boolean needPressCallback) {
        this.needPressCallback = needPressCallback;
    }

    /**
     * Only the shadow's alpha changes, not the view's own opacity, and a redraw is requested only
     * when the value actually differs.
     */
    public void setAlpha(int alpha) {
        shadowAlpha = alpha;
        if(colorDrawable.getAlpha() != alpha) {
            colorDrawable.setAlpha(alpha);
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //当view被重新布局的时候触发，此时我们获取最新宽高，及时绘制最新状态
        if (changed) {
            mWidth = getWidth();
            mHeight = getHeight();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Press state is tracked only when feedback is enabled; the event is always passed on to
        // the normal dispatch afterwards.
        if(needPressCallback) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouching = true;
                    resetPadding();
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    isTouching = false;
                    resetPadding();
                    invalidate();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void resetPadding() {
        setPadding(
                getPaddingSize(leftShadowWidth),
                getPaddingSize(topShadowWidth),
                getPaddingSize(rightShadowWidth),
                getPaddingSize(bottomShadowWidth)
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch stream that reaches this layout, so the later
        // ACTION_UP also arrives here and clears isTouching.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 控件宽高未确定时不绘制
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        Log.i(TAG, "onDraw: ");
        // The blur radius comes from the largest padding, so one wide side widens the blur on all
        // sides.
        int shadowSize = getShadowSize();
        if(shadowSize <= 0){
            return;
        }
        //设置画笔颜色
        mPaint.setColor(colorDrawable.getColor());
        //设置mask filter,这是关键，否则就看不出阴影效果
        mPaint.setMaskFilter(new BlurMaskFilter(shadowSize,BlurMaskFilter.Blur.OUTER));
        switch (type){
            case TYPE_CIRCLE:{
                // The circle fits the shorter side minus the smallest padding on each end: a
                // 100x80 view with minimum padding 10 gets radius (80 - 20) / 2 = 30.
                int r = Math.min(mWidth, mHeight);
                canvas.drawCircle(mWidth / 2, mHeight / 2,((float)(r - 2 * getMinPadding())) / 2, mPaint);
            }
            break;
            case TYPE_ROUNDRECT:{
                Rect rect;
                // With autoPadding the rectangle follows the actual padding per side; otherwise it
                // is inset by the blur size on every side, so a 200-wide view with shadow 19 spans
                // 19 to 181.
                if(autoPadding) {
                    rect = new Rect(getPaddingLeft(), getPaddingTop(),

                            mWidth - getPaddingRight(), mHeight - getPaddingBottom());
                }else {
                    rect = new Rect(shadowSize, shadowSize, mWidth - shadowSize, mHeight - shadowSize);
                }
                RectF rectF =new RectF(rect);
                canvas.drawRoundRect(rectF, rectCorner, rectCorner,mPaint);
            }
            break;

        }
    }

    /**
     * With press feedback on, padding is enlarged up front, so a width of 10 becomes 14 and leaves
     * room for the larger pressed blur.
     */
    private int getPaddingSize(int origin) {
        return needPressCallback? (int)((float)origin * shadowScale) : origin;
    }

    /**
     * While pressed the blur grows by the same factor: a maximum padding of 14 gives (int) 19.6 =
     * 19.
     */
    private int getShadowSize(){
        return isTouching ? (int)((float)getMaxPadding() * shadowScale) : getMaxPadding();
    }
    private int getMaxPadding() {
        return Math.max(Math.max(getPaddingLeft(),getPaddingTop()),Math.max(getPaddingRight(), getPaddingBottom()));
    }

    private int getMinPadding() {
        return Math.min(Math.min(getPaddingLeft(),getPaddingTop()),Math.min(getPaddingRight(), getPaddingBottom()));
    }
}
