/*
 * Shows a two-column filter popup for shop goods. The left column lists categories fetched from
 * the server, followed by a fixed price entry. The right column lists the options for whichever
 * left entry is highlighted. The constructor starts the fetch, and its callback builds the left
 * column and opens the first category. Choosing a right-side option stores its label in childText
 * and reports either a category id or a price range through FilterListener when one is set.
 * checkedView, childCheckedView and childText are shared by all click handlers, so a choice stays
 * highlighted when the right column is rebuilt.
 */
package com.ld.cupidlove.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.MallGoodsBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.mall.GoodFilterEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.popup.GeekPopupWindow;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

public class ShopFilterPopupWindow extends GeekPopupWindow {

    /**
     * Left-column row that currently has the white background; when another left row is clicked,
     * this one is reset to #F0F0F0.
     */
    private TextView checkedView;
    /**
     * Right-column row that was last tapped, recoloured to #666666 when a different row is tapped;
     * it can still point at a row that a rebuild has removed.
     */
    private TextView childCheckedView;
    @FindViewById(id = R.id.parent_layout)
    private LinearLayout parentLayout;
    @FindViewById(id = R.id.child_layout)
    private LinearLayout childLayout;
    private List<GoodFilterEntity> filterEntityList = new ArrayList<>();
    private FilterListener filterListener;
    /**
     * Label of the last chosen right-column row. Each rebuild compares row text to it and colours
     * the match #F84C94, so the choice survives switching between left entries. Because only text
     * is kept, choosing the "全部" row marks the All row of every category.
     */
    private String childText;
    /**
     * Price-range labels; the index of a row, 0 to 4, picks the bounds passed to the listener in
     * initChildLayout.
     */
    private String[] stringList = new String[]{"全部价格", "1000以内", "1001-3000", "3001-5000", "5000以上"};
    /**
     * Type id of the last chosen category option. The All row and every price row set it to null,
     * so a filter carries either a type id or price bounds, never both.
     */
    private Integer mallTypeParentId = null;

