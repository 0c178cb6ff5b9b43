/*
 * Placeholder tab for the user's own DIY routes: it loads no data and only shows its footer view
 * in state 2 with fixed text.
 */
package com.ld.cupidlove.activity.love.route;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.views.NoMoreDataFootView;

/**
 * 我的DIY界面
 */
public class MyDIYRouteFrg extends BaseFragment{


    @BindView(R.id.noDataView)
    NoMoreDataFootView noDataView;

    public static MyDIYRouteFrg newsInstance() {
        MyDIYRouteFrg fragment = new MyDIYRouteFrg();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_route_diy_share;
    }

    @Override
    protected void initView() {
        noDataView.setFootViewState(2);
        noDataView.setFootText("敬请期待!");
    }

    @Override
    protected void initData() {

    }
}
