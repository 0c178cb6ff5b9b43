/*
 * Lists the comments for one goods item, whose id comes from the Intent extra "ID", in a paged
 * RecyclerView wrapped by a SmartRefreshLayout. The first load and every pull-to-refresh call
 * getData, which requests page 0 and replaces the adapter's contents. Load-more requests the page
 * at pageNum and appends it. pageNum holds the next page to fetch and advances only when a page
 * returns at least one item. The ViewpagerDialog is created once and shared with the adapter.
 */
package com.ld.cupidlove.activity.shop;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.goods.GoodEvaluationAdapter;
import com.ld.cupidlove.bo.MallGoodsBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.dialog.ViewpagerDialog;
import com.ld.cupidlove.entity.CommentEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评论
 */

public class GoodAllEvaluationActivity extends BaseActivity {
    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    private GoodEvaluationAdapter adapter;
    /**
     * Goods id from the Intent, 0 if absent.
     */
    private int id;
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;

    /**
     * Zero-based index of the next page to request.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    private ViewpagerDialog viewpagerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_all_good);
        init();
    }

    private void init() {
        // android5.0以上
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        id = getIntent().getIntExtra("ID", 0);
        viewpagerDialog = new ViewpagerDialog(mActivity);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GoodEvaluationAdapter(R.layout.item_good_evaluation_list, new ArrayList<CommentEntity>());
        adapter.setViewpagerDialog(viewpagerDialog);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getData also resets this, so a refresh always starts again from the first page.
                pageNum = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        // The first load runs without a pull gesture, so isRefreshing is false and finishRefresh
        // is skipped.
        getData();

    }

    private void getData() {
        pageNum = 0;
        MallGoodsBo.getGoodCommentList(id, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<CommentEntity> commentEntities = JSONUtil.getListObj(bean.getDataString(), CommentEntity.class);

                    // Replaces the list even with an empty result, so a refresh that returns
                    // nothing clears the old comments.
                    adapter.setNewData(commentEntities);

                    // E.g. page 0 returns 10 comments, pageNum becomes 1, and the next load-more
                    // asks for page 1.
                    if (commentEntities != null &&commentEntities.size()>0){
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
                // Closes the pull-to-refresh indicator only when the load came from a pull.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
            }
        });
    }

    private void loadMoreData() {
        MallGoodsBo.getGoodCommentList(id, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {

                    // Parses the raw data object through String.valueOf, unlike getData.
                    List<CommentEntity> commentEntities = JSONUtil.getListObj(String.valueOf(bean.getData()), CommentEntity.class);

                    // An empty page leaves pageNum unchanged, so the next load-more requests the
                    // same page again.
                    if (commentEntities != null && commentEntities.size() > 0) {
                        adapter.addData(commentEntities);
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }

                // Closes the load-more footer whether the request succeeded or failed.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }

            }
        });
    }
}
