// Stand-in for BubbleView (com.cpiz.android.bubbleview, not served by any registry): only the members this app calls.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout for a bubble; its look comes from the layout's background.
 */
public class BubbleLinearLayout extends LinearLayout {
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        // Bubble attributes are ignored here; BubbleView draws the bubble itself.
        super(context, attrs);
    }
}
