/*
 * Lists the posts the current user has witnessed, loaded ten at a time with pull-to-refresh and
 * load-more, and opens a post's detail when a row is tapped. initView prepares the list and the
 * refresh callbacks, and initData loads page 0 behind a wait dialog. The refresh callbacks set
 * pageNum, and getData's result callbacks read it to replace or extend the adapter's rows and to
 * report paging to the refresh layout.
 */
package com.ld.cupidlove.activity.love.hall;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.adapter.MyWitnessAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.MyWitnessEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWitnessLoveFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefresh)
    MyRefreshLayout bgaRefresh;

    /**
     * Zero-based page index written by the refresh callbacks and read when results arrive. At 0, a
     * success replaces the list.
     */
    private int pageNum = 0;
    /**
     * Starts empty and is filled only by getData's success callback.
     */
    private MyWitnessAdapter witnessAdapter;

    public static MyWitnessLoveFrg newsInstance() {
        return new MyWitnessLoveFrg();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_my_witnesslove;
    }

    @Override
    protected void initView() {
        initRecycleView();
        initRefresh();
    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview,mActivity);

        List<MyWitnessEntity> data = new ArrayList<>();
        witnessAdapter = new MyWitnessAdapter(data);
        // footView comes from the base fragment and is shared with the refresh manager below.
        witnessAdapter.addFooterView(footView);
        recycleview.setAdapter(witnessAdapter);

        witnessAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the typed adapter field rather than the lambda's argument, so no cast is
            // needed.
            MyWitnessEntity entity = witnessAdapter.getItem(position);
            Bundle bundle = new Bundle();
            // String.valueOf turns the entity's record id into the string extra that the detail
            // screen receives.
            bundle.putString("loveArticleId",String.valueOf(entity.getLoveRecordId()));
            bundle.putInt("POSITION",position);
            startActivity(ExpressLoveDetailActivity.class,bundle);
        });
    }

    private void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, bgaRefresh,
                new IRefreshCallBack() {
                    @Override
                    public void onRefresh() {
                        pageNum = 0;
                        getData(false);
                    }

                    @Override
                    public void onLoadMore() {
                        // The page is advanced before the request; a failed load steps it back.
                        pageNum++;
                        getData(false);
                    }
                });
    }

    /**
     * Only the first load from initData shows the wait dialog.
     */
    private void getData(boolean isShowWait) {
        if (isShowWait) showWaitDialog();
        // Asks for page pageNum with 10 rows per page.
        UserBo.getMyWitnessList(pageNum, 10, new NetResultCallBack() {
            @Override
            public void onSuccess(int status, CurrentBean result) {
                List<MyWitnessEntity> list = JSONUtil.getListObj(result.getDataString(),
                        MyWitnessEntity.class);
                // Page 0 replaces the rows and later pages append them. For example, at pageNum 1
                // the second page's rows follow the first ten.
                if (pageNum == 0) {
                    witnessAdapter.setNewData(list);
                } else {
                    witnessAdapter.addData(list);
                }

                // The total page count arrives as a string and goes to the base class together
                // with this page's row count.
                String totalPage = result.getTotalPage();
                setDataLoadFinish(pageNum,list.size(),totalPage, bgaRefresh);

                dismissWaitDialog();
            }

            @Override
            public void onFail(int status, CurrentBean result) {
                // Steps back the load-more increment so a retry requests the same page. Page 0
                // stays 0.
                if (pageNum > 0) pageNum--;
                loadErrorMsg(result.getErrorMsg(), bgaRefresh);
                dismissWaitDialog();
            }
        });
    }

}
