/*
 * Sets one compound drawable on a TextView, from a resource id or a ready Drawable, sized to the
 * drawable's intrinsic bounds. The other three sides get null, so each call also clears any
 * drawable set earlier on those sides.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewDrawbleUtils {


    /**
     *  给TextView设置右侧图标
     * @param mContext
     * @param sex
     * @param icon
     */
    public static void setDrawbleRight(Context mContext, TextView sex,int icon) {
       Drawable nav_up = mContext.getResources().getDrawable(icon);
        sex.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
    }


    /**
     *  给TextView设置左侧图标
     * @param mContext
     * @param sex
     * @param icon
     */
    public static void setDrawbleLeft(Context mContext, TextView sex,int icon) {
        Drawable nav_up = mContext.getResources().getDrawable(icon);
        sex.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);

    }

    /**
     * Takes the Drawable directly; passing null removes the left icon.
     */
    public static void setDrawbleLeft(TextView view, Drawable nav_up) {
        view.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
    }
}
