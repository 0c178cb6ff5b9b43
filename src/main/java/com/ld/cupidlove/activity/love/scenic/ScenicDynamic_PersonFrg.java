/*
 * Lists the dynamics that LoveBo.getmyDynamicsList returns for one point, shown under the second
 * tab of ScenicDynamicActivity, and shares its layout, adapter setup and refresh handling with
 * ScenicDynamic_AllFrg. The DynamicEntity comes in the arguments through newsInstance, and only
 * its point id filters each request; the play way is not sent. Paging uses lastId, the dynamic id
 * of the last item shown, as a cursor with a fixed size of 10. pageNum only chooses between
 * replacing the list at 0 and appending, and a refresh resets both.
 */
package com.ld.cupidlove.activity.love.scenic;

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

/**
 * 景点动态我的
 */
public class ScenicDynamic_PersonFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;
    private EveryonePlayAdapter playAdapter;
    private int pageNum = 0;
    /**
     * Named dynamicEntity here but holds the same "DATA" argument object that the sibling fragment
     * keeps as dynamicInfo.
     */
    private DynamicEntity dynamicEntity;
    private String lastId;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;

    /**
     * Stores the entity in the arguments so it is restored with the fragment after recreation;
     * initView reads it back under the same "DATA" key.
     */
    public static ScenicDynamic_PersonFrg newsInstance(DynamicEntity dynamicInfo) {
        ScenicDynamic_PersonFrg fragment = new ScenicDynamic_PersonFrg();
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
            dynamicEntity = (DynamicEntity) bundle.getSerializable("DATA");
        }
        initRefresh();
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        // Same 10 dp colorF2 divider as the sibling list.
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
                // Clearing the cursor restarts the list from its first page.
                lastId = "";
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Incremented first so the coming response is appended rather than replacing the
                // list.
                pageNum++;
                getData(false);
            }
        });
    }

    /**
     * 获取我的动态列表
     */
    private void getData(boolean isWait) {
        if (isWait) {
            showWaitDialog();
        }
        // Unlike the all-dynamics list, the page size stays 10 even for the first page; on the
        // first load lastId is still null and is passed as it is.
        LoveBo.getmyDynamicsList(lastId, 10, dynamicEntity.getPointId(), new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean cb) {
                List<DynamicEntity> list = JSONUtil.getListObj(cb.getDataString(), DynamicEntity.class);
                if (pageNum == 0) {
                    playAdapter.setNewData(list);
                } else {
                    playAdapter.addData(list);
                }

                // If a page comes back empty the cursor is kept, so the next load more asks for
                // the same page again.
                if (list.size() > 0) {
                    lastId = list.get(list.size() - 1).getDynamicId();
                }
                setDataLoadFinish(pageNum, list.size(), refresh);
                // The empty tip here tells the user they have not been to this place yet.
                setNoDataTips("你尚未来过此地~");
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
        // Guarded because playAdapter exists only once initView has run.
        if (playAdapter != null) {
            playAdapter.onDestory();
        }
    }
}
