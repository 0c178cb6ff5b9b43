/*
 * Hosts the love-route screen: a two-tab pager with the official recommendation list and the DIY
 * share list, plus a title bar whose right label shows the current city. After the pages are
 * built, the GPS state decides where the city comes from. With GPS off, the label becomes a prompt
 * to pick a city; with GPS on, a location fix fills it in. A city chosen in the picker, or a fix
 * obtained after the GPS request returns with GPS on, is pushed into the recommendation fragment
 * through refreshData. The DIY page is not refreshed anywhere here.
 */
package com.ld.cupidlove.activity.love.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.map.CityFilterActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 *
 */
public class LoveRouteMainActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Kept so that results from the city picker and from location callbacks can reach the
     * recommendation page; it is null until initData runs.
     */
    private RouteRecommentFrg recommentFrg;
    private RouteDIYShareFrg diyShareFrg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_route_main;
    }

    @Override
    public void initView() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSendEventMsg", false);
                // Request code SELECT_CITY_CODE is matched in onActivityResult; the flag tells the city picker
                // to hand its choice back as a result rather than broadcast it.
                startActivityResult(CityFilterActivity.class, bundle, CityFilterActivity.SELECT_CITY_CODE);
            }
        });

    }

    @Override
    public void initData() {
        List<Fragment> mListFra = new ArrayList<Fragment>();
        String[] mFrgTitles = new String[]{"官方推荐", "DIY分享"};

        recommentFrg = RouteRecommentFrg.newsInstance();
        diyShareFrg = RouteDIYShareFrg.newsInstance();
        mListFra.add(recommentFrg);
        mListFra.add(diyShareFrg);

        FrgViewPagerAdapter adapter = new FrgViewPagerAdapter(getSupportFragmentManager(), mListFra);
        viewpager.setAdapter(adapter);
        tablayout.initViewPager(viewpager);
        tablayout.initTab(mFrgTitles);
        // A limit equal to the page count, 2, keeps both fragments retained while swiping, so the
        // recommendation page stays alive for later refreshData calls.
        viewpager.setOffscreenPageLimit(mListFra.size());

        checkGps();
    }

    /**
     * 检测是否开启GPS
     */
    private void checkGps() {
        // With GPS off, no location is requested; the right label turns into a prompt, and the
        // picker opened from it supplies the city instead.
        if (!LocationUtils.checkGps(mActivity)) {
            title.setTitleRightText("选择城市");

        } else {
            // Passes false, so this fix only sets the title label and does not call refreshData.
            startLocation(false);
        }


    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes, so the label and the
        // list keep their previous values.
        if (Activity.RESULT_OK == resultCode) {
            if (CityFilterActivity.SELECT_CITY_CODE == requestCode) {
                // A null intent leaves everything unchanged; a missing extra gives a null city
                // name to both the label and refreshData.
                if (data != null) {
                    String cityName = data.getStringExtra("SELECTED_CITY_NAME");
                    title.setTitleRightText(cityName);
                    if (recommentFrg != null) {
                        recommentFrg.refreshData(cityName, "n");
                    }
                }

            } else if (requestCode == LocationUtils.RRQUEST_GPSCODE) {
                if (!LocationUtils.isOpenGps(mActivity)) {
                    showToast(getResources().getString(R.string.no_open_gps_tips));
                } else {
                    // Passes true, so the located city is also sent to the recommendation page.
                    startLocation(true);
                }
            }
        }
    }

    /**
     * Starts a request through the LocationUtils singleton. On success, the city always replaces
     * the title label, and the recommendation page is reloaded with the flag "n" only when
     * isRefreshData is true. A failure does nothing, so the label keeps whatever text it had.
     */
    private void startLocation(boolean isRefreshData) {
        LocationUtils.getInstance().startLocation(mActivity, new OnLocationInfoListener() {
            @Override
            public void onLocationInfo(AMapLocation amapLocation) {
                title.setTitleRightText(amapLocation.getCity());
                if (recommentFrg != null && isRefreshData) {
                    recommentFrg.refreshData(amapLocation.getCity(), "n");
                }

            }

            @Override
            public void onFail() {

            }
        });
    }


}
