// Stand-in for SelectorDrawable (com.yuan.library.selector, not served by any registry): only the members this app calls.
package com.yuan.library.selector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorFactory {

    /**
     * Disabled, selected and pressed states get their colour when it is set (not 0); every other
     * state shows the normal colour, or the normalColorRes drawable.
     */
    public static StateListDrawable create(SelectorShape selector) {
        StateListDrawable drawable = new StateListDrawable();
        if (selector.disableColor != 0) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, selector.shape.createDrawable(selector.disableColor));
        }
        if (selector.selectColor != 0) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selector.shape.createDrawable(selector.selectColor));
        }
        if (selector.pressColor != 0) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, selector.shape.createDrawable(selector.pressColor));
        }
        drawable.addState(new int[]{}, selector.normalColorRes != 0 ? appDrawable(selector.normalColorRes) : selector.shape.createDrawable(selector.normalColor));
        return drawable;
    }

    /**
     * create() is given no Context, so the resource is read through the running application.
     */
    private static Drawable appDrawable(int drawableRes) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getDrawable(drawableRes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
