/*
 * Hosts the two tabs of the love hall, the user's shared posts and the posts they witnessed, each
 * a fragment in a ViewPager labelled by a custom tab layout. initView sets the title. initData
 * builds both fragments, installs the pager adapter, and then links the tabs to the pager before
 * naming them.
 */
package com.ld.cupidlove.activity.love.hall;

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

public class LoveHallActivity extends NewBaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Override
    public void initView() {
        title.setTitleName("爱情大厅");
    }

    @Override
    public void initData() {
        List<Fragment> flist = new ArrayList<>();

        // Tab labels match by index the fragments added to flist below: first shares, then
        // witnessed posts.
        String[] tabs = {"我的分享", "我的见证"};
        MyLoveExpressFrg friendFrg = MyLoveExpressFrg.newsInstance();
        MyWitnessLoveFrg stalkersFrg = MyWitnessLoveFrg.newsInstance();
        //添加到集合
        flist.add(friendFrg);
        flist.add(stalkersFrg);

        FrgViewPagerAdapter adapter = new FrgViewPagerAdapter(getSupportFragmentManager(), flist);
        viewpager.setAdapter(adapter);

        tablayout.initViewPager(viewpager);
        tablayout.initTab(tabs);

        // With a limit equal to the number of pages, here 2, the pager keeps both fragments alive
        // off screen, so each keeps its loaded list.
        viewpager.setOffscreenPageLimit(flist.size());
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
