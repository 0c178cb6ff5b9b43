// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager, not served by any registry): only the members this app calls.
package com.azoft.carousellayoutmanager;

import android.view.View;

/**
 * Shrinks items the farther they are from the centre and pulls them in under their neighbours.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff) {
        float distance = Math.abs(itemPositionToCenterDiff);
        float scale = 1f / (1f + 0.3f * distance);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(-Math.signum(itemPositionToCenterDiff) * child.getWidth() * (1f - scale) * distance);
    }
}
