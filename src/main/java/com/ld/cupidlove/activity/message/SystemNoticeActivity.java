/*
 * Shows a paged list of system notices with pull-to-refresh and pull-up loading, and opens a
 * detail screen for a tapped notice. onCreate binds views, pushes the title bar below the status
 * bar, then sets up the list, which starts the first load. A refresh replaces the list with the
 * first page, and load-more appends the next one. Both call MessageBo.getNoticeList with the fixed
 * type and the shared pageNum counter, which the callbacks advance only for non-empty pages.
 */
package com.ld.cupidlove.activity.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.SystemNoticeAdapter;
import com.ld.cupidlove.bo.MessageBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.SystemNoticeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private SystemNoticeAdapter adapter;
    /**
     * Next page to request, counting from 0. After a non-empty first page and one non-empty
     * load-more it is 2.
     */
    private int pageNum = 0;
    private String type = "system_notice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_system);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the title bar's parent to be a LinearLayout. The status-bar-height
            // margin keeps the title clear of the status bar, which is then made white with dark
            // icons.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SystemNoticeAdapter(R.layout.item_system_notice, new ArrayList<SystemNoticeEntity>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.look:
                        Intent intent = new Intent(mActivity, SysNoticeDetailActivity.class);
                        // The tapped row's id goes to the detail screen under the NOTICE_ID extra.
                        intent.putExtra("NOTICE_ID", ((SystemNoticeEntity) SystemNoticeActivity.this.adapter.getData().get(i)).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        getData();
    }

    private void getData() {
        // Reset so a refresh always asks for the first page, and re-enable load-more in case a
        // last page switched it off.
        pageNum = 0;
        refreshLayout.setEnableLoadMore(true);
        MessageBo.getNoticeList(type, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestId, CurrentBean result) {
                if (result.isSuccess()) {
                    List<SystemNoticeEntity> dataList = JSONUtil.getListObj(String.valueOf(result.getData()), SystemNoticeEntity.class);
                    // Replaces the whole list and drops appended pages. If the first page is
                    // empty, pageNum stays 0, so load-more asks for page 0 again.
                    adapter.setNewData(dataList);
                    if (dataList != null && dataList.size() > 0) {
                        pageNum++;
                    }

                } else {
                    PrintUtil.toastMakeText(result.getErrorMsg());
                }
                // The initial load from initRecyclerView is not a pull gesture, so finishRefresh
                // is only called when a refresh is actually running.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                // Set after every reply, success or not, so an empty list shows the ic_no_email
                // empty view.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    private void loadMoreData() {
        MessageBo.getNoticeList(type, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestId, CurrentBean result) {
                if (result.isSuccess()) {
                    List<SystemNoticeEntity> dataList = JSONUtil.getListObj(String.valueOf(result.getData()), SystemNoticeEntity.class);
                    // The server's page index plus one is the number of pages fetched. For page 2
                    // of 3 it gives 3, which reaches totalpage and turns pulling up off after this
                    // append.
                    int page = Integer.valueOf(result.getPageNum()).intValue() + 1;
                    int totalpage = Integer.valueOf(result.getTotalPage()).intValue();
                    if (page >= totalpage) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // An empty page neither appends nor advances pageNum, so the next pull asks
                    // for the same page.
                    if (dataList != null && dataList.size() > 0) {
                        adapter.addData(dataList);
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(result.getErrorMsg());
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
