/*
 * Hosts the user's sent and received love expressions as two tabs in a ViewPager. initData creates
 * MyExpressLove_MySayFrg and MyExpressLove_MyReceiveFrg in that order and gives them to
 * FrgViewPagerAdapter. It then links CustomTabLayout to the pager and labels the tabs from the
 * tabs array.
 */
package com.ld.cupidlove.activity.love.express;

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

public class MyLoveExpressActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    //标题
    private String[] tabs = {"我对Ta说", "Ta对我说"};
    //存放fragment对象
    private List<Fragment> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_dynamic_all;
    }

    @Override
    public void initView() {
        title.setTitleName("爱的表达");

    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        //给fragment数组赋值，就是把相对应标题的fragment放进去
        MyExpressLove_MySayFrg mc = MyExpressLove_MySayFrg.newsInstance();
        MyExpressLove_MyReceiveFrg mr = MyExpressLove_MyReceiveFrg.newsInstance();
        list.add(mc);
        list.add(mr);

        //调用自定义adapter，然后把要放进去的fragment集合传进去
        viewpager.setAdapter(new FrgViewPagerAdapter(getSupportFragmentManager(), list));
        // The tab layout is linked only after the pager has its adapter.
        tablayout.initViewPager(viewpager);
        tablayout.initTab(tabs);
        // A limit equal to the fragment count (2) keeps the other page within the offscreen range,
        // so switching tabs does not destroy either fragment's view.
        viewpager.setOffscreenPageLimit(list.size());

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

}
