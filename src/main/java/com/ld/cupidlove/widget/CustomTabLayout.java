/*
 * A Material TabLayout whose tabs are given inflated custom views styled from the CustomTab XML
 * attributes. Callers first link a ViewPager with initViewPager, then call one of the initTab
 * overloads. initTab picks one of three tab layouts from customTabStyle, sets each title, and
 * styles the first tab as selected. It also registers a listener that restyles tabs as selection
 * changes and moves the pager to the chosen page. Selected and unselected styling are dispatched
 * per style, and the dot and number-badge methods toggle extra views inside the same custom
 * layouts.
 */
package com.ld.cupidlove.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.ScenesTypeEntity;

import java.util.List;

public class CustomTabLayout extends TabLayout {

    /**
     * A customTabStyle of 0 uses the underline layout and 2 uses the background layout; any other
     * value falls through to the square-focus layout and the setBg* methods.
     */
    public static final int CUSTOM_STYLE_LINE = 0;
    public static final int CUSTOM_BG_STYLE = 2;

    /**
     * Line width and height are pixel sizes written into the divider's layout params when a tab is
     * selected; a line color of 0 means no color was given, so the divider keeps its own
     * background.
     */
    private int tabLineColor, tabLineHeight, tabLineWidth;
    //线性背景
    private Drawable customTabLineDrawble;
    //点
    private Drawable customDotDrawble;
    // 自定义背景
    private Drawable customSelectBg;
    private Drawable customNormalBg;

    /**
     * Text sizes come from getDimensionPixelSize, so they hold pixels and are always applied with
     * COMPLEX_UNIT_PX.
     */
    private int normalTextColor;
    private int selectTextColor;
    private float normalTextSize;
    private float selectTextSize;
    private Context mContext;
    private boolean isBold;
    /**
     * Set by initViewPager and read by the tab-selected listener, so it must be set before a tab
     * is tapped.
     */
    private ViewPager viewpager;

    /**
     * Read once at construction, and consulted both when a tab layout is inflated and on every
     * selection change, so tabs are always styled to match the layout they were given.
     */
    private int customTabStyle;

