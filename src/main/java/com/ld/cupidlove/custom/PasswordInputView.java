package com.ld.cupidlove.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Payment password field: six boxes, each showing a dot once its digit is typed. The digits are
 * never drawn; the input type and the length of 6 come from the layout.
 */
public class PasswordInputView extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setBackgroundColor(Color.WHITE);
        // The cursor is hidden because the boxes and dots stand in for the text.
        setCursorVisible(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box takes a sixth of the width. For example, a view 600 px wide gives boxes 100 px
        // wide.
        float cell = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            // The 1 px inset on every side keeps each box's 2 px stroke inside the view and beside
            // its neighbour's stroke, not on top of it.
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, height - 1, borderPaint);
        }
        // One dot per typed character, centred in its box, with a radius of an eighth of the
        // height.
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(i * cell + cell / 2, height / 2, height / 8, dotPaint);
        }
    }
}
