/*
 * An edit text that puts a clear icon in the right compound drawable slot whenever it has focus
 * and text, works this out again on every text and focus change, and treats a finger lifted over
 * the right padding area as a tap on the icon.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框: while it has focus and text, a clear icon shows at the right end; tapping
 * the icon empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sized to 1.2 times the text size in pixels; setCompoundDrawables draws a drawable at the
        // bounds set on it, so they must be set here.
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
    }

    private void updateClearIcon() {
        // The text is set while the super constructor runs, before the icon exists.
        if (clearDrawable == null) return;
        // Left, top and bottom drawables from the layout are passed back unchanged, so only the
        // right slot is ever replaced.
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width, so this area is the icon's
        // column; checking slot 2 first leaves taps on an empty or unfocused field to normal
        // editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text runs onTextChanged, which hides the icon again; returning true
            // without calling super keeps the touch from any other handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
