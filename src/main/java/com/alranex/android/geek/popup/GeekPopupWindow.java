package com.alranex.android.geek.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.view.InjectedView;

/**
 * Base of the app's popups: focusable, closed by a tap outside or by back.
 */
public class GeekPopupWindow extends PopupWindow {

    protected GeekActivity mActivity;
    protected LayoutInflater mInflater;

    public GeekPopupWindow(GeekActivity activity) {
        super(activity);
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sets the layout with the popup's width and height (MATCH_PARENT, WRAP_CONTENT or pixels)
     * and fills the {@link com.alranex.android.geek.view.FindViewById} fields from it.
     */
    public void setContentView(int layoutResID, int width, int height) {
        View view = mInflater.inflate(layoutResID, null);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        InjectedView.init(this, view);
    }
}
