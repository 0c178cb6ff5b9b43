/*
 * Shows the user's system messages as a pull-to-refresh list that grows as the user scrolls,
 * fetched with MessageBo.getMessageList and type "0". onCreate binds the views, adjusts the title
 * for the status bar and calls initRecyclerView, which wires the listeners and loads the first
 * page straight away. getData replaces the list with page 0, and loadMoreData appends the page in
 * pageNum. The two share pageNum and the load-more switch: getData turns the switch on and the
 * last page turns it off.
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
import com.ld.cupidlove.adapter.SystemMessageAdapter;
import com.ld.cupidlove.bo.MessageBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.MessageListBean;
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

public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private SystemMessageAdapter adapter;
    /**
     * Zero-based index of the next page to fetch. It is reset to 0 by getData and advanced only
     * after a non-empty page arrives.
     */
    private int pageNum = 0;
    /**
     * Message type passed on every list request.
     */
    private String type="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
        ButterKnife.bind(this);
        // From API 21 the title is offset by the status bar height. The cast needs the title's
        // parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            linearParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(linearParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity,R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        // Records an analytics event each time the screen is created.
        UmengUtil.recordEvent("viewSysMessage");
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SystemMessageAdapter(R.layout.item_system_message, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        // The first page is requested at once, with no wait dialog.
        getData();
    }

    private void getData() {
        pageNum = 0;
        // Re-enabling load-more here means both the initial load and every refresh undo an earlier
        // last-page cutoff.
        refreshLayout.setEnableLoadMore(true);
        MessageBo.getMessageList(type, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int tag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<MessageListBean> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), MessageListBean.class);
                    // A successful first page replaces everything previously appended.
                    adapter.setNewData(list);
                    if (list != null && list.size() > 0) {
                        // After a non-empty first page, pageNum becomes 1 and load-more asks for
                        // page 1 next.
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                //刷新结束
                if (refreshLayout.isRefreshing()) {
                    // finishRefresh is needed only when a pull gesture started the request.
                    refreshLayout.finishRefresh(true);
                }
                // The placeholder is installed only after the first response, so it is not in
                // place while the initial request is pending.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    private void loadMoreData() {
        MessageBo.getMessageList(type, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int tag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<MessageListBean> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), MessageListBean.class);
                    // For example, page 2 of 3 gives 2 + 1 >= 3, which disables load-more; page 1
                    // of 3 keeps it on.
                    int pageCurrent = Integer.valueOf(currentBean.getPageNum());
                    int pageTotal = Integer.valueOf(currentBean.getTotalPage());
                    //判断是不是最后一页，最后一页禁止loadMore
                    if (pageCurrent + 1 >= pageTotal) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        // An empty page leaves pageNum unchanged, so the same page is requested
                        // again on the next load-more.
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
