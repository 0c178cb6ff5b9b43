/*
 * Shows a placeholder screen: the fragment inflates its layout and sets its bound footer view to a
 * fixed state with a coming-soon text, loading no data.
 */
package com.ld.cupidlove.activity.love.route;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.views.NoMoreDataFootView;

public class RouteDIYShareFrg extends BaseFragment {

    @BindView(R.id.noDataView)
    NoMoreDataFootView noDataView;
    public static RouteDIYShareFrg newsInstance() {

        return new RouteDIYShareFrg();
    }
    @Override
    protected void initView() {
        // noDataView is already bound when initView runs, so it can be set here.
        noDataView.setFootViewState(2);
        noDataView.setFootText("敬请期待!");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_route_diy_share;
    }


}