    /**
     * The popup starts empty; rows appear only after the asynchronous request in getData answers.
     */
    public ShopFilterPopupWindow(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.popup_filter_shop, -1, -1);
        getData();

    }

    private void getData() {
        MallGoodsBo.getFilterList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int type, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    filterEntityList = JSONUtil.getListObj(currentBean.getDataString(), GoodFilterEntity.class);
                    // A null or empty list builds no rows at all, not even the price entry,
                    // because that entry is added only by initParentList.
                    if (filterEntityList != null && filterEntityList.size() > 0) {
                        initParentList();
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });


    }

    /**
     * Builds one full-width left row per category (-1 is MATCH_PARENT). Clicking a row moves the
     * white highlight to it and rebuilds the right column for that row's index.
     */
    private void initParentList() {

        for (int i = 0; i < filterEntityList.size(); i++) {
            // Effectively final copy of the loop index, so the anonymous click listener can
            // capture it.
            int finalI = i;
            GoodFilterEntity filterEntity = filterEntityList.get(i);
            TextView textView = new TextView(mActivity);
            textView.setTextSize(16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Window.toPx(34));
            textView.setLayoutParams(layoutParams);
            textView.setText(filterEntity.getName());
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedView != null) {
                        checkedView.setBackgroundColor(Color.parseColor("#F0F0F0"));
                    }
                    textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    checkedView = textView;
                    initChildLayout(finalI);
                }
            });
            parentLayout.addView(textView);
            // The first category starts highlighted, matching the initChildLayout(0) call after
            // the loop.
            if (i == 0) {
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                checkedView = textView;

            } else {
                textView.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }
        }
        // The price entry is appended after all categories, then the first category's options are
        // shown.
        addPriceParentView();
        initChildLayout(0);
    }

    /**
     * Adds the fixed price row at the bottom of the left column, grey at first; clicking it takes
     * the highlight in the same way as a category row.
     */
    private void addPriceParentView() {
        TextView textView = new TextView(mActivity);
        textView.setTextSize(16);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Window.toPx(34));
        textView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        textView.setLayoutParams(layoutParams);
        textView.setText("价格");
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedView != null) {
                    checkedView.setBackgroundColor(Color.parseColor("#F0F0F0"));
                }
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                checkedView = textView;
                // An index past the category list shows the price options
                initChildLayout(filterEntityList.size() + 1);
            }
        });

        parentLayout.addView(textView);

    }

    /**
     * Clears and refills the right column. An index inside the list shows an All row, then that
     * category's sub-types; any larger index, such as size() + 1 from the price entry, shows the
     * five price rows.
     */
    private void initChildLayout(int index) {
        childLayout.removeAllViews();
        if (index < filterEntityList.size()) {
            GoodFilterEntity filterEntity = filterEntityList.get(index);
            List<GoodFilterEntity.MallTypesBean> mallTypes = filterEntity.getMallTypes();
            addAllTextView(filterEntity.getName());
            // Example: a category with 3 sub-types yields 4 rows, the All row first and then the
            // three types in list order.
            for (int j = 0; j < mallTypes.size(); j++) {
                GoodFilterEntity.MallTypesBean mallTypesBean = mallTypes.get(j);
                TextView textView = new TextView(mActivity);

                textView.setTextSize(16);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Window.toPx(40));
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setLayoutParams(layoutParams);
                textView.setText(mallTypesBean.getName());
                textView.setGravity(Gravity.CENTER);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and id are recorded before recolouring, so the next rebuild
                        // remembers this choice; the id is then sent with empty price strings.
                        childText = mallTypesBean.getName();
                        mallTypeParentId = mallTypesBean.getId();
                        if (childCheckedView != null) {
                            childCheckedView.setTextColor(Color.parseColor("#666666"));
                        }
                        childCheckedView = textView;
                        textView.setTextColor(Color.parseColor("#F84C94"));
                        if (filterListener!=null){
                            filterListener.filter(mallTypeParentId,"","");
                        }
                        dismiss();
                    }
                });
                childLayout.addView(textView);

                // Each row is added before its colour is set: the one matching childText is pink,
                // the rest are grey.
                if (mallTypesBean.getName().equals(childText)) {
                    textView.setTextColor(Color.parseColor("#F84C94"));

                } else{
                    textView.setTextColor(Color.parseColor("#666666"));
                }

            }


        } else {

            // Every price row is built alike; its click clears the type id and sends bounds chosen
            // by its index.
            for (int i = 0; i < stringList.length; i++) {
                int finalI = i;
                TextView textView = new TextView(mActivity);
                textView.setTextSize(16);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Window.toPx(34));
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setLayoutParams(layoutParams);
                textView.setText(stringList[i]);
                textView.setGravity(Gravity.CENTER);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        childText = stringList[finalI];
                        mallTypeParentId=null;
                        if (childCheckedView != null) {
                            childCheckedView.setTextColor(Color.parseColor("#666666"));
                        }
                        childCheckedView = textView;
                        textView.setTextColor(Color.parseColor("#F84C94"));
                        if (filterListener!=null){
                            // Index to bounds: 0 sends empty strings, 1 sends "0" to "1000", 2
                            // sends "1001" to "3000", 3 sends "3001" to "5000", and 4 sends "5000"
                            // with an empty maximum.
                            if (finalI==0){
                                filterListener.filter(null,"","");
                            }else if (1==finalI){
                                filterListener.filter(null,"0","1000");
                            }else if (2==finalI){
                                filterListener.filter(null,"1001","3000");
                            }else if (3==finalI){
                                filterListener.filter(null,"3001","5000");
                            }else if (4==finalI){
                                filterListener.filter(null,"5000","");
                            }
                            dismiss();
                        }

                    }
                });
                if (stringList[i].equals(childText)) {
                    textView.setTextColor(Color.parseColor("#F84C94"));

                } else{
                    textView.setTextColor(Color.parseColor("#666666"));

                }
                childLayout.addView(textView);


            }
        }

    }


    /**
     * Adds the first right-column row, labelled "全部". Clicking it clears the type id, remembers
     * its label, and sends no type with empty price strings.
     */
    private void addAllTextView(String parentName) {
        TextView textView = new TextView(mActivity);
        textView.setTextSize(16);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Window.toPx(40));
        textView.setLayoutParams(layoutParams);
        textView.setText("全部");
        textView.setGravity(Gravity.CENTER);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mallTypeParentId=null;
                if (childCheckedView != null) {
                    childCheckedView.setTextColor(Color.parseColor("#666666"));
                }
                childCheckedView = textView;
                textView.setTextColor(Color.parseColor("#F84C94"));
                childText = textView.getText().toString();
                if (filterListener!=null){
                    filterListener.filter(null,"","");
                }
                dismiss();
            }
        });
        // This row is highlighted whenever the last choice was an All row in any category, since
        // only the label is compared.
        if (textView.getText().toString().equals(childText)) {
            textView.setTextColor(Color.parseColor("#F84C94"));

        } else{
            textView.setTextColor(Color.parseColor("#666666"));

        }
        childLayout.addView(textView);
    }

    /**
     * Replaces any earlier listener; with none set, a click still updates the highlight and stored
     * state.
     */
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Receives the chosen filter: a type id or null, plus minimum and maximum price strings, which
     * this popup passes as empty strings where it sets no bound.
     */
    public interface FilterListener {
        void filter(Integer mallTypeId,String minPrice,String maxPrice);
    }
}
