/*
 * Popup that lets the user pick one business type and reports the pick when confirm is tapped. The
 * constructor inflates the layout and calls initData, which wires the confirm button and starts an
 * asynchronous MapBo type query. When that query succeeds, init fills typeLayout with a fixed "全部"
 * row followed by one row per returned entity. Row clicks only record name and businessId and move
 * the highlight; the listener hears nothing until confirm.
 */
package com.ld.cupidlove.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.MapRouteEntity;
import com.ld.cupidlove.entity.RadioButtonEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.popup.GeekPopupWindow;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

public class DatePopupWindow extends GeekPopupWindow {
    /**
     * Selection reported on confirm. Both stay empty strings until a row is clicked, so confirming
     * straight away passes ("", "").
     */
    private String name = "";
    private String businessId = "";

    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    @FindViewById(id = R.id.type_layout)
    private LinearLayout typeLayout;

    private SelectBusinessTypeListener selectBusinessTypeListener;
    /**
     * Row currently highlighted, or null before the first click. A new click uses it to return the
     * previous row to the normal color.
     */
    private TextView checkedTextView;

    public DatePopupWindow(GeekActivity mActivity) {
        super(mActivity);
        setContentView(R.layout.popup_date, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initData();
    }

    private MapRouteEntity entity;

    private void initData() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the popup dismisses whether or not one is set.
                if (selectBusinessTypeListener != null) selectBusinessTypeListener.select(name, businessId);
                dismiss();
            }
        });
        // Reads the host activity's "DATA" intent extra, so a missing extra leaves entity null.
        entity = (MapRouteEntity) mActivity.getIntent().getSerializableExtra("DATA");

        // The query is asynchronous and sends "1" as its argument. Rows are built only in the
        // success callback and only when bean.isSuccess(), so a failed reply leaves the list with
        // no rows, not even "全部".
        MapBo.getTypeQueryList("1", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<RadioButtonEntity> entityList = JSONUtil.getListObj(bean.getDataString(), RadioButtonEntity.class);
                    init(entityList);
                }
            }
        });
    }

    private void init(List<RadioButtonEntity> list) {
        // The "全部" row is added before the loop, so it sits above the rows from this reply.
        addAllEntity();
        for (int i = 0; i < list.size(); i++) {
            RadioButtonEntity entity = list.get(i);
            TextView textView = new TextView(mActivity);
            // Each row is full width and 42 converted through Window.toPx tall, the same as the
            // "全部" row.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Window.toPx(42)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(entity.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights this row, then greys the previous one. Name and businessId take
                    // this entity's values, replacing any earlier pick.
                    textView.setTextColor(Color.parseColor("#F84C94"));
                    if (checkedTextView != null) checkedTextView.setTextColor(Color.parseColor("#333333"));
                    checkedTextView = textView;
                    name = entity.getName();
                    businessId = entity.getId();
                }
            });
            typeLayout.addView(textView);
        }
    }

    /**
     * Builds the catch-all row. Choosing it sets name "全部" and an empty businessId, so the
     * listener receives "" as the id.
     */
    private void addAllEntity() {
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Window.toPx(42)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText("全部");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setTextColor(Color.parseColor("#F84C94"));
                if (checkedTextView != null) checkedTextView.setTextColor(Color.parseColor("#333333"));
                checkedTextView = textView;
                name = "全部";
                businessId = "";
            }
        });
        typeLayout.addView(textView);
    }

    public void setSelectBusinessTypeListener(SelectBusinessTypeListener selectBusinessTypeListener) {
        this.selectBusinessTypeListener = selectBusinessTypeListener;
    }

    public interface SelectBusinessTypeListener {
        void select(String name, String id);
    }
}
