/*
 * Shows the love wall for one point. It reads a pointId from the launching intent, sets the title,
 * then builds two list pages, LoveWall_AllFrg and LoveWall_PersonFrg, each given that same
 * pointId, and hosts them in a ViewPager tied to a two-label tab bar.
 */
package com.ld.cupidlove.activity.love.wall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe :   爱情墙
 */
public class LoveWallActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String pointId;


    @Override
    public void initView() {
        // Extras may be absent; pointId then stays null and is still handed to both pages.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            pointId = bundle.getString("pointId");
        }
        title.setTitleName("爱情墙");

    }

    @Override
    public void initData() {

        List<Fragment> fragments = new ArrayList<>();
        String[] names = new String[]{"全部","我的"};
        // pointId must already have been read by initView, or both pages are built with null.
        LoveWall_AllFrg allFrg = LoveWall_AllFrg.newsInstance(pointId);
        LoveWall_PersonFrg personFrg = LoveWall_PersonFrg.newsInstance(pointId);
        fragments.add(allFrg);
        fragments.add(personFrg);

        FrgViewPagerAdapter frgViewPagerAdapter = new FrgViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewpager.setAdapter(frgViewPagerAdapter);
        tablayout.initViewPager(viewpager);
        tablayout.initTab(names);
        // With the limit equal to the page count, the pager keeps both pages alive instead of
        // dropping the one that is off screen.
        viewpager.setOffscreenPageLimit(fragments.size());//预加载数量

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_dynamic_all;
    }
}
