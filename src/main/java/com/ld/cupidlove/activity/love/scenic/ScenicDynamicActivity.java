/*
 * Hosts two tabbed pages, "全部" and "我的", listing dynamics for the point described by a
 * DynamicEntity passed in the intent under "DATA". initView sets the title from that entity.
 * initData shows a wait dialog, then 100 ms later on the base class handler builds both fragments,
 * giving each the same entity before wiring the pager and tab layout.
 */
package com.ld.cupidlove.activity.love.scenic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点动态Activity
 */
public class ScenicDynamicActivity extends NewBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;

    /**
     * Set only from the intent; both fragments receive this same object in initData.
     */
    private DynamicEntity dynamicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_dynamic_all;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dynamicInfo = (DynamicEntity) bundle.getSerializable("DATA");
            title.setTitleName(dynamicInfo.getPointName());
        }
    }

    @Override
    public void initData() {
        showWaitDialog();
        ScenicDynamicActivity activity = this;
        handler.postDelayed(() -> {
            List<Fragment> fragments = new ArrayList<>();
            // Order matches the fragments list below, so the first tab shows ScenicDynamic_AllFrg
            // and the second ScenicDynamic_PersonFrg.
            String[] tabTitles = {"全部", "我的"};
            ScenicDynamic_AllFrg scenicDynamic_allFrg = ScenicDynamic_AllFrg.newsInstance(dynamicInfo);
            ScenicDynamic_PersonFrg scenicDynamic_personFrg = ScenicDynamic_PersonFrg.newsInstance(dynamicInfo);
            fragments.add(scenicDynamic_allFrg);
            fragments.add(scenicDynamic_personFrg);
            viewpager.setAdapter(new FrgViewPagerAdapter(activity.getSupportFragmentManager(), fragments));
            tablayout.initViewPager(viewpager);
            tablayout.initTab(tabTitles);
            // The limit equals the page count of 2, so both pages stay alive when switching tabs
            // and keep their loaded lists.
            viewpager.setOffscreenPageLimit(fragments.size());
            // Closed only inside the posted task, after the pager and tabs are set up.
            activity.dismissWaitDialog();
        }, 100);
    }


}
