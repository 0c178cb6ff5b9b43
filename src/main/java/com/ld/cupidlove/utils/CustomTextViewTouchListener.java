/*
 * Touch listener for a TextView that, when the finger lifts, finds the character under the touch
 * point and runs the first ClickableSpan found there. It falls back to the supplied click listener
 * when no span is hit or when the text carries no spans, and it consumes every touch event.
 */
package com.ld.cupidlove.utils;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class CustomTextViewTouchListener implements View.OnTouchListener {

    private View.OnClickListener mOnClickListener;

    public CustomTextViewTouchListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The listener must be attached to a TextView, because any other view fails this cast.
        TextView widget = (TextView) view;
        CharSequence text = widget.getText();
        if (action == MotionEvent.ACTION_UP) {
            if (text instanceof Spanned) {
                //点击区域获取在text中相应的文本位置
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Subtracting padding and adding scroll turns view coordinates into layout
                // coordinates, so a touch at x 50 with 10 left padding and 5 scroll maps to 45.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                //点击区域的位置信息
                Layout layout = widget.getLayout();
                int point = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                //获取在text中点击到的span信息
                ClickableSpan[] clickableSpans = ((Spanned) text).getSpans(point, point, ClickableSpan.class);
                if (clickableSpans.length != 0) {
                    ClickableSpan currentSpan = clickableSpans[0];
                    currentSpan.onClick(widget);
                } else {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }
                }
            } else {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        }
        // Returning true consumes every event, so the view's own onTouchEvent handling, including
        // its normal click and long-press detection, never runs.
        return true;
    }
}
