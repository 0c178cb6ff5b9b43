/*
 * Shows the routes the user has joined as a paged list with pull-to-refresh and load-more. Paging
 * is driven by a cursor: each request asks for 10 rows and sends lastId, the userLoveRouteId of
 * the last row received so far. pageNum only tells the callback whether to replace the list (0) or
 * append to it. initData runs the first load with a wait dialog, and the refresh callbacks reset
 * or advance the paging state and reload without one. Tapping a row opens the route detail screen,
 * but only for official routes.
 */
package com.ld.cupidlove.activity.love.route;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.route.MyAddRouteAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RouteBo;
import com.ld.cupidlove.entity.RouteEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加入的
 */
public class MyAddRouteFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefresh)
    MyRefreshLayout bgaRefresh;

    /**
     * Zero means the next response replaces the adapter contents; any larger value means it is
     * appended.
     */
    private int pageNum = 0;
    /**
     * Null before the first load; pull-to-refresh resets it to an empty string.
     */
    private String lastId;//最后一条记录的userLoveRouteId

    private MyAddRouteAdapter addRouteAdapter;


    public static MyAddRouteFrg newsInstance() {
        MyAddRouteFrg fragment = new MyAddRouteFrg();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_route_recommend;
    }

    @Override
    protected void initView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        addRouteAdapter = new MyAddRouteAdapter(new ArrayList<>());
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).sizeResId(R.dimen.dp_10)
                .color(mActivity.getResources().getColor(R.color.colorF2)).build());
        addRouteAdapter.setBgStyle(R.drawable.bg_white);
        // footView comes from the base fragment and is also passed to RefreshManager, so the list
        // footer and the refresh handling share one view.
        addRouteAdapter.addFooterView(footView);
        recycleview.setAdapter(addRouteAdapter);
        addRouteAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            RouteEntity entity = addRouteAdapter.getItem(position);
            // A null item is skipped, and rows whose route type is not OFFICIAL do nothing when
            // tapped.
            if (null != entity) {
                if ("OFFICIAL".equals(entity.getRouteType())) {//官方推荐，进入路线详情
                    Bundle bundle = new Bundle();
                    // The detail screen reads this back from the "ID" extra as a string.
                    bundle.putString("ID", String.valueOf(entity.getId()));
                    startActivity(RecommendRouteDetailActivity.class, bundle);
                }
            }
        });
        initRefreshView();

    }

    @Override
    protected void initData() {
        getMyAddRouteList(true);
    }


    private void initRefreshView() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, bgaRefresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page: the cursor is dropped, and pageNum 0 makes
                // the callback replace the list.
                lastId = "";
                pageNum = 0;
                getMyAddRouteList(false);
            }

            @Override
            public void onLoadMore() {
                // pageNum only grows to select append mode, while the position comes from lastId.
                // For example, after a first page of 10 rows, pageNum becomes 1 and the request
                // carries the id of row 10.
                pageNum++;
                getMyAddRouteList(false);
            }
        });

    }


    /**
     * 获取我加入的路线列表
     */
    private void getMyAddRouteList(boolean isShowDialog) {
        if (isShowDialog) {
            showWaitDialog();
        }
        RouteBo.getMyAddRouteList(mActivity, 10, lastId, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean data) {
                dismissWaitDialog();
                List<RouteEntity> dataList = JSONUtil.getListObj(data.getDataString(), RouteEntity.class);
                // An empty page keeps the previous cursor, so a later load-more sends the same
                // lastId again.
                if (dataList.size() > 0) {
                    lastId = dataList.get(dataList.size() - 1).getUserLoveRouteId();
                }

                if (pageNum == 0) {
                    addRouteAdapter.setNewData(dataList);
                } else {
                    addRouteAdapter.addData(dataList);
                }

                // The base class gets the page index and the number of rows that arrived, and ends
                // the refresh or load-more state on bgaRefresh.
                setDataLoadFinish(pageNum, dataList.size(), bgaRefresh);
                setNoDataTips("暂无路线~");

            }

            @Override
            public void onFail(int code, CurrentBean data) {
                // The wait dialog is dismissed on both paths, including refresh calls that never
                // showed one.
                dismissWaitDialog();
                loadDataFail(pageNum, bgaRefresh);
                showtoast(data.getErrorMsg());
            }
        });
    }

}
