/*
 * Shows the recommend officer's total income and a paged list of income records. initData loads
 * both, the list with a wait dialog. The refresh layout's callbacks reload the total and the first
 * page, or append the next page. lastId is the shared cursor: getData sends it and then moves it
 * to the last record received, and a refresh empties it. A response is treated as the first page
 * exactly when lastId is empty at the moment the response arrives.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.RecommendIncomeDetailAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.WalletListBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推荐官收益明细: the income total, and the income records paged by lastId like the recommended
 * points on MyRecommendActivity.
 */
public class RecommendIncomeDetailActivity extends NewBaseActivity {

    @BindView(R.id.tv_totalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;

    private RecommendIncomeDetailAdapter adapter;
    /**
     * Null at start and "" after a refresh; TextUtils.isEmpty treats both as the first page.
     */
    private String lastId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_income_detail;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applied after the base status bar setup, so the light mode wins.
        setStatusBarLightMode();
    }

    @Override
    public void initView() {
        initRecycleView();
        initRefresh();
    }

    @Override
    public void initData() {
        // Only this first list load shows the wait dialog; refresh and load-more pass false.
        getIncomeStatistics();
        getData(true);
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        adapter = new RecommendIncomeDetailAdapter(new ArrayList<>());
        // footView comes from the base class and is shared with RefreshManager below, which drives
        // it as the load-more footer.
        adapter.addFooterView(footView);
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Emptying the cursor makes the next response replace the list rather than append.
                lastId = "";
                getIncomeStatistics();
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Continues from the current lastId; before any page has arrived, this is the same
                // as a first-page load.
                getData(false);
            }
        });
    }

    /**
     * 收益统计
     */
    private void getIncomeStatistics() {
        RecommendOfficerBo.getIncomeStatistics(mContext, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean response) {
                // When the data does not parse, the total keeps its previous text.
                JSONObject jsonObject = JSONUtil.getJsonObject(response.getDataString());
                if (jsonObject != null) {
                    // optString gives "" when "totalIncome" is missing.
                    tvTotalIncome.setText(BigDecimalUtil.rvZeroAndDot(jsonObject.optString("totalIncome")));
                }
            }

            @Override
            public void onFail(int requestCode, CurrentBean response) {
                showToast(response.getErrorMsg());
            }
        });
    }

    /**
     * 收益明细列表: an empty lastId asks for the first page and replaces the list.
     */
    private void getData(boolean showWait) {
        if (showWait) {
            showWaitDialog();
        }
        // The cursor and RefreshManager.PAGE_SIZE decide which records come back.
        RecommendOfficerBo.getIncomesList(mContext, lastId, RefreshManager.PAGE_SIZE, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean response) {
                dismissWaitDialog();
                List<WalletListBean> list = JSONUtil.getListObj(response.getDataString(), WalletListBean.class);
                // A null list counts as empty, so a first-page response still clears the old rows.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Read before lastId is advanced below; that order decides between replace and
                // append.
                boolean firstPage = TextUtils.isEmpty(lastId);
                if (firstPage) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // Tells the base class the load kind (0 for the first page, 1 for later pages) and
                // the row count.
                setDataLoadFinish(firstPage ? 0 : 1, list.size(), refreshView);
                if (list.size() > 0) {
                    // Example: a first page of 20 records sets lastId to the 20th record's id,
                    // which the next load-more sends. An empty page leaves lastId unchanged.
                    lastId = String.valueOf(list.get(list.size() - 1).getId());
                }
                // Called after every successful load, whatever the row count.
                setNoDataTips("暂无收益记录");
            }

            @Override
            public void onFail(int requestCode, CurrentBean response) {
                dismissWaitDialog();
                // Failure hands the message and the refresh layout to the base class and leaves
                // lastId as it was.
                loadErrorMsg(response.getErrorMsg(), refreshView);
            }
        });
    }
}
