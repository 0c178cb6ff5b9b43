/*
 * Shows the recommended routes as a single list that is reloaded whole, filtered by a city and a
 * countrywide flag sent with each request. initData fetches the list once. When GPS is on, it
 * waits for a location fix, takes its city and shows a wait dialog; otherwise it fetches at once
 * with no city set. Pull-to-refresh and refreshData repeat the same request, the latter after
 * changing the city and flag. Tapping a route opens its detail screen.
 */
package com.ld.cupidlove.activity.love.route;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.route.RouteRecommentAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RouteBo;
import com.ld.cupidlove.entity.RouteEntity;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

//路线推荐
// 路线集合
public class RouteRecommentFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefresh)
    MyRefreshLayout bgaRefresh;
    private String city;
    private RouteRecommentAdapter recommentAdapter;
    /**
     * Sent with every request; stays "n" until refreshData sets another value.
     */
    private String countrywide = "n";

    public static RouteRecommentFrg newsInstance() {

        return new RouteRecommentFrg();
    }
    @Override
    protected void initView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview,mActivity);
        recommentAdapter = new RouteRecommentAdapter(new ArrayList<>());
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeResId(R.dimen.dp_10)
                .color(mActivity.getResources().getColor(R.color.colorF2))
                .build());
        recommentAdapter.addFooterView(footView);
        recycleview.setAdapter(recommentAdapter);
        recommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            RouteEntity item = recommentAdapter.getItem(position);
            // The route id is passed as a string under "ID".
            if (item!=null){
                Bundle bundle=new Bundle();
                bundle.putString("ID",String.valueOf(item.getId()));
                Log.e("RouteEntity","bundle---------"+bundle);
                startActivity(RecommendRouteDetailActivity.class,bundle);
            }

        });
        initRefreshView();

    }


    @Override
    protected void initData() {
        checkGps();
    }
    private void checkGps() {
        if (LocationUtils.isOpenGps(mActivity)) {
            LocationUtils.getInstance().startLocation(mActivity, aMapLocation -> {
                city = aMapLocation.getCity();
                // The list is fetched only after the location arrives, so city is set before the
                // request goes out.
                getRecommendRouteList(true);
            });
        }else {
            // city keeps its current value here, which is null unless refreshData has already run.
            getRecommendRouteList(false);
        }
    }
    private void initRefreshView() {
        RefreshManager.getInstance().initRefresh(mActivity,footView,false,bgaRefresh,new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                getRecommendRouteList(false);
            }
    
            // No paging is requested, since every response replaces the whole list.
            @Override
            public void onLoadMore() {
                
            }
        });
    }
    
    private void getRecommendRouteList(boolean isNeedWait) {
        if (isNeedWait){
            // Only the location-based first load passes true; pull-to-refresh and refreshData show
            // no dialog.
            showWaitDialog();
        }
        RouteBo.getRecommendRoauteList(mActivity, city, countrywide, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestId, CurrentBean currentBean) {
                // Dismissed on both success and failure, which also covers calls that never showed
                // it.
                dismissWaitDialog();
                List<RouteEntity> entityLit = JSONUtil.getListObj(currentBean.getDataString(), RouteEntity.class);
                // Replaces the list, since the whole set comes back in one response.
                recommentAdapter.setNewData(entityLit);
                setDataLoadEnd(bgaRefresh,entityLit.size());
            }

            @Override
            public void onFail(int requestId, CurrentBean currentBean) {
                dismissWaitDialog();
                loadDataFail(0, bgaRefresh);
                showtoast(currentBean.getErrorMsg());
            }
        });
    }

    /**
     * 刷新数据
     * @param city
     */
    void refreshData(String city,String countrywide){
        // Stores both values so later pull-to-refresh requests reuse them.
        this.city = city;
        this.countrywide=countrywide;
        getRecommendRouteList(false);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_route_recommend;
    }


}
