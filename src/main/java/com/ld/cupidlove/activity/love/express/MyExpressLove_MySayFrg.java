/*
 * Shows a paged, pull-to-refresh list of love expressions the user has sent, requested from
 * LoveBo.getMyLoveInfo with the "send" kind. The paging is the same as in the received list:
 * pageNum picks the page, a response for page 0 replaces the adapter data, and later pages are
 * appended. After each successful load, the footer gets a "去表达" button that opens
 * ExpressLoveActivity for a result. When that screen returns RESULT_OK under
 * EXPRESS_LOVE_REQUEST_CODE, onActivityResult reloads from the first page. Tapping a row opens
 * ExpressLoveResultActivity for that record.
 */
package com.ld.cupidlove.activity.love.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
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

public class MyExpressLove_MySayFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;

    Main_FirstPageAdapter firstPageAdapter;
    /**
     * Zero-based page index; left package-private like firstPageAdapter, and read by both the
     * refresh callbacks and the response callbacks.
     */
    int pageNum = 0;


    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult; results
     * under any other code are ignored here.
     */
    private final static int EXPRESS_LOVE_REQUEST_CODE = 12;


    public static MyExpressLove_MySayFrg newsInstance() {
        MyExpressLove_MySayFrg newsFragment = new MyExpressLove_MySayFrg();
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
        firstPageAdapter.addFooterView(footView);
        footView.setCustomBackGroudnColor(R.color.colorF2);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(firstPageAdapter);
        firstPageAdapter.bindToRecyclerView(recycleview);
        firstPageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MainFirstPageEntity bean = firstPageAdapter.getItem(position);

            Bundle bundle = new Bundle();
            // The String record id is parsed to the int extra "loveArticleId"; parseInt throws
            // NumberFormatException if it is not a decimal integer.
            bundle.putInt("loveArticleId", Integer.parseInt(bean.getLoveRecordId()));
            // This list opens the result screen with the "pubSuccess" type, where the received
            // list uses "readDatil".
            bundle.putString("type", "pubSuccess");
            startActivity(ExpressLoveResultActivity.class, bundle);
        });


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_express_love_my_say;
    }

    @Override
    protected void initData() {
        // Only this first load shows the wait dialog; refresh, load-more and the reload after
        // expressing all pass false.
        getData(true);
    }

    /**
     * 初始化刷新器
     */
    private void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Page 0 makes onSuccess replace the whole list.
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onFail steps it back, so a failed load-more on page
                // 3 leaves pageNum at 2.
                pageNum++;
                getData(false);
            }
        });
    }


    private void getData(boolean isShowDialog) {
        if (isShowDialog) {
            showWaitDialog();
        }
        Log.e("TAG", "我想对TA说");
        LoveBo.getMyLoveInfo(pageNum, "send", new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                // The response's data string is parsed as a JSON array of MainFirstPageEntity
                // rows.
                List<MainFirstPageEntity> list = JSONUtil.getListObj(bean.getDataString(), MainFirstPageEntity.class);
                // Serializes the parsed list back to JSON with Gson only to write it to the log.
                Log.e("个人中心爱的表达", "我想对TA说-----" + new Gson().toJson(list));
                if (pageNum == 0) {
                    firstPageAdapter.setNewData(list);
                } else {
                    firstPageAdapter.addData(list);
                }
                // Passes the requested page, the number of rows received, the server's total page
                // count and the refresh layout to BaseFragment's setDataLoadFinish.
                setDataLoadFinish(pageNum, list.size(), bean.getTotalPage(), refresh);
                // The footer button's listener is set again after every successful load. It passes
                // sceneType "line_love" and isShowLocation false to ExpressLoveActivity, and the
                // result comes back through onActivityResult under EXPRESS_LOVE_REQUEST_CODE.
                footView.setBtnClickListener("去表达", view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("sceneType", "line_love");
                            bundle.putBoolean("isShowLocation",false);
                            startActivityForResult(ExpressLoveActivity.class, bundle,EXPRESS_LOVE_REQUEST_CODE);
                        }
                );
                setNoDataTips("您还没有表达过呢，快向喜欢的人表达爱吧～");
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                // Undoes the onLoadMore increment; the guard keeps pageNum at 0 when the first
                // page fails.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page so the response replaces the whole list.
        if(resultCode==Activity.RESULT_OK && requestCode == EXPRESS_LOVE_REQUEST_CODE){
            // A cancelled express screen, or any other request code, leaves the current list as it
            // is.
            pageNum = 0;
            getData(false);
        }

    }
}
