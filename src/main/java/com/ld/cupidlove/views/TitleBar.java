/*
 * Builds a title bar in code from three children: a back image aligned left, a centred single-line
 * title, and a right text aligned right. One TitleButtonOnClickListener receives both button
 * clicks. Without a listener, the back button finishes the hosting Activity and the right button
 * does nothing. Once a listener is set, the back button no longer finishes the screen, so the
 * listener's LeftButtonOnClick has to do it. The layout's android:text and app:rightValue give the
 * initial texts, and the setters replace them later.
 */
package com.ld.cupidlove.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.DisplayUtil;

/**
 * 标题栏: back button on the left, the title in the middle, an optional text or icon on the right.
 * The title comes from android:text in the layout or from setTitleName, the right text from
 * app:rightValue or setTitleRightText.
 */
public class TitleBar extends RelativeLayout {

    private TextView titleTv;

    private TextView rightTv;

    private TitleButtonOnClickListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // A background given in the layout is kept; only a bar without one turns white.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        int padding = DisplayUtil.dip2px(context, 12);

        ImageView backIv = new ImageView(context);
        backIv.setImageResource(R.mipmap.back);
        backIv.setPadding(padding, 0, padding, 0);
        // The back and right buttons are both fixed at 48dp tall, whatever the bar's height.
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backIv, backParams);
        // Without a listener the back button just closes the screen.
        backIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.LeftButtonOnClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        titleTv = new TextView(context);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setSingleLine(true);
        // The title is capped at about twelve characters' width, and anything longer ends in an
        // ellipsis.
        titleTv.setMaxEms(12);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTv, titleParams);

        rightTv = new TextView(context);
        rightTv.setTextColor(Color.parseColor("#333333"));
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTv, rightParams);
        rightTv.setOnClickListener(v -> {
            if (listener != null) listener.RightButtonOnClick(v);
        });

        // Attribute ids in ascending order: the platform's text, then the app's rightValue.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, R.attr.rightValue});
        // getText returns null for an attribute the layout leaves out, and the TextView then shows
        // nothing.
        titleTv.setText(a.getText(0));
        rightTv.setText(a.getText(1));
        // The TypedArray is recycled once both values are read, so it must not be used after this.
        a.recycle();
    }

    public void setTitleName(String name) {
        titleTv.setText(name);
    }

    public void setTitleRightText(String text) {
        rightTv.setText(text);
    }

    /**
     * Shows an icon as the right button, in place of any right text.
     */
    public void setTitleRightdrawble(int drawableId) {
        // Clearing the text leaves only the icon; the zeros remove any left, top or bottom
        // drawables. setTitleRightText later sets text beside the icon and does not remove it.
        rightTv.setText("");
        rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

    public void setTitleButtonOnClickListener(TitleButtonOnClickListener listener) {
        // Replaces any earlier listener; a non-null one takes over the back button's default
        // finish.
        this.listener = listener;
    }

    /**
     * LeftButtonOnClick receives the back image and RightButtonOnClick the right text view.
     */
    public interface TitleButtonOnClickListener {

        void LeftButtonOnClick(View v);

        void RightButtonOnClick(View v);
    }
}
