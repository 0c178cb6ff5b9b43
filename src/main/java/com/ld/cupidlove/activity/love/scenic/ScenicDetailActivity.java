/*
 * Shows one point's details, fetched by the id that arrives in the launching intent under the
 * "pointId" extra. initView reads the id before building the list, so the adapter and header view
 * can be given it. initData then runs the first load behind a wait dialog, and pull-to-refresh
 * repeats the same request without the dialog. Each successful response is parsed into one
 * PointsDetailInfo, which fills the title bar, the header view and the list of PlayWaysInfo rows.
 * The header's hideAllDanMuView is called with true on pause and false on resume, and the header
 * is released on destroy.
 */
package com.ld.cupidlove.activity.love.scenic;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.ScenicDetailAdapter;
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

/**
 * 景点详情
 */
public class ScenicDetailActivity extends NewBaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;
    @BindView(R.id.title)
    TitleBar title;

    private ScenicDetailAdapter scenicDetailAdapter;
    private ScenicDetailHeadView headView;
    /**
     * Null when the intent carries no extras; it is handed unchanged to the adapter, the header
     * and every request.
     */
    private String ponitId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_detail;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before initRecycleView runs, because that method passes the id to the adapter
            // and header at once.
            ponitId = bundle.getString("pointId");
        }
        initRecycleView();
        initRefresh();
        AppUtils.setTitleBgAlpha(mContext, recyclerView, title);
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recyclerView, mContext);
        scenicDetailAdapter = new ScenicDetailAdapter(new ArrayList<>());
        scenicDetailAdapter.setMerchantId(ponitId);
        headView = new ScenicDetailHeadView(mContext);
        headView.setPointIds(ponitId);
        scenicDetailAdapter.addHeaderView(headView);
        // footView is inherited from NewBaseActivity and is the same view given to RefreshManager
        // in initRefresh.
        scenicDetailAdapter.addFooterView(footView);
        recyclerView.setAdapter(scenicDetailAdapter);
    }

    @Override
    protected void initRefresh() {
        // getData takes no paging parameter, so onLoadMore is left empty and only a refresh
        // reloads; the list fragments, which do page, pass true as this third argument.
        RefreshManager.getInstance().initRefresh(mContext, footView, false, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                getData(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * 获取景点详情
     */
    private void getData(boolean isWait) {
        // True only for the first load from initData; refreshes pass false and run without the
        // dialog.
        if (isWait) {
            showWaitDialog();
        }
        Log.e("表达爱", "-----ScenicDetailActivity-------" + new Gson().toJson(ponitId));
        MapBo.getPointsDetail(this, ponitId, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean cb) {
                // A single response drives the whole screen: the title, the list rows and the
                // header all come from this one parsed object.
                PointsDetailInfo pointsDetailInfo = JSONUtil.getObj(cb.getDataString(), PointsDetailInfo.class);
                List<PlayWaysInfo> playWayInfo = pointsDetailInfo.getPlayWays();
                title.setTitleName(pointsDetailInfo.getPointName());
                // setNewData replaces the rows each time, so a refresh does not stack a second
                // copy of the play ways.
                scenicDetailAdapter.setNewData(playWayInfo);
                headView.showHeadInfo(pointsDetailInfo);
                setDataLoadEnd(refreshView);
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestCode, CurrentBean cb) {
                loadErrorMsg(cb.getErrorMsg(), refreshView);
                // Both callbacks dismiss the dialog, so a failed first load does not leave it
                // open.
                dismissWaitDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: true here and false there toggle the header's hideAllDanMuView
        // while the screen is hidden and when it returns to the front.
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
        // mDistanceY is read through the class, so it is static and outlives this activity; it is
        // reset to 0 here so no value remains from this screen after it closes.
        AppUtils.mDistanceY = 0;
    }
}
