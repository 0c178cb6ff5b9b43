/*
 * Shows nearby check-in points as one tab per scene category, with the current city on the title
 * bar's right button. initView either locates the city through LocationUtils or skips location
 * when GPS is off, and both paths then call getPointsScenes. On success it fills scenesTagList,
 * and initViewPageData builds one PunchPointListFrg per tab. Each page gets currentCity at
 * creation, so the city must be set before the tabs load to reach new pages. Picking a city in
 * CityFilterActivity returns through onActivityResult, which stores it and pushes it to every
 * existing page.
 */
package com.ld.cupidlove.activity.love.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class LoveMapPunchAddressActivity extends NewBaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled only by a successful tab request; its order sets the tab order and the page order.
     */
    private List<ScenesTypeEntity> scenesTagList;
    /**
     * Null until the tabs first load; entry i is the page for scenesTagList entry i.
     * onActivityResult casts every entry to PunchPointListFrg, so only that type may be added.
     */
    private List<Fragment> frgList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_map_punch_address;
    }


    @Override
    public void initView() {
        if (LocationUtils.checkGps(mActivity)) {
            startLocation();
        } else {
            // Without GPS no location is tried: the tabs load with currentCity still null, and the
            // button asks the user to choose a city.
            title.setTitleRightText("选择城市");
            getPointsScenes();
        }
    }

    @Override
    public void initData() {
        initClickListener();
    }

    private void initClickListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View view) {
                Bundle bundle = new Bundle();
                // This screen reads the picked city from the result in onActivityResult rather
                // than from any event.
                bundle.putBoolean("isSendEventMsg",false);
                startActivityResult(CityFilterActivity.class,bundle,CityFilterActivity.SELECT_CITY_CODE);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    //初始化顶部tab对应的fragment
    private void initViewPageData() {
        frgList = new ArrayList<>();
        for (int i = 0; i < scenesTagList.size(); i++) {
            // The page keeps the city held at this moment, e.g. null when GPS was off and no city
            // has been picked yet.
            PunchPointListFrg frg = PunchPointListFrg.newsInstance(currentCity,scenesTagList.get(i).getVal());
            frgList.add(frg);
        }
        // Calling this again, after another successful tab load, replaces both frgList and the
        // adapter.
        viewpager.setAdapter(new FrgViewPagerAdapter(getSupportFragmentManager(), frgList));
        tablayout.initViewPager(viewpager);
        tablayout.initTab(scenesTagList);
        // The limit equals the page count, so the ViewPager is asked to keep every page alive and
        // not rebuild it when the user swipes away.
        viewpager.setOffscreenPageLimit(frgList.size());
    }

    /**
     * 获取打卡点场景tab
     */
    private void getPointsScenes() {
        showWaitDialog();
        MapBo.getPointsTab(new NetResultCallBack() {
            @Override
            public void onSuccess(int requestType, CurrentBean result) {
                // The response's data string is parsed as a list of scene types, and each entry
                // becomes one tab.
                scenesTagList = JSONUtil.getListObj(result.getDataString(), ScenesTypeEntity.class);
                // The wait dialog shown above is closed on both success and failure.
                dismissWaitDialog();
                initViewPageData();
            }
            @Override
            public void onFail(int requestType, CurrentBean result) {
                showToast(result.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Null until a location fix or a city pick; it is read whenever pages are built.
     */
    private String currentCity;
    private void startLocation() {
        // The callback sets the city before requesting tabs, so the pages built from that response
        // start with the located city.
        LocationUtils.getInstance().startLocation(mActivity, aMapLocation -> {
            String city = aMapLocation.getCity();
            title.setTitleRightText(city);
            currentCity = city;
            getPointsScenes();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code RRQUEST_GPSCODE is only handled here, so returning from that screen retries
        // location once GPS is on.
        if (requestCode == LocationUtils.RRQUEST_GPSCODE) {
            if (LocationUtils.isOpenGps(mActivity)) {
                startLocation();
            } else {
                showToast(getResources().getString(R.string.no_open_gps_tips));
            }
        }
        // SELECT_CITY_CODE is the request code used for the city picker in RightButtonOnClick.
        if (RESULT_OK == resultCode && CityFilterActivity.SELECT_CITY_CODE == requestCode && data != null) {
            String city = data.getStringExtra("SELECTED_CITY_NAME");
            currentCity = city;
            title.setTitleRightText(city);
            // The visible page index is captured first so that only that page reloads; the others
            // just store the new city.
            int currentItem = viewpager.getCurrentItem();
            // frgList is null if the tabs never loaded; pages built later take currentCity
            // instead.
            for (int i = 0; frgList != null && i < frgList.size(); i++) {
                PunchPointListFrg page = (PunchPointListFrg) frgList.get(i);
                page.setCurrentCity(city);
                if (i == currentItem) {//只刷新当前所在页
                    page.onReload();
                }
            }
        }
    }

}
