/*
 * Lists the user's direct invitees page by page, with pull-to-refresh and load-more, and shows
 * their invitation count and total reward. initView records a view event, requests the statistics,
 * and sets up the list and the refresh layout. initData loads the first page with a wait dialog.
 * pageNum is the shared state: refresh resets it to 0 and load-more advances it. getData's
 * callback replaces the list for page 0 and appends otherwise.
 */
package com.ld.cupidlove.activity.share;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.ShareAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.ShareEntity;
import com.ld.cupidlove.entity.StatisticeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.UmengUtil;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

public class MyRewardActivity extends NewBaseActivity {
    @FindViewById(id = R.id.smart)
    private MyRefreshLayout mRefreshLayout;//刷新布局

    @FindViewById(id = R.id.rv_list)
    private RecyclerView rvList;

    @FindViewById(id = R.id.title_layout)
    private View contentLayout;
    @FindViewById(id = R.id.tv_two)
    private TextView countTv;
    @FindViewById(id = R.id.tv_five)
    private TextView amountTv;

    private ShareAdapter adapter;
    /**
     * Zero-based page index sent with each request, at 10 entries per page.
     */
    private int pageNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myreward;
    }

    @Override
    public void initView() {
        UmengUtil.recordEvent("viewMyRewards");
        getShareStatistics();
        initRecyclerView();
        initRefreshView();
    }

    @Override
    public void initData() {
        getData(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        adapter = new ShareAdapter(R.layout.item_share_list, new ArrayList<>());
        // footView comes from the base class and is also handed to RefreshManager, so one footer
        // serves both the list and the load-more state.
        adapter.addFooterView(footView);
        rvList.setAdapter(adapter);
    }

    private void initRefreshView() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, mRefreshLayout, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Back to page 0 so the response replaces the list instead of appending to it.
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, so after two load-mores pageNum is 2 and the third
                // page of 10 is requested and appended.
                pageNum++;
                getData(false);
            }
        });
    }

    /**
     * isShow is true only for the first load; refresh and load-more rely on the refresh layout's
     * own indicator.
     */
    private void getData(boolean isShow) {
        if (isShow) showWaitDialog();
        UserBo.queryDirectList(mActivity, pageNum, 10, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int statusCode, CurrentBean result) {
                // Called on every response, whether or not a dialog was shown.
                dismissWaitDialog();
                if (result.isSuccess()) {
                    List<ShareEntity> list = JSONUtil.getListObj(String.valueOf(result.getData()), ShareEntity.class);
                    if (pageNum == 0) {
                        // adapter is dereferenced here, so initRecyclerView must have run before
                        // any response arrives.
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Receives the page index and the number of entries returned, for the base
                    // class to close the refresh or load-more state.
                    setDataLoadFinish(pageNum, list.size(), mRefreshLayout);
                } else {
                    showToast(result.getErrorMsg());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_gos})
    public void onViewClicked(View view) {
        // Both the back icon and the go button just close the screen.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_gos:
                finish();
                break;
        }
    }

    private void getShareStatistics() {
        // Runs separately from the list request and fills only the two text views.
        UserBo.getShareStatistics(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int statusCode, CurrentBean result) {
                if (result.isSuccess()) {
                    StatisticeEntity entity = JSONUtil.getObj(String.valueOf(result.getData()), StatisticeEntity.class);
                    countTv.setText(String.valueOf(entity.getInvitaionCount()));
                    amountTv.setText(String.valueOf(entity.getInvitaionSumAmount()));
                }
            }
        });
    }

}
