/*
 * Shows the user's recommended points as a paged list under a header that summarises their
 * recommender status. initData fetches the header info and the first page. The header request
 * stores level, which the title's right button passes to the upgrade screen. The list pages by
 * cursor: lastId holds the id of the last item received, is emptied to restart from the top on
 * pull-to-refresh or a new intent, and decides whether a response replaces or extends the adapter
 * data. Event-bus messages of two types re-fetch only the header.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.MyRecommendAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.RecommendPointsEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.header.MyRecommendHeadView;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyRecommendActivity extends NewBaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;
    @BindView(R.id.title)
    TitleBar title;
    private MyRecommendHeadView headView;

    private MyRecommendAdapter adapter;
    /**
     * Paging cursor: null or empty means the next request is for the first page; otherwise it is
     * the id of the last item loaded so far.
     */
    private String lastId;
    /**
     * Recommender level from the latest header response, 0 until one arrives; sent to the upgrade
     * screen and used to clear the title's right text at 5 or above.
     */
    private int level;


    @Override
    public void initView() {
        initRecycleView();
        initRefresh();

    }

    @Override
    public void initData() {
        getRecommendInfo();
        // Only this initial load shows the wait dialog; the refresh, load-more and new-intent
        // paths pass false.
        getData(true);
        initTitleClickListener();
    }

    private void initTitleClickListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("level", level);
                startActivity(RecommendOfficerUpgradeActivity.class, bundle);
            }
        });
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    protected void initRecycleView() {

        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);

        headView = new MyRecommendHeadView(mContext);
        adapter = new MyRecommendAdapter(new ArrayList<>());
        adapter.addHeaderView(headView);
        // footView is the same view handed to RefreshManager.initRefresh below.
        adapter.addFooterView(footView);

        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // Opens the detail screen for the clicked item, keyed by its id.
            bundle.putString("pointId", adapter.getItem(position).getId());
            startActivity(RecommendPointDetailActivity.class, bundle);
        });


    }

    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the next getData call request 20 items and replace,
                // not append to, the adapter data.
                lastId = "";
                getRecommendInfo();
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Keeps lastId so the request continues after the last loaded item.
                getData(false);
            }
        });

    }

    public void getRecommendInfo() {
        RecommendOfficerBo.getRecOfficerMainInfo(mContext, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean response) {
                JSONObject jsonObject = JSONUtil.getJsonObject(response.getDataString());
                // optInt yields 0 when the key is missing.
                level = jsonObject.optInt("level");
                headView.bindHeadView(jsonObject);
                // At level 5 or above the right title text is cleared; the click listener stays
                // attached.
                if (level >= 5) {
                    title.setTitleRightText("");
                }
            }

            @Override
            public void onFail(int requestCode, CurrentBean response) {
                showToast(response.getErrorMsg());

            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Restarts the list from the first page and leaves the header as it was.
        lastId = "";
        getData(false);

    }

    private void getData(boolean showWait) {
        //获取详情列表
        if (showWait) {
            showWaitDialog();
        }
        // The first page asks for 20 items and later pages ask for 10; for example, after a page
        // whose last item has id X, lastId becomes X and the next call asks for 10 items after it.
        RecommendOfficerBo.getRecommendPointsList(mContext, lastId, TextUtils.isEmpty(lastId) ? 20 : 10, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean response) {
                dismissWaitDialog();

                List<RecommendPointsEntity> list = JSONUtil.getListObj(response.getDataString(), RecommendPointsEntity.class);
                // lastId still holds the value used for this request, because it is only advanced
                // below.
                if (TextUtils.isEmpty(lastId)) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // Passes 0 for a first-page load and 1 for an appended page, together with the
                // number of items received.
                setDataLoadFinish(TextUtils.isEmpty(lastId) ? 0 : 1, list.size(), refreshView);
                // An empty page leaves the cursor unchanged.
                if (list.size() > 0) {
                    lastId = list.get(list.size() - 1).getId();
                }
                // Sets the empty-list message, "you have not recommended any points yet".
                setNoDataTips("您暂未推荐打卡点");


            }

            @Override
            public void onFail(int requestCode, CurrentBean response) {
                showToast(response.getErrorMsg());
                dismissWaitDialog();
                // Stops the refresh indicator. lastId and the adapter data are left as they were,
                // so the next load-more repeats the same request.
                endRefreshing(refreshView);

            }
        });

    }

    @Override
    public void onGetEventBusData(EventBean event) {
        super.onGetEventBusData(event);
        ContentValues values = event.getValues();
        if (values == null) {
            return;
        }
        int type = values.getAsInteger("type");
        // Only event types 21 and 27 reload the header info; the list itself is not reloaded.
        if (21 == type || 27 == type) {
            // headView is assigned in initRecycleView, so this skips events that arrive before the
            // views are set up.
            if (headView != null) {
                getRecommendInfo();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recommend;
    }
}
