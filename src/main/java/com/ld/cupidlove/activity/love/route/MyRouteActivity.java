/*
 * Shows the user's routes as two tabs, the DIY placeholder and the joined-routes list, in one
 * pager driven by the custom tab layout. initView does nothing; all setup happens in initData.
 * That method builds the fragments, wires the pager and tabs, and opens on the second tab.
 */
package com.ld.cupidlove.activity.love.route;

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
 * 我的路线
 *
 */
public class MyRouteActivity extends NewBaseActivity
{

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_love_myroute;
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {
        List<Fragment> mListFra = new ArrayList<Fragment>();
        String[] mFrgTitles = new String[] { "我的DIY", "我加入的" };

        MyDIYRouteFrg myDIYRouteFrg = MyDIYRouteFrg.newsInstance();
        MyAddRouteFrg addRouteFrg = MyAddRouteFrg.newsInstance();

        mListFra.add(myDIYRouteFrg);
        mListFra.add(addRouteFrg);

        FrgViewPagerAdapter adapter = new FrgViewPagerAdapter(getSupportFragmentManager(), mListFra);
        viewpager.setAdapter(adapter);
        tablayout.initViewPager(viewpager);
        tablayout.initTab(mFrgTitles);
        // With two pages, a limit of 2 keeps both fragments retained while switching tabs.
        viewpager.setOffscreenPageLimit(mListFra.size());
        // Index 1 is the joined-routes tab, the only page here that loads data. The titles array
        // must stay in the same order as mListFra for the labels to match their pages.
        viewpager.setCurrentItem(1);
    }

    @Override
    protected void setStatusBar()
    {
        super.setStatusBar();
        setStatusBarLightMode();
    }
}
