/*
 * Shows a two-column province and city picker dialog whose entries come from
 * AddressListPresenterImp, requested as soon as the dialog is built. When the presenter reports
 * success, initData fills both ListViews and picks the first province and its first city;
 * afterwards each list, once its scrolling stops, treats its top visible row as the choice.
 * Scrolling the province list rebuilds the city list, so the city listener reads areas of the last
 * chosen province. The chosen province, city and areaId live in fields read by the getters, and
 * the confirm button forwards to the listener set through setClicklistener.
 */
package com.ld.cupidlove.custom;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.bean.CityBean;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.presenter.AddressListPresenterImp;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

public class DialogCity extends GeekDialog {

    @FindViewById(id = R.id.bt_dialog1)
    private View confirmTv;

    /**
     * Set through setClicklistener; the confirm click calls doConfirm on it, so it must be set
     * before the user can press confirm.
     */
    private ClickListenerInterface clickListenerInterface;

    @FindViewById(id = R.id.lv_dialog1_1)
    private ListView lv_province;//省份

    @FindViewById(id = R.id.lv_dialog1_2)
    private ListView lv_city;

    /**
     * City names of the chosen province, with a header at index 0 and a blank at the end, so area
     * k sits at index k + 1.
     */
    private String[] cities;
    private String selectedProvince;
    private int currentProvince;
    private int currentCity;
    /**
     * Index into data of the province last chosen by scrolling; the city listener uses it to look
     * up the areaId.
     */
    private int provincePosition;
    /**
     * City list adapter, replaced each time a new province is chosen.
     */
    private ArrayAdapter adapter;
    private Resources res;
    private AddressListPresenterImp addressListPresenterImp;
    /**
     * Filled once by a successful presenter response; until then the getters below return null.
     */
    private List<CityBean> data;
    private String areaId;
    private String province;
    private String city;

    private class clickListener implements View.OnClickListener {
        public void onClick(View v) {
            clickListenerInterface.doConfirm();
        }
    }

    public interface ClickListenerInterface {

        void doConfirm();

        void doCancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public DialogCity(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_city, -1, -2);
        setGravity(Gravity.CENTER);
        setPadding();
        initView();
    }

    private void initView() {
        confirmTv.setOnClickListener(new clickListener());
        // The request starts from the constructor; its result reaches CityAddressList, which calls
        // initData.
        addressListPresenterImp = new AddressListPresenterImp(new CityAddressList());
        addressListPresenterImp.mPresenter();
    }

    private class CityAddressList implements MContant.BackResult<CurrentBean<List<CityBean>>> {

        @Override
        public void success(CurrentBean<List<CityBean>> t) {
            // Only a response with retCode "0" fills data and builds the lists; a response with
            // another code shows its error message as a toast.
            if (t != null && t.getRetCode().equals("0")) {
                data = t.getData();
                initData();
            } else {
                PrintUtil.toastMakeText(t.getErrorMsg());
            }
        }

        /**
         * Failures are ignored, so both lists stay without content.
         */
        @Override
        public void fail(Throwable t) {
        }
    }

    /**
     * Needs at least one province whose area list is not empty, because the defaults read
     * data.get(0) and its first area. With three provinces the array has five slots: header, the
     * three names, then a blank.
     */
    private void initData() {
        String[] provinces = new String[data.size() + 2];//加两个用作空位
        province = data.get(0).getName();
        provinces[0] = "省份";
        provinces[provinces.length - 1] = " ";
        for (int i = 0; i < data.size(); i++) {
            provinces[i + 1] = data.get(i).getName();
        }
        cities = getCities(0);
        areaId = data.get(0).getAreaArrayList().get(0).getAreaId();
        // Index 1 is the first real city, after the header.
        city = cities[1];
        ArrayAdapter adapter = new ArrayAdapter<>(mActivity, R.layout.item_dialog_lv,provinces);
        lv_province.setAdapter(adapter);
        lv_province.setSelection(currentProvince);

        this.adapter = new ArrayAdapter<>(mActivity, R.layout.item_dialog_lv, cities);

        lv_city.setAdapter(this.adapter);
        lv_city.setSelection(currentCity - 1);

        /*省份监听*/
        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Once scrolling stops, the top visible row p becomes the province: it maps to
                // data.get(p) and provinces[p + 1] because of the header offset; setSelection
                // snaps that row to the top.
                if (i == SCROLL_STATE_IDLE) {
                    int first = lv_province.getFirstVisiblePosition() ;
                    provincePosition = first;
                    areaId = data.get(provincePosition).getAreaArrayList().get(0).getAreaId();
                    lv_province.setSelection(first);
                    cities = getCities(first);
                    // A new province resets the city list, and city and areaId fall back to its
                    // first area.
                    DialogCity.this.adapter = new ArrayAdapter<>(mActivity, R.layout.item_dialog_lv, cities);
                    lv_city.setAdapter(DialogCity.this.adapter);
                    province = provinces[first + 1];
                    city = cities[1];
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        /*城市监听*/
        lv_city.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The top visible city row p maps to cities[p + 1] and to area p of the province
                // at provincePosition; for example p = 1 gives cities[2] and the second area.
                if (i == SCROLL_STATE_IDLE) {
                    int first = lv_city.getFirstVisiblePosition();
                    city = cities[first + 1];
                    lv_city.setSelection(first);
                    areaId = data.get(provincePosition).getAreaArrayList().get(first).getAreaId();
                    PrintUtil.log("city:"+city + ",areaId:"+areaId);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * For a province with two areas this returns the header, both names, then an empty string.
     */
    private String[] getCities(int pos) {//根据省份的下标获取市

        List<CityBean.AreaArrayListBean> areaArrayList = data.get(pos).getAreaArrayList();
        String[] cityStr = new String[areaArrayList.size() + 2];//加两个用作空位

        cityStr[0] = "城市";
        cityStr[cityStr.length - 1] = "";
        for (int i = 0; i < areaArrayList.size(); i++) {
            cityStr[i + 1] = areaArrayList.get(i).getName();
        }

        return cityStr;
    }

    /**
     * These getters return the current selection, updated on load and whenever either list stops
     * scrolling.
     */
    public String getProvince(){
        return province;
    }
    public String getCity(){
        return city;
    }
    public String getAreaId(){
        return areaId;
    }
}
