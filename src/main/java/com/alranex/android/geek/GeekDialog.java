package com.alranex.android.geek;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alranex.android.geek.view.InjectedView;

/**
 * Base of the app's dialogs: a borderless window holding one layout, placed by gravity and
 * padding.
 */
public class GeekDialog extends Dialog {

    protected GeekActivity mActivity;
    protected LayoutInflater mInflater;

    public GeekDialog(GeekActivity activity) {
        super(activity);
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sets the layout with the window's width and height (MATCH_PARENT, WRAP_CONTENT or pixels)
     * and fills the {@link com.alranex.android.geek.view.FindViewById} fields from it.
     */
    public void setContentView(int layoutResID, int width, int height) {
        View view = mInflater.inflate(layoutResID, null);
        setContentView(view);
        getWindow().setLayout(width, height);
        InjectedView.init(this, view);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setGravityCenter() {
        setGravity(Gravity.CENTER);
    }

    /**
     * The space in pixels between the window's edges and the content.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }

    /**
     * The usual margin of a centred dialog: 40dp on the left and right.
     */
    public void setPadding() {
        int side = com.alranex.android.geek.utils.Window.toPx(40);
        setPadding(side, 0, side, 0);
    }
}
