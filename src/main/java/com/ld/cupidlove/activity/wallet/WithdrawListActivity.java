/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and load-more. Every
 * request goes through TocashListPresenterImp with the cached token and the shared pageNum. The
 * inner Moneytocashlist callback receives the result. On success it appends or replaces the list
 * depending on whether a load-more is running, then advances pageNum. Refresh sets pageNum back to
 * 0, and each callback path finishes whichever indicator is active.
 */
package com.ld.cupidlove.activity.wallet;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.MoneyRecordAdapter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.TocashlistBean;
import com.ld.cupidlove.presenter.TocashListPresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.PrintUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 钱包提现列表
 */
public class WithdrawListActivity extends BaseActivity {
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv_lists)
    RecyclerView rvLists;
    private TocashListPresenterImp tocashListPresenterImp;
    /**
     * Holds only the most recently received page, not the whole list. It is still null when the
     * adapter is created.
     */
    private List<TocashlistBean> data;
    private MoneyRecordAdapter adapter;
    /**
     * Index of the next page to request. The success callback advances it, and refresh sets it
     * back to 0.
     */
    private int pageNum = 0;
    private String token;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_withdraw);
        UmengUtil.recordEvent("viewWalletDetails");
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            relativeLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // The listeners set up here use the presenter created below. That is only safe because
        // they fire on a later user gesture, not during setup.
        initRecyclerView();
        tocashListPresenterImp = new TocashListPresenterImp(new Moneytocashlist());
        // The token is read before the first request and reused for every later page.
        token = StringCache.get("token");
        Log.e("TAG", "--*-*-*-*-*-*-*-*------");
        tocashListPresenterImp.mPresenter(token,pageNum);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        rvLists.setLayoutManager(layoutManager);
        adapter = new MoneyRecordAdapter(R.layout.item_money_record, data);
        rvLists.setAdapter(adapter);
        adapter.bindToRecyclerView(rvLists);

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 0, and the success callback then replaces
                // the list with that page.
                pageNum = 0;
                tocashListPresenterImp.mPresenter(token,pageNum);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // pageNum is not advanced here. Because success does that, a failed load-more asks
                // for the same page again.
                tocashListPresenterImp.mPresenter(token,pageNum);
            }
        });
    }

    private class Moneytocashlist implements MContant.BackResult<CurrentBean<List<TocashlistBean>>> {
        @Override
        public void success(CurrentBean<List<TocashlistBean>> result) {

            // A retCode of "0" marks success. Any other non-null result only shows its error
            // message and leaves pageNum unchanged.
            if (result != null && result.getRetCode().equals("0")) {
                data = result.getData();
                // Load-more appends the page and everything else replaces the list. For example,
                // with pageNum 2 a load-more appends page 2 and pageNum becomes 3.
                if(smart.isLoading()){
                    adapter.addData(data);
                }else{
                    adapter.setNewData(data);
                }
                pageNum++;
            }else if (result != null) {
                PrintUtil.toastMakeText(result.getErrorMsg());
            }

            // The empty view is set after the data on every result, success or not, so it appears
            // whenever the adapter holds no items.
            adapter.setEmptyView(R.layout.view_empty);
            // Both indicators are finished only when active; fail finishes them as failed.
            if(smart.isRefreshing()){
                smart.finishRefresh(true);
            }
            if(smart.isLoading()){
                smart.finishLoadMore(true);
            }
        }

        @Override
        public void fail(Throwable e) {
            // The error message is shown only when one exists, but the indicators below are
            // finished either way.
            if (e != null && e.getMessage() != null) {
                PrintUtil.toastMakeText(e.getMessage());
            }
            if(smart.isRefreshing()){
                smart.finishRefresh(false);
            }
            if(smart.isLoading()){
                smart.finishLoadMore(false);
            }
        }
    }


}
