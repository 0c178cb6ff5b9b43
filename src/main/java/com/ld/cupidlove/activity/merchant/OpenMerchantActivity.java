/*
 * Shows a paged list of merchant entries in a RecyclerView inside a pull-to-refresh layout, with a
 * tappable area that opens MerchantActivity. The list is fetched from the first page each time the
 * activity resumes and on pull-to-refresh, which replaces the adapter data. Load-more appends the
 * next page. The shared pageNum field holds the next page to request: a fresh load resets it to 0
 * and each successful reply advances it by one. A wait dialog covers fetches that are not started
 * by the pull gesture itself.
 */
package com.ld.cupidlove.activity.merchant;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.MerchantAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.entity.MerchantEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通商户
 */
public class OpenMerchantActivity extends BaseActivity
{
    @FindViewById(id = R.id.rv_view)
    private RecyclerView rvView;
    /**
     * Created in onCreate with an empty list; getMerchantList replaces its rows and the load-more
     * listener appends to them.
     */
    private MerchantAdapter adapter;
    @FindViewById(id = R.id.open_layout)
    private View openLayout;
    @FindViewById(id = R.id.smart)
    private SmartRefreshLayout mRefreshLayout;
    @FindViewById(id = R.id.title_layout)
    private View titleLayout;
    private WaitDialog waitDialog;
    /**
     * Next page index to request. Example: a resume asks for page 0 and on success moves it to 1,
     * load-more then asks for page 1 and moves it to 2, and a refresh sets it back to 0. A failed
     * reply leaves it unchanged, so the next load-more asks for the same page again.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmerchant);
        // From API 21 the title bar is pushed down by the status-bar height and the bar is made
        // white with dark icons; the cast needs the title view's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        waitDialog = new WaitDialog(mActivity);
        openLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(mActivity, MerchantActivity.class));
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        rvView.setLayoutManager(manager);
        adapter = new MerchantAdapter(R.layout.item_merchant_layout, new ArrayList<MerchantEntity>());
        rvView.setAdapter(adapter);

        // Both listeners are field initialisers, which run before onCreate, so they are non-null
        // here.
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the foreground, including coming back from MerchantActivity, so
        // the list is reloaded from the first page each time.
        getMerchantList();
    }

    /**
     * 商户列表
     */
    private void getMerchantList()
    {
        pageNum = 0;
        // During a pull-to-refresh the layout already shows its own indicator, so the wait dialog
        // is only shown for loads started from onResume.
        if (!mRefreshLayout.isRefreshing()) {
            waitDialog.show();
        }
        NodeBo.getMerchantList(pageNum, new NewResultCallBack()
        {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean)
            {
                if (currentBean.isSuccess()) {
                    List<MerchantEntity> merchantEntity = JSONUtil.getListObj(String.valueOf(currentBean.getData()), MerchantEntity.class);
                    adapter.setNewData(merchantEntity);
                    pageNum = pageNum + 1;
                }
                // The pull indicator is ended whether or not the request succeeded, and the wait
                // dialog is dismissed in both cases too.
                if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh(true);
                // Set after the reply arrives, so it can show when the returned list is empty.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_detail));
                waitDialog.dismiss();
            }
        });
    }

    /**
     * 刷新
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener()
    {
        @Override
        public void onRefresh(RefreshLayout refreshLayout)
        {
            getMerchantList();
        }
    };

    /**
     * 加载更多
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener()
    {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout)
        {
            NodeBo.getMerchantList(pageNum, new NewResultCallBack()
            {
                @Override
                public void onResultSuccess(int requestCode, CurrentBean currentBean)
                {
                    if (currentBean.isSuccess()) {
                        List<MerchantEntity> merchantEntity = JSONUtil.getListObj(String.valueOf(currentBean.getData()), MerchantEntity.class);
                        // Appends the new page to the current rows instead of replacing them.
                        adapter.addData(merchantEntity);
                        pageNum = pageNum + 1;
                    }
                    // Only the load-more footer is closed here; paging touches neither the empty
                    // view nor the wait dialog.
                    if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore(true);
                }
            });
        }
    };

}
