/*
 * Marks a clickable span that forwards taps to a listener and draws its text in the app's red
 * color without an underline, with a grey background while it is flagged as pressed.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ld.cupidlove.R;

public class ShowAllSpan extends ClickableSpan {
    private Context context;
    private OnAllSpanClickListener clickListener;
    /**
     * Set from outside through setPressed; the new background shows only when the text is redrawn.
     */
    private boolean isPressed = false;

    /**
     * 全文展开闭合点击事件
     */
    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener is allowed and turns clicks into no-ops.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isPressed) {
            // Every draw resets the background, so clearing the pressed flag returns it to
            // transparent.
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        } else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }
        ds.setColor(context.getResources().getColor(R.color.textRedColor));
        ds.setUnderlineText(false);
    }

    public interface OnAllSpanClickListener {

        void onClick(View widget);
    }
}
