/*
 * Shows broadcast love entries in a two-column staggered grid, loaded in pages of 10 through
 * MainBo.getBroadcastLove. Pull-to-refresh and the first load go through getData, which replaces
 * the adapter's rows. loadMoreData appends the page at pageNum. Both methods share pageNum, which
 * moves forward only after a non-empty page arrives. The ViewpagerDialog is created before the
 * adapter so that the adapter can be given it.
 */
package com.ld.cupidlove.activity.main;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.BroadcastAdapter;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.dialog.ViewpagerDialog;
import com.ld.cupidlove.entity.user.MainLoveEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BroadcastActivity extends BaseActivity {
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;
    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    private BroadcastAdapter adapter;
    /**
     * Zero-based index of the next page to request. getData puts it back to 0 and raises it to 1
     * when rows come back. Each non-empty page from loadMoreData raises it by one, so after pages
     * 0 and 1 have loaded it is 2.
     */
    private int pageNum = 0;
    private ViewpagerDialog viewpagerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        // Must come before initRecyclerView, because the adapter is handed this field there;
        // created any later, the adapter would get null.
        viewpagerDialog = new ViewpagerDialog(mActivity);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two columns that scroll vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new BroadcastAdapter(R.layout.item_broadcast_list, new ArrayList<MainLoveEntity>());
        adapter.setViewpagerDialog(viewpagerDialog);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // The refresh gesture reloads from the first page, which discards any appended pages.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                getData();
            }
        });

        getData();
    }

    /**
     * Always asks for page 0. setNewData replaces the whole list with what was parsed, even when
     * that is null or empty. On failure the error text is toasted and the old rows stay. Either
     * way, the refresh spinner is stopped if it is running.
     */
    private void getData() {
        pageNum = 0;
        MainBo.getBroadcastLove(pageNum, 10, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                if (data.isSuccess()) {
                    // Concatenating with "" turns the payload into a string, so a null payload
                    // becomes the text "null".
                    List<MainLoveEntity> list = JSONUtil.getListObj(data.getData() + "", MainLoveEntity.class);
                    adapter.setNewData(list);
                    if (list != null && list.size() > 0) {
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }

                // A fresh EmptyView is built and set on every callback, error responses included.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    /**
     * Requests the page at pageNum and appends it only when it is non-empty. An empty page leaves
     * pageNum unchanged, so the same page is asked for again next time. The load-more spinner is
     * stopped after every callback.
     */
    private void loadMoreData() {
        MainBo.getBroadcastLove(pageNum, 10, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                if (data.isSuccess()) {
                    List<MainLoveEntity> list = JSONUtil.getListObj(data.getData() + "", MainLoveEntity.class);
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
