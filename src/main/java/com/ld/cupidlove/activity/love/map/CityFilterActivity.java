/*
 * Lets the user pick a city from a list read from a bundled JSON asset, sorted by PinyinComparator
 * and filtered as they type. initView parses the asset on a pool thread into the static
 * SourceDateList and posts message 1 or 0 to the handler. dealHandlerMsg then builds the list on
 * the UI thread or shows a failure toast. A side bar of letters jumps the list to a letter group
 * and follows along as the list scrolls. The chosen city is either posted through EventMsgManger
 * or returned as an activity result.
 */
package com.ld.cupidlove.activity.love.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.SlideBarAdapter;
import com.ld.cupidlove.adapter.SortAdapter;
import com.ld.cupidlove.entity.CitySortModel;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.header.CityFilterHeadView;
import com.ld.cupidlove.widget.PinyinComparator;
import com.ld.cupidlove.widget.threadpool.ThreadPoolUtils;
import com.alranex.android.geek.cache.StringCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市列表
 */
public class CityFilterActivity extends NewBaseActivity {
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.rv_sidrbar)
    RecyclerView rv_sidrbar;
    @BindView(R.id.filter_edit)
    EditText mClearEditText;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private SortAdapter adapter;
    private CityFilterHeadView headView;
    private PinyinComparator pinyinComparator;
    /**
     * Taken from the isSendEventMsg extra; when false, the choice goes back through setResult
     * instead of an event.
     */
    private boolean isSendEventMsg = true;
    /**
     * When false, no header view is added and no location lookup starts.
     */
    private boolean isShowTag = true;//是否显示热门标签\历史选择名称标签等
    /**
     * Static, so the parsed cities are shared by every instance and kept after the activity
     * closes.
     */
    private static List<CitySortModel> SourceDateList;

    private SlideBarAdapter slideBarAdapter;

    public static final String SELECTED_CITY_NAME = "SELECTED_CITY_NAME";
    public static final String SELECTED_CITY_ID = "selectCityId";
    public static final String SELECTED_PROVINCE = "SELECTED_PROVINCE";
    public static final int SELECT_CITY_CODE = 999;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A bundle without this key yields false, so events are sent only when the caller asks
            // for them; when there are no extras at all, the default true stands.
            isSendEventMsg = bundle.getBoolean("isSendEventMsg");
            isShowTag = bundle.getBoolean("ISSHOW_TAB", true);
        }
        DecorViewUtil.setFullAndTranslucent(mActivity);
        DecorViewUtil.setStatusBarLightMode(mActivity);
        showWaitDialog();
        // Parsing runs off the UI thread, and the list views are touched only after the handler
        // brings control back.
        ThreadPoolUtils.execute(() -> {
            Message message = new Message();
            try {
                initCitysInfo();
                message.what = 1;
            } catch (Exception e) {
                message.what = 0;
            }
            handler.sendMessage(message);
        });
    }

    @Override
    public void initData() {
        iv_close.setOnClickListener(view -> finish());
        initSlideBarRecycleView();
        if (isShowTag) startLocation();
    }

    private void initSlideBarRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(rv_sidrbar, mContext);
        slideBarAdapter = new SlideBarAdapter(new ArrayList<>());
        rv_sidrbar.setAdapter(slideBarAdapter);
        slideBarAdapter.bindToRecyclerView(rv_sidrbar);

        // Holds 24 letters; U and V have no entry.
        List<String> sidrbarDatas = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z");
        slideBarAdapter.setNewData(sidrbarDatas);
        slideBarAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = slideBarAdapter.getItem(position);

            // Taps made before the list is built, or while a filter shows no rows, do nothing.
            if (this.adapter == null || this.adapter.getCount() == 0) return;
            int firstVisibleItem = sortListView.getFirstVisiblePosition() - sortListView.getHeaderViewsCount();
            // The jump is skipped when the first visible row already belongs to the tapped letter.
            // It still happens when the header is on top, because the index is then below 0.
            if (firstVisibleItem < 0 || !s.equalsIgnoreCase(((CitySortModel) this.adapter.getItem(firstVisibleItem)).getSortLetters())) {
                Map<String, Integer> map = this.adapter.getPositionMap();
                if (map.containsKey(s)) {
                    Integer position2 = map.get(s);
                    // getPositionMap gives the adapter index of a letter's first row, and the +1
                    // steps over the single header row added when tags are shown. A letter with no
                    // cities is ignored.
                    sortListView.setSelection(position2 + 1);
                    slideBarAdapter.setSelect(s);
                }
            }
        });
    }

    private void initCitysInfo() {
        // Parses again only when the cached list is missing or empty; otherwise the earlier result
        // is reused.
        if (SourceDateList == null || SourceDateList.size() == 0)
            SourceDateList = filledData();
    }

    private void iniListData() {
        pinyinComparator = new PinyinComparator();
        // Positions here count the header, so the row is read through the view's own adapter,
        // which takes the header into account.
        sortListView.setOnItemClickListener((adapterView, view, position, l) -> {
            CitySortModel model = (CitySortModel) adapterView.getAdapter().getItem(position);
            String city = model.getName();
            // A name without the 市 suffix gets it added, so cached and returned names share one
            // form.
            if (!city.contains("市")) city += "市";
            String province = model.getProvince();
            putCache(city);
            selectCity(city, province);
        });
        // Sorts the shared static list in place, so later openings get it already sorted.
        Collections.sort(SourceDateList, pinyinComparator);

        adapter = new SortAdapter(this, SourceDateList);
        if (isShowTag) {
            headView = new CityFilterHeadView(mContext);
            // Added before setAdapter and marked as not selectable; cities tapped in it go
            // straight to selectCity without a province.
            sortListView.addHeaderView(headView, null, false);
            headView.setOnNextListener(cityName -> selectCity((String) cityName, null));
        }
        sortListView.setAdapter(adapter);

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入框输入值的改变来过滤搜索
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initScrollListener();
    }

    /**
     * Ends the screen either way: through sendSelectNameMsg, or with RESULT_OK after putting in
     * the name and, if present, the province.
     */
    private void selectCity(String cityName, String province) {
        if (isSendEventMsg) {
            sendSelectNameMsg(cityName);
        } else {
            Intent data = new Intent();
            data.putExtra(SELECTED_CITY_NAME, cityName);
            if (!TextUtils.isEmpty(province))
                data.putExtra(SELECTED_PROVINCE, province);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void sendSelectNameMsg(String city) {
        Map<String, String> values = new HashMap<>();
        values.put(SELECTED_CITY_NAME, city);
        EventMsgManger.getInstance().postMsg(null, EventMsgManger.SELECT_CITYNAME, values);
        finish();
    }

    /**
     * Keeps a comma-joined history under cityHistory and adds a city only if getStringToList's
     * result lacks it. For example, with A市 stored, choosing B市 stores A市,B市.
     */
    private void putCache(String city) {
        String lastCache = StringCache.get("cityHistory");
        List<String> cacheList = (List<String>) AppUtils.getStringToList(lastCache, ",");
        if (!cacheList.contains(city)) {
            String cache = city;
            if (!TextUtils.isEmpty(lastCache)) cache = lastCache + "," + city;
            StringCache.put("cityHistory", cache);
        }
    }

    private void startLocation() {
        // The located city fills in the header; when there is no header, the result is dropped.
        LocationUtils.getInstance().startLocation(mActivity, aMapLocation -> {
            if (null != headView) {
                String city = aMapLocation.getCity();
                headView.setCurrentCity(city);
            }
        });
    }

    private void initScrollListener() {
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // The header takes position 0, so its count is taken off to reach the first list
                // row shown.
                int index = Math.max(0, firstVisibleItem - sortListView.getHeaderViewsCount());
                // Returns early when a filtered list is shorter than the scroll position.
                if (index >= adapter.getCount()) return;
                String tmpString = ((CitySortModel) adapter.getItem(index)).getSortLetters();
                String selectString = slideBarAdapter.getSelectValue();
                // Only a change of letter updates the side bar highlight.
                if (!selectString.equalsIgnoreCase(tmpString)) {
                    slideBarAdapter.setSelect(tmpString);
                }
            }
        });
    }

    @Override
    public void dealHandlerMsg(Message msg) {
        switch (msg.what) {
            // Message 0 comes from any exception during parsing, including the null array that
            // getCityDataFromJson returns when it fails.
            case 0:
                showToast("城市信息初始化失败");
                dismissWaitDialog();
                break;
            // Message 1 means the static list is ready, and it is built into the view here on the
            // UI thread.
            case 1:
                iniListData();
                dismissWaitDialog();
                break;
        }
    }

    private List<CitySortModel> filledData() {
        // Null if the asset cannot be read or parsed; the length() call below then throws, and
        // initView reports that as a failure.
        JSONArray cityDatas = getCityDataFromJson();
        List<CitySortModel> mCitySortList = new ArrayList<>();
        // Each array entry is a province whose children are its cities. A malformed city throws
        // JSONException, which drops the rest of that province but keeps the cities added before
        // it and moves on to the next province.
        for (int i = 0; i < cityDatas.length(); i++) {
            try {
                JSONObject provinceObject = cityDatas.optJSONObject(i);
                if (null != provinceObject) {
                    String province = provinceObject.optString("name");
                    if (provinceObject.has("children")) {
                        JSONArray cityArray = provinceObject.getJSONArray("children");
                        for (int x = 0; x < cityArray.length(); x++) {
                            JSONObject cItem = cityArray.getJSONObject(x);
                            CitySortModel sortModel = new CitySortModel();
                            sortModel.setCityid(cItem.getString("cityid"));
                            sortModel.setName(cItem.getString("name"));
                            sortModel.setLetter(cItem.getString("letter"));
                            sortModel.setJp(cItem.getString("jp"));
                            sortModel.setProvince(province);
                            mCitySortList.add(sortModel);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mCitySortList;
    }

    private JSONArray getCityDataFromJson() {
        JSONArray cityDatas = null;
        try {
            StringBuffer sb = new StringBuffer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            InputStream is = getAssets().open("new_city.json");
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                // Bytes are gathered first and decoded once, so multi-byte UTF-8 characters stay
                // whole.
                bos.write(buf, 0, len);
            }
            // Decoding as UTF-8 keeps the Chinese names intact, whatever the platform's default
            // charset is.
            sb.append(bos.toString("UTF-8"));
            is.close();
            cityDatas = new JSONArray(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityDatas;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<CitySortModel> filterDateList = new ArrayList<CitySortModel>();
        // Empty input restores the whole list. Otherwise a city matches if its name contains the
        // text, or if its letter or jp field starts with it, ignoring case; typing bj, for
        // example, matches a jp starting with BJ.
        if (TextUtils.isEmpty(filterStr)) {
            // Points at the shared list itself, so the sort below reorders SourceDateList in
            // place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (CitySortModel sortModel : SourceDateList) {
                if (sortModel.getName().contains(filterStr) || sortModel.getLetter().toUpperCase().startsWith(filterStr.toUpperCase()
                ) || sortModel.getJp().toUpperCase().startsWith(filterStr.toUpperCase())
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter's new rows are what the side bar tap handler and the scroll listener read
        // afterwards.
        adapter.updateListView(filterDateList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_filter;
    }
}
