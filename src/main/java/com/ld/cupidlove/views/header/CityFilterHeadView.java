/*
 * Builds a header for a city picker that shows the current city, a row of hot cities loaded from
 * the server and a row of recently searched cities read from a local string cache. Construction
 * inflates the layout, starts the hot-city request and fills the recent row, and the hot row fills
 * in later when the request answers. Tapping a tag in either row passes that city's name to the
 * OnNextListener, so setOnNextListener must be called before the user can tap.
 */
package com.ld.cupidlove.views.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.HotCityInfo;
import com.ld.cupidlove.manage.TagViewManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.TextViewDrawbleUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.FlowLayout;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class CityFilterHeadView extends LinearLayout{

    Context mContext;
    private LinearLayout ll_currentCity;
    private TextView tv_currentCity;
    private FlowLayout fl_record;

    FlowLayout fl_hasAdd;

    OnNextListener nextListener;

    public CityFilterHeadView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        // Inflating with this view as root attaches the layout directly, so the lookups below
        // search inside this header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.headview_city_filter, this);

        fl_hasAdd = (FlowLayout) view.findViewById(R.id.fl_hasAdd);

        fl_record = (FlowLayout) view.findViewById(R.id.fl_record);
        tv_currentCity = (TextView) view.findViewById(R.id.tv_currentCity);
        ll_currentCity = (LinearLayout) view.findViewById(R.id.ll_currentCity);

        // The request answers asynchronously, so the flow layouts have to be looked up before it
        // is started.
        getHotCitys();

        setRecentSearch();
    }

    public void setCurrentCity(String currentCity) {
        // The current-city row stays hidden until a city is set here.
        ll_currentCity.setVisibility(VISIBLE);
        tv_currentCity.setText(currentCity);
    }

    private void setRecentSearch() {
        // Clearing first lets the method run again without stacking a second set of tags.
        fl_record.removeAllViews();

        // The history is stored as one comma-separated string, so a value holding three cities
        // yields three tags.
        String cityHistory = StringCache.get("cityHistory");

        List<String> cityList = new ArrayList<>();
        cityList.addAll(AppUtils.getStringToList(cityHistory, ","));

        for (int i = 0; i < cityList.size(); i++) {
            String city = cityList.get(i);
            TextView tag = TagViewManager.getBigBgTextViewTag(mContext,city , R.color.colorF2, R.color.textcoloe3, 4);
            // Only the first entry in the history gets the location icon on its left.
            if (i == 0) {
                TextViewDrawbleUtils.setDrawbleLeft(mContext, tag, R.mipmap.icon_black_location);
            }
            // The listener field is read at click time rather than when the tag is built, so a
            // listener set after construction still applies.
            tag.setOnClickListener(view -> nextListener.onNext(city));
            fl_record.addView(tag);
        }
    }

    public void setOnNextListener(OnNextListener listener) {
        this.nextListener = listener;
    }

    private void getHotCitys() {
        LoveBo.getHotCities(new NetResultCallBack() {
            @Override
            public void onSuccess(int request, CurrentBean bean) {
                List<HotCityInfo> listObj = JSONUtil.getListObj(bean.getDataString(), HotCityInfo.class);
                // Clearing before adding keeps a repeated response from duplicating the hot-city
                // tags.
                fl_hasAdd.removeAllViews();
                for (int i = 0; i < listObj.size(); i++) {
                    HotCityInfo entity = listObj.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.views_hot_city, null);

                    TextView tv_cityName = view.findViewById(R.id.tv_cityName);
                    tv_cityName.setText(entity.getCity());

                    fl_hasAdd.addView(view);
                    view.setOnClickListener((v) -> nextListener.onNext(entity.getCity()));
                }
            }

            @Override
            public void onFail(int request, CurrentBean errorBean) {
                ToastFactory.toastShort(mContext, errorBean.getErrorMsg());
            }
        });
    }
}
