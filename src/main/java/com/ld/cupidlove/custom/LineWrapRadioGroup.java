/*
 * Arranges RadioGroup children in rows that wrap when the next child would not fit, instead of one
 * line. onMeasure and onLayout walk the children in the same order with the same fit test (row
 * width plus child width with margins plus horizontal padding against the available width), so the
 * measured size matches the rows laid out. Each child's layout params are cast to
 * MarginLayoutParams, which RadioGroup's own layout params extend.
 */
package com.ld.cupidlove.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class LineWrapRadioGroup extends RadioGroup {

    private static final String TAG = "RadioGroup";

    public LineWrapRadioGroup(Context context) {
        super(context);
    }

    public LineWrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父控件传进来的宽度和高度以及对应的测量模式
        int measuredWidh = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //测量孩子
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //如果是wrap_content 我们要得到控件需要多大的尺寸
        //高度上的累加
        int height = 0;

        //每一行的高度，累加至height,即每一行累加一次
        int lineHeight = 0;

        //宽度上的累加
        int width = 0;

        //每一行的宽度
        int lineWidth = 0;

        // Example with 300 available width, 10 padding on each side and three children 120 wide:
        // rows take 120 and 240, the third makes 380 > 300 and wraps, giving width 240 and two
        // rows.
        int count = getChildCount();
        for (int i = 0;i < count;i++){
            View childView = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();

            //当前child的实际宽度与高度
            int childWidth = childView.getMeasuredWidth() + params.rightMargin + params.leftMargin;
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            //判断是否换行
            if ((lineWidth + childWidth) + getPaddingLeft() + getPaddingRight() > measuredWidh){
                //记录最大的宽
                width = Math.max(lineWidth,width);
                lineWidth = childWidth;
                // A child too wide for an empty row still wraps, but adds the zero lineHeight, so
                // no empty row is counted.
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //最后一行可能是换行，也可能是不换行
            if (i == count - 1){
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        //设置自身宽度的测量值
        // 如果是wrap_content，使用测量到的宽度，是精确模式，直接使用父控件传进来的宽度
        width = modeWidth == MeasureSpec.EXACTLY ? measuredWidh : width + getPaddingLeft() + getPaddingRight();
        height = modeHeight == MeasureSpec.EXACTLY ? measuredHeight : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);


    }

    //重写布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //将所有的子View进行摆放
        int currentMaxWidth = getPaddingLeft();
        int currentMaxHeight = getPaddingTop();

        // The wrap test adds right padding, so a child must end before the right padding of the
        // group's own width.
        int maxWidth = r - l;
        int lineHeight = 0;
        int childCount = getChildCount();

        for (int i = 0;i < childCount;i++){
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childW = currentMaxWidth + params.leftMargin + child.getMeasuredWidth() + params.rightMargin + getPaddingRight();
            if (childW > maxWidth){
                //新起一行
                currentMaxWidth = getPaddingLeft();
                currentMaxHeight += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + params.topMargin + params.bottomMargin;
            } else {
                //未换行
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
            // The child sits inside its margins, while the row cursor below advances by the full
            // margin box.
            int cl, cr, ct, cb;
            cl = currentMaxWidth + params.leftMargin;
            ct = currentMaxHeight + params.topMargin;
            cr = cl + child.getMeasuredWidth();
            cb = ct + child.getMeasuredHeight();

            child.layout(cl, ct, cr, cb);
            currentMaxWidth += params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
        }

    }
}
