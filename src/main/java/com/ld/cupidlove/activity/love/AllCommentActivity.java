/*
 * Shows every comment for one place in a list with pull-to-refresh and load-more. The place comes
 * from the "DATA" intent extra as a LovePlaceEntity, and its type and typeId key every request.
 * getData replaces the rows with page 0, while loadMoreData appends the page held in pageNum. Both
 * advance pageNum only when a non-empty page comes back, and each ends its matching refresh or
 * load-more animation.
 */
package com.ld.cupidlove.activity.love;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.MerchantCommentAdapter;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.CommentEntity;
import com.ld.cupidlove.entity.main.LovePlaceEntity;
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

public class AllCommentActivity extends BaseActivity {
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;
    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    /**
     * Index of the next page to fetch: after a first page of 10 comments it is 1, so load-more
     * asks for page 1.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    private MerchantCommentAdapter adapter;
    private LovePlaceEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_all);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 状态栏颜色和状态栏字体颜色
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // initRecyclerView ends with the first request, which reads entity, so this assignment has
        // to come first.
        entity = (LovePlaceEntity) getIntent().getSerializableExtra("DATA");
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; rows arrive only through setNewData and addData in the callbacks.
        adapter = new MerchantCommentAdapter(R.layout.item_comment_list, new ArrayList<CommentEntity>());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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

        // The first load runs without the refresh animation, which is why getData checks
        // isRefreshing before finishing it.
        getData();
    }

    private void getData() {
        pageNum = 0;
        MainBo.getCommentList(entity.getType(), entity.getTypeId(), pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<CommentEntity> list = JSONUtil.getListObj(currentBean.getDataString(), CommentEntity.class);
                    // setNewData replaces every row, so a refresh drops the pages added by
                    // load-more. A null or empty list clears the rows and leaves pageNum at 0.
                    adapter.setNewData(list);
                    if (list != null && list.size() > 0) {
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
            }
        });
    }

    private void loadMoreData() {
        MainBo.getCommentList(entity.getType(), entity.getTypeId(), pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<CommentEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), CommentEntity.class);
                    // An empty page appends nothing and keeps pageNum, so the next load-more asks
                    // for the same page again.
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
