/*
 * Lists the current user's love posts in a pull-to-refresh list, ten per page, and opens a post's
 * detail when tapped. initView sets up the list and the refresh callbacks, and initData fetches
 * page 0 with a wait dialog. Refresh resets pageNum to 0 and load-more advances it. getData's
 * callbacks read that shared pageNum to choose between replacing and appending rows and to report
 * paging back to the refresh layout.
 */
package com.ld.cupidlove.activity.love.hall;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.adapter.Main_FirstPageAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyLoveExpressFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefresh)
    MyRefreshLayout bgaRefresh;

    /**
     * Zero-based page index shared by the refresh callbacks and the network callbacks. A value of
     * 0 means a successful load replaces the list.
     */
    private int pageNum = 0;
    private Main_FirstPageAdapter adapter;

    public static MyLoveExpressFrg newsInstance() {
        return new MyLoveExpressFrg();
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

        // Puts a gap of the dp_10 dimension, in colour colorF2, between posts.
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).sizeResId(R.dimen.dp_10)
                .color(mActivity.getResources().getColor(R.color.colorF2)).build());
        List<MainFirstPageEntity> data = new ArrayList<>();
        adapter = new Main_FirstPageAdapter(data);
        // footView is inherited from the base fragment and is given to both the adapter and the
        // refresh manager.
        adapter.addFooterView(footView);
        recycleview.setAdapter(adapter);
        // Keeps the adapter from showing its report tips in this list.
        adapter.setShowReportTips(false);

        // Passes the post id and the tapped row's position to the detail screen.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MainFirstPageEntity entity = (MainFirstPageEntity) adapter1.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("loveArticleId",entity.getLoveRecordId());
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
     * Only initData passes true. Refresh and load-more pass false, so no wait dialog is shown for
     * them.
     */
    private void getData(boolean isShowWait) {
        if (isShowWait) showWaitDialog();
        // Requests page pageNum with a page size of 10.
        UserBo.getMyLove(pageNum, 10, new NetResultCallBack() {
            @Override
            public void onSuccess(int status, CurrentBean result) {
                List<MainFirstPageEntity> list = JSONUtil.getListObj(result.getDataString(),
                        MainFirstPageEntity.class);

                // Page 0 replaces the whole list and later pages append. For example, after two
                // load-mores pageNum is 2, and the third page's rows are added after the first
                // twenty.
                if (pageNum == 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                dismissWaitDialog();

                // Hands the page index, the count of rows received and the server's total page
                // count to the base class to update the refresh layout.
                setDataLoadFinish(pageNum,list.size(),result.getTotalPage(), bgaRefresh);

            }

            @Override
            public void onFail(int status, CurrentBean result) {
                // Undoes the load-more increment so the next attempt asks for the same page. Page
                // 0 is left as is.
                if (pageNum > 0) pageNum--;
                loadErrorMsg(result.getErrorMsg(), bgaRefresh);
                dismissWaitDialog();
            }
        });
    }

}
