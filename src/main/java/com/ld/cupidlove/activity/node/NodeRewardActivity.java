package com.ld.cupidlove.activity.node;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.FragPagerAdapter;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.UserInfo;
import com.alranex.android.geek.view.FindViewById;

/**
 * 节点奖励: one tab per sub-wallet (pos mining, node expansion from the crystal node up, merchant
 * expansion, merchant business, invitation mining). Each tab leads to PutintoMoneyActivity, which
 * closes this screen after a withdrawal so the balances are loaded anew.
 */
public class NodeRewardActivity extends BaseActivity {

    @FindViewById(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @FindViewById(id = R.id.view_pager)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_reward);
        FragPagerAdapter pagerAdapter = new FragPagerAdapter(getSupportFragmentManager());
        // Without a cached user, setNodeId is never called and the adapter keeps its initial node
        // id.
        UserInfo user = UserCache.getUser();
        if (user != null) {
            pagerAdapter.setNodeId(user.getNodeId());
        }
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every tab's fragment stays alive and switching tabs
        // never recreates one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
