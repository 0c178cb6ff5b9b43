/*
 * Shows, page by page, the users who have finished a given route, with pull-to-refresh and
 * load-more. The route id arrives in the arguments under "ID"; initView reads it, builds the list,
 * hooks the refresh callbacks and loads the first page at once. Paging uses two fields together:
 * pageNum picks the page size and whether results replace or extend the list, and lastSortNo
 * carries the sort number of the last user received, which the next request sends as a cursor.
 * Both are reset whenever the list is refreshed.
 */
package com.ld.cupidlove.activity.love.route;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.route.RecommendDetailUserInfoAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RouteBo;
import com.ld.cupidlove.entity.PointUserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RouteDetail_UserListFrg extends BaseFragment {

    private RecommendDetailUserInfoAdapter adapter;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefresh)
    MyRefreshLayout refreshView;
    private String loveRouteId;
    // 请求必须参数
    private String lastSortNo;
    /**
     * 0 means the first page; onLoadMore increments it before each further request.
     */
    private int pageNum = 0;



    public static RouteDetail_UserListFrg newsInstance(String loveRouteId) {
        RouteDetail_UserListFrg frg = new RouteDetail_UserListFrg();
        Bundle bundle = new Bundle();
        bundle.putString("ID", loveRouteId);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        loveRouteId = arguments.getString("ID");
        initRecycleView();
        initUserListAdapter();
        initRefresh();
        // Runs last so the adapter and refresh layout exist before the first response arrives.
        refresh();

    }

    @Override
    protected void initData() {

    }




    private void initUserListAdapter() {
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).sizeResId(R.dimen.dp_10).color(mActivity.getResources().getColor(R.color.white)).build());
        // The adapter is kept across view recreation, so its footer is added only once, when the
        // adapter is first created.
        if(adapter == null){
            adapter = new RecommendDetailUserInfoAdapter(new ArrayList<>());
            adapter.addFooterView(footView);
        }
        recycleview.setAdapter(adapter);
    }

    /**
     * 初始化下拉刷新
     */
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView,true,  refreshView, new IRefreshCallBack() {
                    @Override
                    public void onRefresh() {
                        // Resets the cursor the same way refresh() does, so a pull-to-refresh
                        // starts again from the first 20 users.
                        lastSortNo="";
                        pageNum = 0;
                        getUserInfoList();
                    }

                    @Override
                    public void onLoadMore() {
                        pageNum++;
                        getUserInfoList();

                    }
                });
    }



    /**
     * The route's number of points, which each user's progress is shown against.
     */
    void setPointNum(int pointNum) {
        // Requires initView to have run, since adapter is created there.
        adapter.setPointNum(pointNum);
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        lastSortNo="";
        pageNum = 0;
        getUserInfoList();
    }

    private void getUserInfoList() {
        // The first page asks for 20 users and later pages for 10: a refresh fetches 20, then each
        // load-more fetches 10 more after the last sortNo.
        int pageSize=pageNum==0?20:10;
        RouteBo.getRouteDetailUserInfo(mActivity, pageSize, loveRouteId,  lastSortNo, new NetResultCallBack() {

            @Override
            public void onSuccess(int requestId, CurrentBean currentBean) {
                List<PointUserInfo> data = JSONUtil.getListObj(currentBean.getDataString(), PointUserInfo.class);

                Log.e("爱情地图","获取官方推荐线路详情已走完用户列表-------"+new Gson().toJson(data));
                // An empty page keeps the old cursor, so a repeated load-more asks again from the
                // same point.
                if (data.size()>0){
                    lastSortNo=data.get(data.size()-1).getSortNo();
                }
                // Page 0 replaces the list, which covers a refresh; later pages are appended.
                if (pageNum == 0){
                    adapter.setNewData(data);

                }else {
                    adapter.addData(data);
                }
                setDataLoadFinish(pageNum,data.size(),refreshView);
                setNoDataTips("暂无用户走完此路线");
                dismissWaitDialog();

            }

            @Override
            public void onFail(int requestId, CurrentBean currentBean) {
                showtoast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        refreshView.setBackgroundColor(getResources().getColor(R.color.white));
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_refresh_recycleview;
    }


}
