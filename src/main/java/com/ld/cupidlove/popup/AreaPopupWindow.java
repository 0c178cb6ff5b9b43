/*
 * Builds a full-width area list for a route. The constructor adds two fixed rows, then asks MapBo
 * for the areas of the route the host activity received under the "DATA" extra, and appends one
 * row per area from the reply. Every row is a TextView made by addRow. A tap hands the row's city
 * name and two flags to the listener and dismisses the popup. The listener may be set after
 * construction, because rows read it only when tapped.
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

/**
 * Area filter of a route: "同城" (the user's city), "周边" (near the user's location), then the
 * areas the server lists for the route's type. A tap reports the choice and closes the popup.
 */
public class AreaPopupWindow extends GeekPopupWindow {

    /**
     * Every row is added to this layout, so it must be bound before the constructor's first addRow
     * call.
     */
    @FindViewById(id = R.id.area_layout)
    private LinearLayout areaLayout;

    private SelectCityListener selectCityListener;

    public AreaPopupWindow(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.popup_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed row with an empty city name and sameCity true. The listener tells it apart by the
        // flag, not by the name.
        addRow("同城", "", true, false);
        // Second fixed row, again with an empty name, but with latitudeLongitude true. Neither
        // fixed row sets both flags.
        addRow("周边", "", false, true);
        // The route the hosting screen shows; its type says which areas it runs in.
        MapRouteEntity entity = (MapRouteEntity) mActivity.getIntent().getSerializableExtra("DATA");
        // Rows from the reply are appended after the two fixed rows, in the order of the returned
        // list.
        MapBo.queryArea(entity.getMapType(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                // Parsed before the success check. On a failed reply the parsed list is ignored.
                List<RadioButtonEntity> list = JSONUtil.getListObj(bean.getDataString(), RadioButtonEntity.class);
                // A reply with no data adds no areas.
                if (bean.isSuccess() && list != null) {
                    for (RadioButtonEntity area : list) {
                        // An area row uses its name as both label and city name with both flags
                        // false, e.g. an area named "海淀" reports select("海淀", false, false).
                        addRow(area.getName(), area.getName(), false, false);
                    }
                }
            }
        });
    }

    /**
     * text is only the label. The city name and both flags are captured by the click handler and
     * reported unchanged.
     */
    private void addRow(String text, final String cityName, final boolean sameCity, final boolean latitudeLongitude) {
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Window.toPx(42)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so one set after construction still
                // reaches rows added earlier.
                if (selectCityListener != null)
                    selectCityListener.select(cityName, sameCity, latitudeLongitude);
                // Runs whether or not a listener is set, so every tap closes the popup.
                dismiss();
            }
        });
        // Appending keeps rows in call order: the two fixed rows first, then the areas.
        areaLayout.addView(textView);
    }

    public void setSelectCityListener(SelectCityListener selectCityListener) {
        this.selectCityListener = selectCityListener;
    }

    public interface SelectCityListener {
        void select(String cityName, boolean sameCity, boolean latitudeLongitude);
    }
}
