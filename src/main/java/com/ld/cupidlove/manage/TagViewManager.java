/*
 * Builds small rounded TextView tags in code and returns each as a new view. Every factory takes
 * the same steps: convert dp sizes with DisplayUtil.dip2px, build a StateListDrawable through
 * SelectorFactory with a fill, a corner and sometimes a stroke, then set the background, text
 * color, padding, wrap-content LinearLayout.LayoutParams with right and top margins, 12 sp text
 * and the content. The factories differ only in their colors and sizes, and no state is kept
 * between calls.
 */
package com.ld.cupidlove.manage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.DisplayUtil;
import com.yuan.library.selector.SelectorFactory;
import com.yuan.library.selector.SelectorShape;
import com.yuan.library.selector.Shape;

public class TagViewManager {

    /**
     * Outlined tag with a white fill for both the normal and pressed states, so pressing shows no
     * change. It has a 0.5 dp stroke in the given color, and the text uses the same color. color
     * must be a color resource id, because getResources().getColor throws
     * Resources.NotFoundException when the value is not a valid id.
     */
    public static TextView getTextViewTag(Context context, String content, int color) {
        // Padding is 10 dp on the left and right and 4 dp on the top and bottom. setPadding takes
        // pixels, so each size is converted first.
        int paddingH = DisplayUtil.dip2px(context, 10);
        int margin = DisplayUtil.dip2px(context, 5);
        int paddingV = DisplayUtil.dip2px(context, 4);

        StateListDrawable drawable = SelectorFactory.create(new SelectorShape.SelectorBuilder().normalColor(context.getResources().getColor(R.color.white))
                .pressColor(context.getResources().getColor(R.color.white))
                .shapeBuilder(new Shape.ShapeBuilder().corner(DisplayUtil.dip2px(context, 10))
                        .strokeColor(context.getResources().getColor(color))
                        .strokeWidth(DisplayUtil.dip2px(context, 0.5f))).build());


        TextView textView = new TextView(context);
        textView.setBackground(drawable);
        textView.setTextColor(context.getResources().getColor(color));

        textView.setPadding(paddingH, paddingV, paddingH, paddingV);

        // Margins are set only on the right and top, so in a row of tags each one leaves a 5 dp
        // gap after and above itself, and the first tag gets none before it. These are
        // LinearLayout.LayoutParams, so a parent of another type may swap them for its own kind
        // when the view is added.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        textView.setLayoutParams(layoutParams);
        // setTextSize(float) uses sp units, so this size scales with the user's font setting.
        textView.setTextSize(12);
        textView.setText(content);
        return textView;
    }


    /**
     * Filled tag with no stroke. bgcolor fills both states and color tints the text, and both are
     * color resource ids.
     */
    public static TextView getBgTextViewTag(Context context, String content,int bgcolor, int color) {
        int paddingH = DisplayUtil.dip2px(context, 10);
        int margin = DisplayUtil.dip2px(context, 5);
        int paddingV = DisplayUtil.dip2px(context, 4);

        StateListDrawable drawable = SelectorFactory.create(new SelectorShape.SelectorBuilder().normalColor(context.getResources().getColor(bgcolor))
                .pressColor(context.getResources().getColor(bgcolor))
                .shapeBuilder(new Shape.ShapeBuilder().corner(DisplayUtil.dip2px(context, 10)))
                .build());

        TextView textView = new TextView(context);
        textView.setBackground(drawable);
        textView.setTextColor(context.getResources().getColor(color));

        textView.setPadding(paddingH, paddingV, paddingH, paddingV);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(12);
        textView.setText(content);
        return textView;
    }




    /**
     * Larger filled tag with 25 dp by 10 dp padding, 10 dp margins and a corner radius chosen by
     * the caller in dp, so radius 20 gives a 20 dp corner. bgColor is a resource id, but color is
     * passed straight to setTextColor as a resolved color int, so it must not be an R.color id.
     */
    public static TextView getBigBgTextViewTag(Context context, String content, int bgColor, int color, int radius) {
        int paddingH = DisplayUtil.dip2px(context, 25);
        int margin = DisplayUtil.dip2px(context, 10);
        int paddingV = DisplayUtil.dip2px(context, 10);

        // Only the normal color is set on the selector here, with no pressed color, unlike the
        // other factories.
        StateListDrawable drawable = SelectorFactory.create(new SelectorShape.SelectorBuilder().normalColor(context.getResources().getColor(bgColor))
                .shapeBuilder(new Shape.ShapeBuilder().corner(DisplayUtil.dip2px(context, radius)))
                .build());

        TextView textView = new TextView(context);
        textView.setBackground(drawable);
        textView.setTextColor(color);

        textView.setPadding(paddingH, paddingV, paddingH, paddingV);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(12);
        textView.setText(content);
        return textView;
    }

    /**
     * Uses fixed colors parsed from hex strings instead of resources, so it needs only the text
     * and does not depend on the context's color resources.
     */
    public static TextView getTextViewTypeTag(Context context, String content) {
        int paddingH = DisplayUtil.dip2px(context, 10);
        int margin = DisplayUtil.dip2px(context, 5);
        int paddingV = DisplayUtil.dip2px(context, 4);

        StateListDrawable drawable = SelectorFactory.create(new SelectorShape.SelectorBuilder().normalColor(Color.parseColor("#1afc9a5e"))
                .pressColor(Color.parseColor("#1afc9a5e"))
                .shapeBuilder(new Shape.ShapeBuilder().corner(DisplayUtil.dip2px(context, 10))
                        .strokeColor(Color.parseColor("#fffc9a5e"))
                        .strokeWidth(DisplayUtil.dip2px(context, 0.5f))).build());


        TextView textView = new TextView(context);
        textView.setBackground(drawable);
        textView.setTextColor(Color.parseColor("#FC9A5E"));
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(12);
        textView.setText(content);
        return textView;
    }



    /**
     * Outlined tag where the caller gives separate resource ids for the fill (both states), the
     * 0.5 dp stroke and the text. It uses the same 10/4 dp padding and 5 dp margins as
     * getTextViewTag.
     */
    public static TextView getCustomTag(Context context, String content, int bgcolor, int strockColor, int color) {
        int paddingH = DisplayUtil.dip2px(context, 10);
        int margin = DisplayUtil.dip2px(context, 5);
        int paddingV = DisplayUtil.dip2px(context, 4);

        StateListDrawable drawable = SelectorFactory.create(new SelectorShape.SelectorBuilder().normalColor(context.getResources().getColor(bgcolor))
                .pressColor(context.getResources().getColor(bgcolor))
                .shapeBuilder(new Shape.ShapeBuilder().corner(DisplayUtil.dip2px(context, 10))
                        .strokeColor(context.getResources().getColor(strockColor))
                        .strokeWidth(DisplayUtil.dip2px(context, 0.5f)))
                .build());

        TextView textView = new TextView(context);
        textView.setBackground(drawable);
        textView.setTextColor(context.getResources().getColor(color));

        textView.setPadding(paddingH, paddingV, paddingH, paddingV);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(12);
        textView.setText(content);
        return textView;
    }
}
