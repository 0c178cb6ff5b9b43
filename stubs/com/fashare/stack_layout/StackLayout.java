// Stand-in for StackLayout (com.fashare.stack_layout, not served by any registry): only the members this app calls.
package com.fashare.stack_layout;

import android.view.View;

public class StackLayout {

    /**
     * Changes a page by its position in the stack as it is swiped away.
     */
    public abstract static class PageTransformer {
        public abstract void transformPage(View page, float position, boolean isSwipeLeft);
    }
}
