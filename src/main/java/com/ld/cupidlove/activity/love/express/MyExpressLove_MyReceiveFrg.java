/*
 * Shows a paged, pull-to-refresh list of love expressions the user has received, requested from
 * LoveBo.getMyLoveInfo with the "recieve" kind. initView wires the refresh layout and the adapter,
 * initData makes the first request with a wait dialog, and the refresh callbacks reset or advance
 * pageNum before calling getData. pageNum is the state the methods share: it picks the page to
 * request, and when it is 0 a successful response replaces the adapter data instead of appending
 * to it. Tapping a row opens ExpressLoveResultActivity for that record.
 */
package com.ld.cupidlove.activity.love.express;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.Main_FirstPageAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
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

public class MyExpressLove_MyReceiveFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;

    private Main_FirstPageAdapter firstPageAdapter;

    /**
     * Zero-based page index sent with each request; it also tells onSuccess whether to replace the
     * list (0) or append to it.
     */
    private int pageNum = 0;


    public static MyExpressLove_MyReceiveFrg newsInstance() {
        MyExpressLove_MyReceiveFrg newsFragment = new MyExpressLove_MyReceiveFrg();
        return newsFragment;
    }

    @Override
    protected void initView() {
        initRefresh();
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).sizeResId(R.dimen.dp_10).color(mActivity.getResources().getColor(R.color.colorF2)).build());
        firstPageAdapter = new Main_FirstPageAdapter(new ArrayList<>());
        firstPageAdapter.setShowFoot(false);
        firstPageAdapter.setShowReportTips(false);
        // footView belongs to BaseFragment; it is added as the adapter footer and also carries the
        // empty-state image and the list's background color set below.
        firstPageAdapter.addFooterView(footView);
        footView.setCustomBackGroudnColor(R.color.colorF2);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(firstPageAdapter);
        firstPageAdapter.bindToRecyclerView(recycleview);
        firstPageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MainFirstPageEntity bean = firstPageAdapter.getItem(position);
            Bundle bundle = new Bundle();
            // getLoveRecordId returns a String, parsed here to the int extra "loveArticleId";
            // parseInt throws NumberFormatException if it is not a decimal integer.
            bundle.putInt("loveArticleId", Integer.parseInt(bean.getLoveRecordId()));
            // This list passes "readDatil" as the type, while the sent-list fragment opens the
            // same screen with "pubSuccess".
            bundle.putString("type", "readDatil");
            startActivity(ExpressLoveResultActivity.class, bundle);
        });


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_everyone_play;
    }

    @Override
    protected void initData() {
        // Only the first load shows the wait dialog; refresh and load-more call getData(false).
        getData(true);
    }

    /**
     * 初始化刷新器
     */
    private void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes the response replace whatever pages were loaded
                // before.
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. onFail steps it back, so if
                // loading page 3 fails, pageNum returns to 2 and the next load-more asks for page
                // 3 again.
                pageNum++;
                getData(false);
            }
        });
    }


    private void getData(boolean isShowDialog) {
        if (isShowDialog) {
            showWaitDialog();
        }
        Log.e("TAG", "TA想对我说");
        LoveBo.getMyLoveInfo(pageNum, "recieve", new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                // The response's data string is parsed as a JSON array of MainFirstPageEntity
                // rows.
                List<MainFirstPageEntity> list = JSONUtil.getListObj(bean.getDataString(), MainFirstPageEntity.class);
                if (pageNum == 0) {
                    firstPageAdapter.setNewData(list);
                } else {
                    firstPageAdapter.addData(list);
                }
                // Passes the requested page, the number of rows just received and the server's
                // total page count, together with the refresh layout, to BaseFragment's
                // setDataLoadFinish.
                setDataLoadFinish(pageNum, list.size(), bean.getTotalPage(), refresh);
                setNoDataTips("还没收到过别人的表达～");
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                // Undoes the increment made by onLoadMore. The guard keeps pageNum at 0 when the
                // first page fails.
                if (pageNum > 0) pageNum--;
                loadErrorMsg(bean.getErrorMsg(), refresh);
                dismissWaitDialog();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (firstPageAdapter != null) {
            // The adapter is null if initView never ran, hence the check.
            firstPageAdapter.onDestory();
        }

    }
}
