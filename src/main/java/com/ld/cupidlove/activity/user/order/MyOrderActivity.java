/*
 * Hosts the "my orders" screen as five tabs over a ViewPager, each an AllOrderFragment filtered by
 * a status argument. Page titles come from titleList by index, so its order must match the status
 * order in initTabLayout.
 */
package com.ld.cupidlove.activity.user.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.OrderPagerAdapter;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

/*
*个人中心-我的订单
*/
public class MyOrderActivity extends BaseActivity {
    @FindViewById(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @FindViewById(id = R.id.view_pager)
    private ViewPager viewPager;

    /**
     * Tab titles by index, read by the pager adapter: all, unpaid, to ship, to receive, to review.
     */
    private String[] titleList = {
            "全部",
            "待付款",
            "待发货",
            "待收货",
            "待评价"};

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_my);
        DecorViewUtil.setFullAndTranslucent(mActivity);
        DecorViewUtil.setStatusBarLightMode(mActivity);
        initTabLayout();
    }

    private void initTabLayout() {
        for (int i = 0; i < 5; i++) {
            AllOrderFragment fragment = new AllOrderFragment();
            Bundle bundle = new Bundle();
            // Index 0 gets an empty bundle with no "status" key, so the first tab lists every
            // order.
            if (1 == i) {
                bundle.putString("status", "unpaid");

            } else if (2 == i) {
                bundle.putString("status", "haspaid");
            } else if (3 == i) {
                bundle.putString("status", "send");
            } else if (4 == i) {
                bundle.putString("status", "hassend");
            }

            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mActivity, fragmentList, titleList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps every tab's fragment alive, so switching tabs does not recreate the
        // pages.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);             // 绑定ViewPager，viewpager 翻页 ,tab会滑动
    }

}
