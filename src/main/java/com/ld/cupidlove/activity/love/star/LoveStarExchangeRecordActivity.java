/*
 * Lists the user's past star exchanges page by page, under a header that shows a total amount
 * fetched by a separate request. initView builds the adapter with its header and footer and wires
 * refresh and load-more, which both go through pageNum and getData; initData then starts the first
 * page and the sum request one after the other without waiting for either to finish. Each request
 * updates its own part of the screen, so they can complete in any order, and no wait dialog is
 * shown for them.
 */
package com.ld.cupidlove.activity.love.star;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.ExchangeRecordAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ExchangeRecordEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.header.LoveStarExchangeRecordHeadView;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoveStarExchangeRecordActivity extends NewBaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;

    private ExchangeRecordAdapter recordAdapter;

    /**
     * Zero-based page index; 0 replaces the list and any higher page is appended.
     */
    private int pageNum = 0;

    LoveStarExchangeRecordHeadView headView;

    @Override
    public void initView() {
        initRecycleView();
        initRefresh();
    }

    @Override
    public void initData() {
        getData();
        getSumAmount();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    protected void initRecycleView() {
        recordAdapter = new ExchangeRecordAdapter(new ArrayList<>());
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        headView = new LoveStarExchangeRecordHeadView(mContext);
        recordAdapter.addHeaderView(headView);
        recordAdapter.addFooterView(footView);
        recycleview.setAdapter(recordAdapter);
    }

    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // A refresh reloads only the list from page 0; the header's total is fetched once,
                // from initData.
                pageNum = 0;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData();
            }
        });
    }

    private void getSumAmount() {
        LoveBo.getSumAmount(new NetResultCallBack() {
            @Override
            public void onSuccess(int id, CurrentBean data) {
                // The response data is cast straight to BigDecimal, so any other payload type
                // throws ClassCastException.
                headView.setTotalDrillNum((java.math.BigDecimal) data.getData());
            }

            @Override
            public void onFail(int id, CurrentBean data) {
                showToast(data.getErrorMsg());
            }
        });
    }

    private void getData() {
        LoveBo.getExchangeRecordList(pageNum, new NetResultCallBack() {
            @Override
            public void onSuccess(int id, CurrentBean data) {
                List<ExchangeRecordEntity> recordEntityList = JSONUtil.getListObj(data.getDataString(), ExchangeRecordEntity.class);
                if (pageNum == 0) {
                    recordAdapter.setNewData(recordEntityList);
                } else {
                    recordAdapter.addData(recordEntityList);
                }
                // Unlike the exchange screen, the total page count from the response is also
                // passed on, together with the page index and row count, to end the refresh or
                // load-more state.
                setDataLoadFinish(pageNum, recordEntityList.size(), data.getTotalPage(), refreshView);
                // The empty-list tip text is set again after every successful page load.
                setNoDataTips("暂无兑换记录");
            }

            @Override
            public void onFail(int id, CurrentBean data) {
                showToast(data.getErrorMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_star_exchange_record;
    }
}