    public CustomTabLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Without attributes nothing is read, so colors and sizes stay 0, isBold stays false and every
     * drawable, the dot included, stays null.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            // Values are read by position in the CustomTab styleable; the text colors fall back to
            // textcoloe3 and the text sizes to dp_14 when the attribute is absent.
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTab);
            //默认颜色
            normalTextColor = mTypedArray.getColor(1, getResources().getColor
                    (R.color.textcoloe3));
            //选中的颜色
            selectTextColor = mTypedArray.getColor(4, getResources().getColor
                    (R.color.textcoloe3));
            //线的颜色
            tabLineColor = mTypedArray.getColor(6, 0);
            //自定义线性背景
            customTabLineDrawble = mTypedArray.getDrawable(7);

            //默认字体大小
            normalTextSize = mTypedArray.getDimensionPixelSize(2,
                    getResources().getDimensionPixelSize(R.dimen.dp_14));
            //选中的字体大小
            selectTextSize = mTypedArray.getDimensionPixelSize(5,
                    getResources().getDimensionPixelSize(R.dimen.dp_14));

            //是否加粗
            isBold = mTypedArray.getBoolean(3, true);

            //线的高度
            tabLineHeight = mTypedArray.getDimensionPixelSize(8,
                    getResources().getDimensionPixelSize(R.dimen.dp_3));
            // The line defaults to dp_30 wide, matching the dp_3 default height above.
            tabLineWidth = mTypedArray.getDimensionPixelSize(9,
                    getResources().getDimensionPixelSize(R.dimen.dp_30));
            customTabStyle = mTypedArray.getInt(12, CUSTOM_STYLE_LINE);
            customDotDrawble = mTypedArray.getDrawable(0);

            customSelectBg = mTypedArray.getDrawable(11);
            customNormalBg = mTypedArray.getDrawable(10);

            // A red circle is used when no dot drawable is set in XML.
            if (customDotDrawble == null) {
                customDotDrawble = getResources().getDrawable(R.drawable.circle_dot_red);
            }
            // The array is recycled only after every value has been copied into fields, since it
            // cannot be read afterwards.
            mTypedArray.recycle();
        }
    }


    /**
     * setupWithViewPager creates the tabs from the pager's adapter, so this must run before
     * initTab, which only styles tabs that getTabAt already returns.
     */
    public void initViewPager(ViewPager viewpager) {
        this.viewpager = viewpager;
        setupWithViewPager(viewpager);
    }

    /**
     * Titles come from each entity's getText(); entries past the current tab count give a null
     * from getTabAt and are skipped.
     */
    public void initTab(List<ScenesTypeEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            ScenesTypeEntity string = list.get(i);
            Tab tabAt = getTabAt(i);
            if (tabAt != null) {
                if (customTabStyle == CUSTOM_STYLE_LINE) {
                    tabAt.setCustomView(R.layout.layout_custom_tabview);
                } else if (CUSTOM_BG_STYLE == customTabStyle) {
                    tabAt.setCustomView(R.layout.tabview_bg_style);
                } else {
                    tabAt.setCustomView(R.layout.tabview_square_focus);
                }
                View view = tabAt.getCustomView();
                if (view != null) {
                    // The tab's own background is made transparent so only the custom view's
                    // styling shows.
                    tabAt.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    TextView tvTitle = view.findViewById(R.id.tv_tab_title);
                    tvTitle.setText(string.getText());
                    // Only index 0 starts selected, which matches TabLayout selecting the first
                    // tab after setup.
                    if (i == 0) {
                        setSelectStyle(tabAt);
                    } else {
                        setUnSelectStyle(tabAt);
                    }
                }
            }
        }
        // Each call adds another listener; selection restyles the tab and moves the pager, while
        // unselection only restyles.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() != null) {
                    setSelectStyle(tab);
                }
                // Uses the tab position as the page index, so tab order must match the adapter's
                // page order.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() != null) {
                    setUnSelectStyle(tab);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Same flow as the list overload, with each title taken straight from the array.
     */
    public void initTab(String[] mStringArr) {
        for (int i = 0; i < mStringArr.length; i++) {
            Tab tabAt = getTabAt(i);
            if (tabAt != null) {
                if (customTabStyle == CUSTOM_STYLE_LINE) {
                    tabAt.setCustomView(R.layout.layout_custom_tabview);
                } else if (CUSTOM_BG_STYLE == customTabStyle) {
                    tabAt.setCustomView(R.layout.tabview_bg_style);
                } else {
                    tabAt.setCustomView(R.layout.tabview_square_focus);
                }
                View view = tabAt.getCustomView();
                if (view != null) {
                    tabAt.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    TextView tvTitle = view.findViewById(R.id.tv_tab_title);
                    tvTitle.setText(mStringArr[i]);
                    if (i == 0) {
                        setSelectStyle(tabAt);
                    } else {
                        setUnSelectStyle(tabAt);
                    }
                }
            }
        }
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() != null) {
                    setSelectStyle(tab);
                }
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() != null) {
                    setUnSelectStyle(tab);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }


    /**
     * Mirrors setSelectStyle branch for branch, so each style's unselected look undoes that
     * style's selected look.
     */
    private void setUnSelectStyle(Tab tab) {
        if (customTabStyle == CUSTOM_STYLE_LINE) {
            setUnSelect(tab);
        } else if (CUSTOM_BG_STYLE == customTabStyle) {
            setBgStyleUnSelect(tab);
        } else {
            setBgUnSelect(tab);
        }
    }

    private void setSelectStyle(Tab tab) {
        if (customTabStyle == CUSTOM_STYLE_LINE) {
            setSelect(tab);
        } else if (CUSTOM_BG_STYLE == customTabStyle) {
            setBgStyleSelect(tab);
        } else {
            setBgSelect(tab);
        }
    }

    /**
     * The background style swaps the title's background between customSelectBg and customNormalBg;
     * a null drawable clears the background.
     */
    private void setBgStyleSelect(Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            tvTitle.setBackground(customSelectBg);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            tvTitle.setTextColor(selectTextColor);
            // Bold is only applied when isBold is set; the unselect methods always reset the
            // typeface to normal.
            if (isBold) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    private void setBgStyleUnSelect(Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            tvTitle.setBackground(customNormalBg);
            tvTitle.setTextColor(normalTextColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Compared against the tab position, so it marks the first tab rather than any selection
     * state.
     */
    private static final int NOT_SELECED = 0;

    /**
     * The first tab gets a left-rounded background and every other tab a right-rounded one, for
     * example positions 0 and 1 of a two-tab bar form one rounded pill.
     */
    private void setBgSelect(Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            int currentIndex = tab.getPosition();
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            if (currentIndex == NOT_SELECED) {
                tvTitle.setBackgroundResource(R.drawable.tab_lightblue_with_left_corner);
            } else {
                tvTitle.setBackgroundResource(R.drawable.tab_lightblue_with_right_corner);
            }
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            tvTitle.setTextColor(selectTextColor);
            if (isBold) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * Uses the white versions of the same left and right corner drawables, chosen by the same
     * position test.
     */
    private void setBgUnSelect(Tab tab) {
        View view = tab.getCustomView();
        int currentIndex = tab.getPosition();
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            if (currentIndex == NOT_SELECED) {
                tvTitle.setBackgroundResource(R.drawable.tab_white_with_left_corner);
            } else {
                tvTitle.setBackgroundResource(R.drawable.tab_white_with_right_corner);
            }
            tvTitle.setTextColor(normalTextColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    //显示小圆点
    public void showDot(int index) {
        // The dot view is looked up by id inside the custom view, so this only works once initTab
        // has set the custom views; an index with no tab is ignored.
        Tab tabAt = getTabAt(index);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView tv_dot = customView.findViewById(R.id.tv_dot);
                tv_dot.setVisibility(VISIBLE);
            }
        }
    }

    //隐藏小圆点
    public void hideDot(int index) {
        // GONE removes the dot from the layout, unlike the INVISIBLE used for a zero badge count.
        Tab tabAt = getTabAt(index);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView tv_dot = customView.findViewById(R.id.tv_dot);
                tv_dot.setVisibility(GONE);
            }
        }
    }


    //显示小数字
    public void showNumDot(int index, int dotNum) {
        // The count badge is a separate view from the plain dot and is made visible before its
        // text is chosen.
        Tab tabAt = getTabAt(index);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView tv_dot = customView.findViewById(R.id.tv_numDot);
                tv_dot.setVisibility(VISIBLE);
                // Counts above 99 show "..." instead of the number; for example 150 shows "..."
                // and 7 shows "7".
                if (dotNum > 99) {
                    tv_dot.setText("...");
                } else if (dotNum <= 0) {
                    // A count of zero or below hides the badge but keeps its space, since
                    // INVISIBLE still takes up layout.
                    tv_dot.setVisibility(INVISIBLE);
                } else {
                    tv_dot.setText(String.valueOf(dotNum));
                }
            }
        }

    }

    /**
     * 隐藏数字小圆点
     *
     * @param index
     */
    public void hideNumDot(int index) {
        // Hides the count badge with GONE, so it no longer takes space.
        Tab tabAt = getTabAt(index);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView tv_dot = customView.findViewById(R.id.tv_numDot);
                tv_dot.setVisibility(GONE);
            }
        }
    }

    /**
     * Line-style selection enlarges and recolors the title, then sizes and shows the divider under
     * it.
     */
    private void setSelect(Tab tab) {
        View view = tab.getCustomView();
        if (null != view) {
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            View viewDivider = view.findViewById(R.id.view_divider);

            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            tvTitle.setTextColor(selectTextColor);
            if (isBold) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The divider's existing layout params are changed in place to the configured line
            // size before it is shown.
            ViewGroup.LayoutParams params = viewDivider.getLayoutParams();
            params.width = tabLineWidth;
            params.height = tabLineHeight;
            viewDivider.setVisibility(VISIBLE);
            // A custom line drawable wins over the line color; when neither is set, the divider's
            // background from the layout is left as is.
            if (customTabLineDrawble != null) {
                viewDivider.setBackground(customTabLineDrawble);
            } else {
                if (tabLineColor != 0) {
                    viewDivider.setBackgroundColor(tabLineColor);
                }
            }
        }
    }

    /**
     * Unselection resets size, color and typeface and hides the divider with GONE; the divider's
     * params are left as setSelect set them.
     */
    private void setUnSelect(Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            View viewDivider = view.findViewById(R.id.view_divider);

            tvTitle.setTextColor(normalTextColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewDivider.setVisibility(GONE);
        }
    }


}
