// Stand-in for BubbleView (com.cpiz.android.bubbleview, not served by any registry): only the members this app calls.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {

    /**
     * Where a bubble's arrow sits: at the start or the end of its side.
     */
    enum ArrowPosPolicy {
        SelfBegin, SelfEnd
    }
}
