/*
 * Lists every dynamic for one point and play way, paging with a cursor. The DynamicEntity comes in
 * through the fragment arguments set by newsInstance, and its point id and play way filter each
 * request. lastId holds the dynamic id of the last item shown: a null or empty cursor asks for 20
 * items, and later pages ask for 10 after that id. pageNum is not sent to the server; it only
 * decides whether a response replaces the list (at 0) or is appended, and it is passed to
 * setDataLoadFinish. A refresh resets both pageNum and lastId before reloading.
 */
package com.ld.cupidlove.activity.love.scenic;

import android.os.Bundle;
import android.text.TextUtils;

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

/**
 * 景点动态全部
 */
public class ScenicDynamic_AllFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;
    private EveryonePlayAdapter playAdapter;
    /**
     * Starts at 0 so the first response replaces the adapter's empty list.
     */
    private int pageNum = 0;
    private DynamicEntity dynamicInfo;
    /**
     * Null until the first non-empty response; TextUtils.isEmpty treats null like "", so the first
     * load counts as a fresh start.
     */
    private String lastId;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;

    /**
     * The entity goes into the arguments rather than a field so the framework can restore it if
     * the fragment is recreated.
     */
    public static ScenicDynamic_AllFrg newsInstance(DynamicEntity dynamicInfo) {
        ScenicDynamic_AllFrg fragment = new ScenicDynamic_AllFrg();
        Bundle args = new Bundle();
        args.putSerializable("DATA", dynamicInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_everyone_play;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dynamicInfo = (DynamicEntity) bundle.getSerializable("DATA");
        }
        initRefresh();
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        // A 10 dp divider in colorF2 separates the rows.
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).sizeResId(R.dimen.dp_10).color(mActivity.getResources().getColor(R.color.colorF2)).build());
        playAdapter = new EveryonePlayAdapter(new ArrayList<>());
        playAdapter.addFooterView(footView);
        playAdapter.setPageType(3);
        footView.setCustomBackGroudnColor(R.color.colorF2);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(playAdapter);
        playAdapter.bindToRecyclerView(recycleview);
        playAdapter.setSuperLikeLayout(superLikeLayout, mActivity);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                pageNum = 0;
                // Clearing the cursor makes the next request a first page of 20 items.
                lastId = "";
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the response is appended rather than
                // replacing the list.
                pageNum++;
                getData(false);
            }
        });
    }

    /**
     * 获取全部动态
     */
    private void getData(boolean isWait) {
        if (isWait) {
            showWaitDialog();
        }
        // Example: the first call, with lastId null, asks for 20; if the last item returned has id
        // D, a load more then asks for 10 items following D.
        LoveBo.getAllDynamicsList(lastId, TextUtils.isEmpty(lastId) ? 20 : 10, "",
                dynamicInfo.getPointId(), dynamicInfo.getPlayWay(),
                new NetResultCallBack() {
                    @Override
                    public void onSuccess(int requestCode, CurrentBean cb) {
                        List<DynamicEntity> list = JSONUtil.getListObj(cb.getDataString(), DynamicEntity.class);
                        if (pageNum == 0) {
                            playAdapter.setNewData(list);
                        } else {
                            playAdapter.addData(list);
                        }

                        // An empty page keeps the old cursor, so a later load more repeats the
                        // same request.
                        if (list.size() > 0) {
                            lastId = list.get(list.size() - 1).getDynamicId();
                        }
                        setDataLoadFinish(pageNum, list.size(), refresh);
                        // The empty-list tip is set on every success; its text asks the user to
                        // check in and leave the first footprint here.
                        setNoDataTips("此处尚无足迹，快去打卡留下第一个脚印吧~");
                        dismissWaitDialog();
                    }

                    @Override
                    public void onFail(int requestCode, CurrentBean cb) {
                        dismissWaitDialog();
                        loadErrorMsg(cb.getErrorMsg(), refresh);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playAdapter is created only in initView, so it is null if the fragment is destroyed
        // before its view was built.
        if (playAdapter != null) {
            playAdapter.onDestory();
        }
    }
}
