/*
 * Draws a text view's background from attribute-supplied colors, stroke and corner radii, so one
 * widget configured in XML shows different fills for its normal, pressed, disabled and selected
 * states. The constructor reads every attribute into fields and then builds the background. Each
 * of the four public setters changes one field and rebuilds the whole background from all fields,
 * so the fields are the only record of what is drawn.
 */
package com.ld.cupidlove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.DisplayUtil;
import com.yuan.library.selector.SelectorFactory;
import com.yuan.library.selector.SelectorShape;
import com.yuan.library.selector.Shape;

@SuppressLint("AppCompatCustomView")
public class SelectorView extends TextView {

    //按钮常态时颜色
    private int normalColor;
    //按钮不可用时颜色
    private int disableColor;
    //按钮按下时颜色
    private int pressColor;
    //按钮选择时颜色
    private int selectColor;
    //按钮常态时颜色图片
    private int normalColorRes;
    //按钮常态时边界颜色
    private int strokeColor;
    //按钮边界宽度
    private int strokeWidth;
    //按钮所有圆角大小
    private int corner;
    //按钮左上圆角大小
    private int leftTopCorner;
    //按钮右上圆角大小
    private int rightTopCorner;
    //按钮左下圆角大小
    private int leftBottomCorner;
    //按钮右下圆角大小
    private int rightBottomCorner;

    /**
     * With no attribute set, every styled attribute falls back to the defaults passed in the
     * two-argument constructor.
     */
    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colors default to 0 and the resource id to 0 when an attribute is absent, and those
        // zeros are passed on to the selector builder unchanged.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectorView);
        normalColor = typedArray.getColor(R.styleable.SelectorView_normalColor, 0);
        pressColor = typedArray.getColor(R.styleable.SelectorView_pressColor, 0);
        strokeColor = typedArray.getColor(R.styleable.SelectorView_strokeColor, 0);
        disableColor = typedArray.getColor(R.styleable.SelectorView_disableColor, 0);
        selectColor = typedArray.getColor(R.styleable.SelectorView_selectColor, 0);
        normalColorRes = typedArray.getResourceId(R.styleable.SelectorView_normalColorRes, 0);
        // Dimensions arrive as float pixels and the int cast drops the fraction, so 4.6px becomes
        // 4; an absent attribute uses the value DisplayUtil.dip2px gives for 0 dp.
        strokeWidth = (int) typedArray.getDimension(R.styleable.SelectorView_strokeWidth, DisplayUtil.dip2px(context,0));
        corner = (int) typedArray.getDimension(R.styleable.SelectorView_corner, DisplayUtil.dip2px(context,0));
        leftTopCorner = (int) typedArray.getDimension(R.styleable.SelectorView_leftTopCorner, DisplayUtil.dip2px(context,0));
        leftBottomCorner = (int) typedArray.getDimension(R.styleable.SelectorView_leftBottomCorner, DisplayUtil.dip2px(context,0));
        rightTopCorner = (int) typedArray.getDimension(R.styleable.SelectorView_rightTopCorner, DisplayUtil.dip2px(context,0));
        rightBottomCorner = (int) typedArray.getDimension(R.styleable.SelectorView_rightBottomCorner, DisplayUtil.dip2px(context,0));
        // The typed array is released once all values are copied into fields, so nothing later
        // reads from it.
        typedArray.recycle();
        // The background is built only after every field is filled, because setDrawable reads all
        // of them at once.
        setDrawable();
    }

    /**
     * Rebuilds the background from scratch on each call; it keeps no partial state, so calling it
     * repeatedly with the same fields gives the same drawable.
     */
    private void setDrawable() {
        // A nonzero uniform corner wins: the four per-corner fields are then ignored, so corner 8
        // with leftTopCorner 20 still draws all corners at 8.
        if (corner != 0) {
            setBackgroundDrawable(SelectorFactory.create(new SelectorShape.SelectorBuilder()
                    .normalColor(normalColor)
                    .pressColor(pressColor)
                    .disableColor(disableColor)
                    .selectColor(selectColor)
                    .normalColorRes(normalColorRes)
                    .shapeBuilder(new Shape.ShapeBuilder()
                            .corner(corner)
                            .strokeColor(strokeColor)
                            .strokeWidth(strokeWidth))
                    .build()));
        } else {
            // With corner at 0, each corner radius comes from its own field, which lets one side
            // be rounded and the other square.
            setBackgroundDrawable(SelectorFactory.create(new SelectorShape.SelectorBuilder()
                    .normalColor(normalColor)
                    .pressColor(pressColor)
                    .disableColor(disableColor)
                    .selectColor(selectColor)
                    .normalColorRes(normalColorRes)
                    .shapeBuilder(new Shape.ShapeBuilder()
                            .leftBottomCorner(leftBottomCorner)
                            .leftTopCorner(leftTopCorner)
                            .rightBottomCorner(rightBottomCorner)
                            .rightTopCorner(rightTopCorner)
                            .strokeColor(strokeColor)
                            .strokeWidth(strokeWidth))
                    .build()));
        }
    }

    /**
     * Each setter stores its value and redraws at once; selectColor, normalColorRes, stroke width
     * and the corners can be set only through attributes.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setDrawable();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setDrawable();
    }

    public void setPressColor(int pressColor) {
        this.pressColor = pressColor;
        setDrawable();
    }

    public void setDisableColor(int disableColor) {
        this.disableColor = disableColor;
        setDrawable();
    }

}
