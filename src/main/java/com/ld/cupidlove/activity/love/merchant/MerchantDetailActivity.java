/*
 * Shows one merchant point in detail: a header with the point's info and a list of its play ways
 * under a title bar. initView reads pointId from the intent before it builds the adapter and the
 * header, because both need it. getData then calls MapBo.getPointsDetail and fills the title, rows
 * and header from one response. Pull-to-refresh repeats the request without a dialog, and the
 * lifecycle callbacks pause, resume and release the header.
 */
package com.ld.cupidlove.activity.love.merchant;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.MerchantDetailAdapter;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.PlayWaysInfo;
import com.ld.cupidlove.entity.PointsDetailInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.header.ScenicDetailHeadView;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailActivity extends NewBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;
    @BindView(R.id.title)
    TitleBar title;

    private ScenicDetailHeadView headView;
    /**
     * Stays null if the intent has no extras, and is then passed on as is to the adapter, the
     * header and the request.
     */
    private String ponitId;
    private MerchantDetailAdapter merchantDetailAdapter;

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ponitId = extras.getString("pointId");
        }
        // Must come after pointId is read, since initRecycleView hands it to the adapter and the
        // header.
        initRecycleView();
        initRefresh();
        //渐变色
        AppUtils.setTitleBgAlpha(mContext, recyclerView, title);
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_scenic_detail layout, which must contain recyclerView, refreshView
        // and title for binding to succeed.
        return R.layout.activity_scenic_detail;
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recyclerView, mContext);
        merchantDetailAdapter = new MerchantDetailAdapter(new ArrayList<>());
        merchantDetailAdapter.setMerchantId(ponitId);
        headView = new ScenicDetailHeadView(mContext);
        headView.setPointIds(ponitId);
        merchantDetailAdapter.addHeaderView(headView);
        merchantDetailAdapter.addFooterView(footView);
        recyclerView.setAdapter(merchantDetailAdapter);
    }

    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, false, refreshView,
                new IRefreshCallBack() {
                    @Override
                    public void onRefresh() {
                        getData(false);
                    }

                    @Override
                    public void onLoadMore() {
                    }
                });

    }


    private void getData(boolean isShowLoading) {
        if (isShowLoading) showWaitDialog();
        Log.e("表达爱","-----留言：-------"+ponitId);
        MapBo.getPointsDetail(this, ponitId, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestTag, CurrentBean jsonStr) {
                // Closed on every outcome, including refreshes that never opened it.
                dismissWaitDialog();
                // The title, list rows and header all come from this one parsed object, so a
                // refresh replaces all three together.
                PointsDetailInfo detailInfo = JSONUtil.getObj(jsonStr.getDataString(), PointsDetailInfo.class);
                List<PlayWaysInfo> playWays = detailInfo.getPlayWays();
                title.setTitleName(detailInfo.getPointName());
                merchantDetailAdapter.setNewData(playWays);
                headView.showHeadInfo(detailInfo);
                setDataLoadEnd(refreshView);
            }

            @Override
            public void onFail(int requestTag, CurrentBean jsonStr) {
                dismissWaitDialog();
                loadErrorMsg(jsonStr.getErrorMsg(), refreshView);
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passing true hides the header's danmu views while the screen is paused; onResume passes
        // false to show them again.
        headView.hideAllDanMuView(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        headView.hideAllDanMuView(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headView.onDestroy();
        // mDistanceY is static, so it outlives this activity; resetting it to 0 keeps this
        // screen's scroll distance from carrying into the next one.
        AppUtils.mDistanceY=0;
    }
}
