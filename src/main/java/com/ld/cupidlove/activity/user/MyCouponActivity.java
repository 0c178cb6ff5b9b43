/*
 * Lists the user's coupons in a two-column grid, loading them ten at a time from
 * LoveBo.getCouponList with pull-to-refresh and load-more. Paging is cursor-based: lastId holds
 * the id of the last coupon received and is sent with each request. pageNum only counts requests
 * for setDataLoadFinish. A null or empty lastId marks a first page, so that reply replaces the
 * list; any other reply is appended.
 */
package com.ld.cupidlove.activity.user;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.MyCouponAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends NewBaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;
    private MyCouponAdapter adapter;

    /**
     * Null on the first load and empty after a refresh; TextUtils.isEmpty treats both as starting
     * from the beginning.
     */
    private String lastId;
    private int pageNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        initRecycleView();
        initRefresh();
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mContext, 2);
        adapter = new MyCouponAdapter(new ArrayList<>());
        adapter.addFooterView(footView);
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Clearing the cursor before the request makes the reply replace the grid instead
                // of being appended.
                lastId = "";
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // pageNum is bumped here only for setDataLoadFinish; the page actually requested
                // is chosen by lastId.
                pageNum++;
                getData(false);
            }
        });
    }

    private void getData(boolean needWaitDialog) {
        if (needWaitDialog) {
            showWaitDialog();
        }
        LoveBo.getCouponList(mContext, lastId, 10, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean result) {
                List<CouponEntity> data = JSONUtil.getListObj(result.getDataString(), CouponEntity.class);

                // This test runs before lastId is advanced below, so it still sees the cursor the
                // request was sent with.
                if (TextUtils.isEmpty(lastId)) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                // Load more asks for the coupons after the last one shown.
                if (data.size() > 0) {
                    // An empty page leaves the cursor unchanged, so a later load-more repeats the
                    // same request.
                    lastId = data.get(data.size() - 1).getId();
                }
                setDataLoadFinish(pageNum, data.size(), refreshView);
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestCode, CurrentBean result) {
                dismissWaitDialog();
                // On failure the refresh or load-more indicator is stopped and the cursor is kept,
                // so the same page can be asked for again.
                endRefreshing(refreshView);
                showToast(result.getErrorMsg());
            }
        });
    }
}
