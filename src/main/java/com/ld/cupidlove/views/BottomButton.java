/*
 * A tab-style button that inflates an icon-over-text layout and reads its text, colours,
 * drawables, size and margins from XML attributes by index. A click on the inner parent layout
 * checks the button only if it is unchecked. Checking applies the checked colour and drawable,
 * resets every other BottomButton under the same LinearLayout parent, then notifies the listener.
 * So sibling buttons in a LinearLayout act as a single-choice group.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.utils.Window;

/**
 * 底部按钮控件
 */
public class BottomButton extends RelativeLayout{

    private Context mContext;
    /** LayoutInflater */
    private LayoutInflater mInflater;
    private ImageView iconIv;
    private TextView textTv;

    private Drawable mDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Starts as a value in sp. setup replaces it with a pixel size.
     */
    private float textSizeDefValue = 10;

    private String text;
    private int normalColor = Color.parseColor("#000000");
    /**
     * Defaults to normalColor, so if the checked colour attribute is absent the text colour does
     * not change on check.
     */
    private int checkedColor = normalColor;
    private float textMarginBottom = 0;
    private float iconMarginTop = 0;

    /**
     * Flipped before any visual update so that setChecked() and setInit() see the new state.
     */
    private boolean isChecked = false;
    private OnCheckChangeListener onCheckChangeListener;

    public BottomButton(Context context) {
        super(context);
    }

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public BottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Runs only from the attribute constructors and fills every view field that the other methods
     * use.
     */
    private void setup(Context context, AttributeSet attrs) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        View view = mInflater.inflate(R.layout.view_bottom_button, this);
        View parent = view.findViewById(R.id.parent_layout);
        iconIv = (ImageView) view.findViewById(R.id.icon);
        textTv = (TextView) view.findViewById(R.id.text);

        // 按 R.styleable.BottomButton 中的下标读取属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomButton);
        // Example: with attribute 7 absent and a display where 1sp is 2px, the 10sp default
        // becomes 20px. An XML value is returned in pixels as well.
        textSizeDefValue = typedArray.getDimension(7, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSizeDefValue, getResources().getDisplayMetrics()));
        text = typedArray.getString(3);
        normalColor = typedArray.getColor(6, normalColor);
        checkedColor = typedArray.getColor(4, checkedColor);

        mDrawable = typedArray.getDrawable(1);
        mCheckedDrawable = typedArray.getDrawable(2);

        textMarginBottom = typedArray.getDimension(5, textMarginBottom);
        iconMarginTop = typedArray.getDimension(0, iconMarginTop);

        // Must come after the last read; the TypedArray cannot be used once recycled.
        typedArray.recycle();


        LayoutParams textLayoutParams = (LayoutParams) textTv.getLayoutParams();
        textLayoutParams.bottomMargin = Window.toPx(textMarginBottom);

        LayoutParams imageLayoutParams = (LayoutParams) iconIv.getLayoutParams();
        imageLayoutParams.topMargin = Window.toPx(iconMarginTop);

        iconIv.setImageDrawable(mDrawable);
        iconIv.setLayoutParams(imageLayoutParams);

        textTv.setTextColor(normalColor);
        // The size is in pixels, both from XML and for the sp default converted above.
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDefValue);
        textTv.setText(text);
        textTv.setLayoutParams(textLayoutParams);

        // The guard means a click on an already-checked button neither re-applies its style nor
        // fires the listener again.
        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isChecked) {
                    isChecked = true;
                    setChecked();
                }
            }
        });
    }

    /**
     * Acts only when the parent is a LinearLayout; under any other parent, sibling buttons stay
     * checked. Siblings are reset through setChecked(false), which ends in setInit and never
     * recurses back here.
     */
    private void setOtherButtonInit() {
        ViewParent viewParent = this.getParent();
        if (viewParent instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) viewParent;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                if (view instanceof BottomButton) {
                    BottomButton bottomButton = (BottomButton) view;
                    if (bottomButton != this) {
                        bottomButton.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Resets state and colour without notifying the listener. The icon is swapped only if a normal
     * drawable exists.
     */
    public void setInit() {
        isChecked = false;
        textTv.setTextColor(normalColor);
        if (mDrawable != null) {
            iconIv.setImageDrawable(mDrawable);
        }
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        if (isChecked) {
            setChecked();
        } else {
            setInit();
        }
    }

    /**
     * The order matters: state and style first, then the siblings are cleared, then the listener
     * runs. By the time the callback fires, the group already shows a single checked button.
     */
    public void setChecked() {
        isChecked = true;
        textTv.setTextColor(checkedColor);
        if (mCheckedDrawable != null) {
            iconIv.setImageDrawable(mCheckedDrawable);
        }
        setOtherButtonInit();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheck(isChecked, this);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /**
     * setChecked() is the only caller, so onCheck always receives true and this button.
     */
    public interface OnCheckChangeListener {

        void onCheck(boolean isChecked, View view);
    }
}
