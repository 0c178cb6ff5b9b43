/*
 * Shows a scrolling list of community articles with pull-to-refresh and load-more. initView wires
 * up the list and the refresh layout, and initData starts the first getData. Both refresh
 * callbacks reset or advance the paging fields before they call getData again. Paging uses a
 * cursor: each request sends lastId and size, and a successful response moves lastId to the id of
 * the last item received. pageNum only decides whether results replace the list or extend it.
 */
package com.ld.cupidlove.activity.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.artical.ArticalDetailActivity;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.MainCommunityAdapter;
import com.ld.cupidlove.bo.ArticalBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.MultipleICommunityItemEntity;
import com.ld.cupidlove.entity.response.ArticalListResponse;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 社区帖子
 */
public class Main_CommunityFragment extends BaseFragment {


    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;

    /**
     * Counts pages since the last refresh; zero means the next result replaces the list, and
     * anything higher appends to it.
     */
    private int pageNum = 0;
    private MainCommunityAdapter communityAdapter;

    /**
     * Cursor sent with each request; empty after a refresh and otherwise the id of the last item
     * received.
     */
    private String lastId = "";
    /**
     * Page size for the next request: 20 for the first page and 10 for each load-more.
     */
    private int size = 20;

    @Override
    protected void initView() {
        initRecycleView();
        initRefresh();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        communityAdapter = new MainCommunityAdapter(new ArrayList<>());
        recycleview.setAdapter(communityAdapter);
        communityAdapter.addFooterView(footView);
        communityAdapter.bindToRecyclerView(recycleview);
        communityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Opens the article detail with the tapped item's id; requireNonNull throws if the
            // adapter has no item at that position.
            bundle.putString("loveArticleId", Objects.requireNonNull(communityAdapter.getItem(position)).getId());
            startActivity(ArticalDetailActivity.class, bundle);
        });

    }

    private void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                pageNum = 0;
                size = 20;
                lastId = "";
                getData();
            }

            @Override
            public void onLoadMore() {
                // Only the local counter moves here, because lastId already points past the last
                // received item and the request continues from there.
                pageNum++;
                size = 10;
                getData();
            }
        });
    }


    private void getData() {
        ArticalBo.getArticalList(lastId, size, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean bean) {
                ArticalListResponse response = JSONUtil.getObj(bean.getDataString(), ArticalListResponse.class);
                Log.e("Main_CommunityFragment", "response------------------" + new Gson().toJson(response));
                List<MultipleICommunityItemEntity> articlesList = response.getArticles();
                Log.e("Main_CommunityFragment", "articlesList------------------" + new Gson().toJson(articlesList));
                MultipleICommunityItemEntity topArticle = response.getTopArticle();
                Log.e("Main_CommunityFragment", "topArticle------------------" + new Gson().toJson(topArticle));
                // The pinned article goes first, marked with item type 1. For example, 10 articles
                // plus a top article give 11 rows, and 11 is the size setDataLoadFinish receives.
                if (null != topArticle) {
                    topArticle.setItemType(1);
                    articlesList.add(0, topArticle);
                }
                if (pageNum == 0) {
                    communityAdapter.setNewData(articlesList);
                } else {
                    communityAdapter.addData(articlesList);
                }
                // An empty page leaves the cursor unchanged, so a later load-more asks from the
                // same place; when the page holds only the top article, its id becomes the cursor.
                if (articlesList.size() > 0) {
                    lastId = articlesList.get(articlesList.size() - 1).getId();
                }
                setDataLoadFinish(pageNum, articlesList.size(), refresh);
            }

            @Override
            public void onFail(int requestCode, CurrentBean bean) {
                loadErrorMsg(bean.getErrorMsg(), refresh);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_community;
    }

}
