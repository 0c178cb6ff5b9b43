/*
 * Shows the love-wall posts returned by LoveBo.getmyDynamicsList for one point, with the same list
 * setup as the all-posts page but its own request. pointId arrives through the arguments,
 * pull-to-refresh resets the paging state and load-more advances it, and each reply either
 * replaces or extends the adapter's data. lastId is the request cursor, while pageNum only picks
 * between replace and append.
 */
package com.ld.cupidlove.activity.love.wall;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.EveryonePlayAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LoveWall_PersonFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;

    private String pointId;
    /**
     * Cursor for the next request: null before the first non-empty reply, empty after a refresh.
     */
    private String lastId;
    private EveryonePlayAdapter playAdapter;
    /**
     * 0 makes the next reply replace the list; higher values append to it.
     */
    private int pageNum = 0;

    /**
     * Stores pointId in the arguments so initView can read it back, also after the system
     * recreates the fragment.
     */
    public static LoveWall_PersonFrg newsInstance(String pointId){

        LoveWall_PersonFrg frg = new LoveWall_PersonFrg();
        Bundle bundle = new Bundle();
        bundle.putString("pointId",pointId);
        frg.setArguments(bundle);

        return frg;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        if (bundle != null){
            pointId = bundle.getString("pointId");
        }

        // Set up before the adapter exists; the callbacks only touch playAdapter once a refresh or
        // load-more fires.
        initRefresh();
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview,mActivity);
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeResId(R.dimen.dp_10)
                .color(mActivity.getResources().getColor(R.color.colorF2))
                .build());
        playAdapter = new EveryonePlayAdapter(new ArrayList<>());
        playAdapter.addFooterView(footView);
        playAdapter.setPageType(4);
        footView.setCustomBackGroudnColor(R.color.colorF2);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(playAdapter);
        playAdapter.bindToRecyclerView(recycleview);
        playAdapter.setSuperLikeLayout(superLikeLayout,mActivity);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void initRefresh(){
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Both values are reset together, so the next reply is requested without a cursor
                // and replaces the list.
                pageNum = 0;
                lastId = "";
                getData(false);
            }

            @Override
            public void onLoadMore() {
                pageNum +=1;
                getData(false);
            }
        });
    }

    private void getData(boolean isShow){

        if (isShow)
            showWaitDialog();

        // Page size is fixed at 10 here, unlike the all-posts page; the first call sends a null
        // cursor and a refresh an empty one.
        LoveBo.getmyDynamicsList(lastId, 10, pointId, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                List<DynamicEntity> list = JSONUtil.getListObj(currentBean.getDataString(),DynamicEntity.class);

                if (pageNum == 0)
                    playAdapter.setNewData(list);
                else
                    playAdapter.addData(list);

                // An empty reply keeps the old cursor, so the next load-more asks from the same
                // point.
                if (list.size() > 0)
                    lastId = list.get(list.size() - 1).getDynamicId();

                setDataLoadFinish(pageNum,list.size(),refresh);
                setNoDataTips("你尚未来过此地~");
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                // The list keeps what it showed before; only the dialog is closed and the error
                // message is passed on with the refresh view.
                loadErrorMsg(currentBean.getErrorMsg(),refresh);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playAdapter stays null if the fragment is destroyed before initView.
        if (playAdapter != null)
            playAdapter.onDestory();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_everyone_play;
    }
}
