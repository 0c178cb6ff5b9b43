/*
 * Shows a pull-to-refresh list of newsletter entries that grows as the user scrolls, fetched page
 * by page through MessageBo.getNoticeList with a fixed type. onCreate binds the views, moves the
 * title below the status bar and calls initRecyclerView, which wires the refresh and load-more
 * listeners and requests the first page. getData replaces the adapter's contents with page 0, and
 * loadMoreData appends the page named by pageNum. Both callbacks share pageNum and the refresh
 * layout's load-more switch: a refresh turns the switch on and reaching the last page turns it
 * off.
 */
package com.ld.cupidlove.activity.message;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.NewsletterAdapter;
import com.ld.cupidlove.bo.MessageBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.NewsletterEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsletterActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private NewsletterAdapter adapter;
    /**
     * Zero-based index of the next page to request. A refresh resets it to 0, and it advances by
     * one only after a non-empty page arrives.
     */
    private int pageNum = 0;
    /**
     * Category sent unchanged with every list request from both getData and loadMoreData.
     */
    private String type = "cbitflash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsletter);
        ButterKnife.bind(this);
        // From API 21 the title is pushed down by the status bar height, and the status bar is
        // made white in light mode. The cast requires the title layout's parent to be a
        // LinearLayout; any other parent throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            linearParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(linearParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity,R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // Records an analytics event each time the screen is created.
        UmengUtil.recordEventDefaultValue("viewCBITNewsletter");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NewsletterAdapter(R.layout.item_newsletter, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                // Load-more is switched back on here because loadMoreData turns it off at the last
                // page, and a refresh starts again from the first page.
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        // The wait dialog is shown only for the initial load. It is closed by dismissWaitDialog in
        // getData's callback, which later refreshes also pass through.
        showWaitDialog();
        getData();
    }

    private void getData() {
        // Always requests page 0 and, on success, replaces the whole list, so a refresh discards
        // every page appended before it.
        pageNum = 0;
        MessageBo.getNoticeList(type, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int tag, CurrentBean currentBean) {
                dismissWaitDialog();
                if (currentBean.isSuccess()) {
                    List<NewsletterEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), NewsletterEntity.class);
                    adapter.setNewData(list);
                    if (list != null && list.size() > 0) {
                        // After a non-empty first page pageNum becomes 1, so the next load-more
                        // asks for page 1. An empty page leaves it at 0.
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                //刷新结束
                if (refreshLayout.isRefreshing()) {
                    // Only a pull gesture puts the layout into the refreshing state. The initial
                    // load from initRecyclerView skips this call.
                    refreshLayout.finishRefresh(true);
                }
                // The empty placeholder is installed only after a first-page response has been
                // handled, so it is not in place while the initial request is pending. Every
                // refresh sets a new one.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    private void loadMoreData() {
        MessageBo.getNoticeList(type, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int tag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<NewsletterEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), NewsletterEntity.class);
                    // The response's own page number and page total decide where the list ends.
                    // For example, page 1 of 2 gives 1 + 1 >= 2, so load-more is disabled; page 1
                    // of 3 leaves it on.
                    int pageCurrent = Integer.valueOf(currentBean.getPageNum());
                    int pageTotal = Integer.valueOf(currentBean.getTotalPage());
                    //判断是不是最后一页，最后一页禁止loadMore
                    if (pageCurrent + 1 >= pageTotal) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        // pageNum advances only when items arrived. An empty page is therefore
                        // asked for again on the next load-more, unless the check above has
                        // already disabled it.
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                //刷新结束
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
