// Stand-in for BubbleView (com.cpiz.android.bubbleview, not served by any registry): only the members this app calls.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for a bubble; its look comes from the layout's background.
 */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        // Bubble attributes are ignored; BubbleView draws the bubble.
        super(context, attrs);
    }
}
