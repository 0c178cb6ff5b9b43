// Stand-in for DanMuku (com.anbetter.danmuku, not served by any registry): only the members this app calls.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a DanMuView sits in.
 */
public class DanMuParentView extends FrameLayout {
    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
