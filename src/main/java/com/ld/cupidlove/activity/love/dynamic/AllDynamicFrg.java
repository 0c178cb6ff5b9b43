/*
 * Shows one page of dynamics for a scene and an optional map point, loaded with cursor paging.
 * Scene and point ID come from the arguments set by newsInstance. The lazy first load shows a wait
 * dialog. Pull-to-refresh resets the cursor and page counter, while load-more increments the
 * counter and reuses the last item's dynamicId as the cursor. Page 0 replaces the adapter data and
 * later pages append to it. The adapter is released in onDestroy.
 */
package com.ld.cupidlove.activity.love.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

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
 * 所有的动态
 */
public class AllDynamicFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;


    /**
     * Paging cursor: null or empty means start from the top. It is otherwise the dynamicId of the
     * last item received.
     */
    private String lastId;
    //业务类型
    private String scene;
    //场景点ID
    private String loveMapPointId;
    private EveryonePlayAdapter playAdapter;
    /**
     * Not sent to the server; 0 makes the results replace the list, and any other value makes them
     * append. It also goes to setDataLoadFinish.
     */
    private int pageNum = 0;

    public static AllDynamicFrg newsInstance(String tpye, String loveMapPointId) {
        final AllDynamicFrg frg = new AllDynamicFrg();
        final Bundle bundle = new Bundle();
        // The bundle keys must match those read in initView.
        bundle.putString("scene", tpye);
        bundle.putString("loveMapPointId", loveMapPointId);
        frg.setArguments(bundle);
        return frg;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_everyone_play;
    }

    @Override
    protected void initView() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            scene = arguments.getString("scene");
            loveMapPointId = arguments.getString("loveMapPointId");
        }
        initRefresh();
        initRecycleView();
    }

    @Override
    public void onLazyLoad() {
        getData(true);
    }

    @Override
    protected void initData() {
    }

    private void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the next request start over and ask for 20 items.
                pageNum = 0;
                lastId = "";
                getData(false);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData(false);
            }
        });
    }


    private void initRecycleView() {
        //设置recycleview 显示格式 以及增加分隔符
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeResId(R.dimen.dp_10)
                .color(mActivity.getResources().getColor(R.color.colorF2))
                .build());

        playAdapter = new EveryonePlayAdapter(new ArrayList<>());
        playAdapter.addFooterView(footView);
        playAdapter.setPageType(1);
        //footView背景颜色改变在 所有设置前面
        footView.setCustomBackGroudnColor(R.color.colorF2);
        //自定义空布局图片
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(playAdapter);
        // bindToRecyclerView runs after setAdapter so the adapter is attached to this recycler
        // view.
        playAdapter.bindToRecyclerView(recycleview);
        // superLikeLayout and the activity are handed to the adapter here.
        playAdapter.setSuperLikeLayout(superLikeLayout, mActivity);
    }


    private void getData(boolean isdialog) {
        if (isdialog) showWaitDialog();
        Log.e("NFC_TAG", "俺公司发动机号哭丧----");
        // Page size depends on the cursor. For example, the first call with lastId null asks for
        // 20, and after items arrive lastId holds the last item's ID, so load-more asks for 10.
        LoveBo.getAllDynamicsList(lastId, TextUtils.isEmpty(lastId) ? 20 : 10, scene, loveMapPointId, "", new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean volleyResultBo) {
                final List<DynamicEntity> dynamics = JSONUtil.getListObj(volleyResultBo.getDataString(), DynamicEntity.class);
                if (pageNum == 0) {
                    playAdapter.setNewData(dynamics);
                } else {
                    playAdapter.addData(dynamics);
                }
                // An empty result keeps the previous cursor, so a later load-more repeats the same
                // request.
                if (dynamics.size() > 0) {
                    lastId = dynamics.get(dynamics.size() - 1).getDynamicId();
                }
                // The page number and item count let the base class finish the refresh or
                // load-more state.
                setDataLoadFinish(pageNum, dynamics.size(), refresh);
                setNoDataTips("一条动态都没有");
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean volleyResultBo) {
                dismissWaitDialog();
                // On failure neither pageNum nor lastId is rolled back.
                loadErrorMsg(volleyResultBo.getErrorMsg(), refresh);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its resources when the fragment goes away.
        if (playAdapter != null) playAdapter.onDestory();
    }
}
