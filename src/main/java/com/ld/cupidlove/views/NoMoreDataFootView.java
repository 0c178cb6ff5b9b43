package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.DisplayUtil;

/**
 * 列表底部视图, also the empty placeholder of a list. States of setFootViewState:
 * 0 loading, 1 no more data, 2 empty list (picture, text and, once given, a button), 3 nothing
 * shown. Each state brings back its own default text; setFootText afterwards replaces it.
 */
public class NoMoreDataFootView extends LinearLayout {

    private ImageView emptyIv;

    private TextView footTv;

    private TextView btnTv;

    private int state;

    public NoMoreDataFootView(Context context) {
        this(context, null);
    }

    public NoMoreDataFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(context, 16);
        setPadding(padding, padding, padding, padding);

        emptyIv = new ImageView(context);
        emptyIv.setImageResource(R.mipmap.ic_no_email);
        addView(emptyIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        footTv = new TextView(context);
        footTv.setTextColor(Color.parseColor("#999999"));
        footTv.setTextSize(13);
        footTv.setGravity(Gravity.CENTER);
        footTv.setLineSpacing(0, 1.2f);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DisplayUtil.dip2px(context, 8);
        addView(footTv, textParams);

        btnTv = new TextView(context);
        btnTv.setTextColor(Color.WHITE);
        btnTv.setTextSize(14);
        btnTv.setBackgroundColor(Color.parseColor("#FF5C8A"));
        // 32dp at the sides and 8dp above and below, taken from the 16dp padding.
        btnTv.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        btnTv.setVisibility(GONE);
        LayoutParams btnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = padding;
        addView(btnTv, btnParams);

        // Starts as loading, but keeps the layout's visibility until the screen sets a state.
        int visibility = getVisibility();
        setFootViewState(0);
        setVisibility(visibility);
    }

    public void setFootViewState(int state) {
        this.state = state;
        // Only state 3 hides the whole view. Any other value, including one not handled below,
        // shows it.
        setVisibility(state == 3 ? GONE : VISIBLE);
        emptyIv.setVisibility(state == 2 ? VISIBLE : GONE);
        // The button needs both state 2 and a non-null listener. hasOnClickListeners stays false
        // until setBtnClickListener gives one.
        btnTv.setVisibility(state == 2 && btnTv.hasOnClickListeners() ? VISIBLE : GONE);
        switch (state) {
            case 0:
                footTv.setText("加载中...");
                break;
            case 1:
                footTv.setText("没有更多数据了~");
                break;
            case 2:
                footTv.setText("暂无数据");
                break;
            // State 3 and unknown values keep whatever text is set, including one from
            // setFootText.
            default:
                break;
        }
    }

    public void setFootText(String text) {
        footTv.setText(text);
    }

    public void setEmptyImage(int drawableId) {
        emptyIv.setImageResource(drawableId);
    }

    public void setCustomBackGroudnColor(int colorId) {
        // colorId is a colour resource id, not a colour value.
        setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * A button under the empty-state text, for example leading to where the list gets filled.
     */
    public void setBtnClickListener(String text, OnClickListener listener) {
        btnTv.setText(text);
        btnTv.setOnClickListener(listener);
        // If the view is already in state 2 the button shows at once. Otherwise it waits for
        // setFootViewState(2).
        btnTv.setVisibility(state == 2 ? VISIBLE : GONE);
    }
}
