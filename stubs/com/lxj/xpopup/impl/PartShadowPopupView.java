// Stand-in for XPopup 2.x (com.lxj.xpopup, not served by any registry): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that opens right under the builder's atView; it and its shadow cover only the part of
 * the screen below that view.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP;
    }

    @Override
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup decorView) {
        int[] atLocation = new int[2];
        int[] decorLocation = new int[2];
        popupInfo.atView.getLocationInWindow(atLocation);
        decorView.getLocationInWindow(decorLocation);
        FrameLayout.LayoutParams params = super.getPopupLayoutParams(decorView);
        params.topMargin = atLocation[1] - decorLocation[1] + popupInfo.atView.getHeight();
        return params;
    }
}
