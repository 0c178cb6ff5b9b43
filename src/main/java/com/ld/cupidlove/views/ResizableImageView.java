/*
 * Stretches an image to the full width it is offered and sets its height from the drawable's
 * aspect ratio, so the picture scales without letterboxing. When there is no drawable, the
 * standard ImageView measuring is used.
 */
package com.ld.cupidlove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Height is width × intrinsicHeight ÷ intrinsicWidth, rounded up. Width 1000 with a 300×100
     * drawable gives 333.33, which becomes 334. The spec mode is not checked: the spec size is
     * used as-is.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the drawable (could also get the bitmap behind the drawable
        // and getWidth/getHeight)
        Drawable d = getDrawable();
        if (d != null) {
            // ceil not round
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
