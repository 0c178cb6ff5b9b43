package com.ld.cupidlove.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.goods.MallGoodsAdapter;
import com.ld.cupidlove.bo.MallGoodsBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.mall.MallGoods;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ShopFilterPopupWindow;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.dialog.WaitDialog;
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
 * Shows goods in a two-column grid that loads page by page from MallGoodsBo.getGoodList. Tab
 * clicks, the filter popup and pull-to-refresh all go through getData, which reloads from page 0
 * with the current tab flags, category and price bounds. Pull-up goes through loadMoreData, which
 * appends the page at pageNum. Both share pageNum and the filter fields, so a filter or tab change
 * rewinds paging before the next load-more. Tapping a card opens GoodDetailActivity with the
 * product id.
 */
public class ShopListActivity extends BaseActivity {
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;
    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @FindViewById(id = R.id.filter)
    private View filterTv;
    @FindViewById(id = R.id.newest)
    private TextView newestTv;
    @FindViewById(id = R.id.hot)
    private TextView hotTv;
    @FindViewById(id = R.id.line)
    private View lineTv;

    private MallGoodsAdapter adapter;
    /**
     * Index of the next page to request. A full reload starts from 0, and the index goes up by one
     * only when a response holds at least one item, so an empty page is requested again on the
     * next load-more.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Once either tab is tapped, exactly one of these two is "y". Both start empty, so the first
     * load sends neither flag.
     */
    private String isNew = "";// y或n 是否新品搜索
    private String isPopu = "";// y或n 是否热销商品搜索
    private String startPrice;// startPrice是低价，endPrice是高价
    private String endPrice;
    /**
     * This stays null until the filter popup reports a choice, as do both price bounds. All three
     * go unchanged into every page request.
     */
    private Integer mallTypeParentId = null;
    private WaitDialog waitDialog;
    private ShopFilterPopupWindow filterPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_shop);

        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        filterPopupWindow = new ShopFilterPopupWindow(mActivity);
        filterPopupWindow.setFilterListener(filterListener);

        waitDialog = new WaitDialog(mActivity);

        newestTv.setOnClickListener(clickListener);
        hotTv.setOnClickListener(clickListener);
        filterTv.setOnClickListener(clickListener);

        initRecyclerView();
    }

    /**
     * This listener is a field initializer, so it already exists when init() registers it on the
     * three views.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup drops down under the divider line, not under the filter button itself.
            if (view == filterTv) {
                filterPopupWindow.showAsDropDown(lineTv);
            } else if (view == newestTv) {
                // Choosing a tab clears the other tab's flag and recolours both labels so only the
                // chosen one is highlighted. It then reloads from the first page.
                isNew = "y";
                isPopu = "";

                newestTv.setTextColor(Color.parseColor("#F84C94"));
                hotTv.setTextColor(Color.parseColor("#666666"));

                getData();
            } else if (view == hotTv) {
                isNew = "";
                isPopu = "y";

                hotTv.setTextColor(Color.parseColor("#F84C94"));
                newestTv.setTextColor(Color.parseColor("#666666"));

                getData();
            }
        }
    };

    private ShopFilterPopupWindow.FilterListener filterListener = new ShopFilterPopupWindow.FilterListener() {
        @Override
        public void filter(Integer mallParentTypeId, String startPrice, String endPrice) {
            // The popup's choice replaces all three filter fields while the current tab flag is
            // kept, so sorting and filtering combine in the reload.
            mallTypeParentId = mallParentTypeId;
            ShopListActivity.this.startPrice = startPrice;
            ShopListActivity.this.endPrice = endPrice;

            getData();
        }
    };

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new MallGoodsAdapter(R.layout.item_good_list, new ArrayList<MallGoods>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter Adapter, View view, int position) {
                // Only taps on the card's good_layout child open the detail page. The position
                // indexes the adapter's current list, and that item's id is sent as the ID extra.
                if (view.getId() == R.id.good_layout) {
                    Intent intent = new Intent(mActivity, GoodDetailActivity.class);
                    intent.putExtra("ID", adapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                getData();
            }
        });

        // Load-more keeps pageNum and appends, while pull-to-refresh goes through getData, which
        // starts again at page 0.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        getData();
    }

    /**
     * Reloads the list from page 0 with the current tab and filter values, replacing what the
     * adapter held. For example, a first response of 10 items shows those 10 and leaves pageNum at
     * 1, so the next load-more asks for page 1.
     */
    private void getData() {
        pageNum = 0;

        MallGoodsBo.getGoodList(pageNum, pageSize, isNew, isPopu, mallTypeParentId, startPrice, endPrice, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<MallGoods> mallGoodsList = JSONUtil.getListObj(String.valueOf(currentBean.getData()), MallGoods.class);

                    adapter.setNewData(mallGoodsList);

                    if (mallGoodsList != null && mallGoodsList.size() > 0) {
                        pageNum++;
                    }

                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }

                // This method also runs from tab clicks and filters, so the refresh animation is
                // closed only when a pull actually started one.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }

                // The empty view is set after every response, whatever its outcome, and appears
                // whenever the adapter holds no items.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    /**
     * Requests page pageNum and appends its items. For example, with pageNum at 2, a 10-item reply
     * is added below the existing 20 and pageNum becomes 3. An empty reply adds nothing and leaves
     * pageNum at 2.
     */
    private void loadMoreData() {
        MallGoodsBo.getGoodList(pageNum, pageSize, isNew, isPopu, mallTypeParentId, startPrice, endPrice, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<MallGoods> mallGoodsList = JSONUtil.getListObj(String.valueOf(currentBean.getData()), MallGoods.class);

                    if (mallGoodsList != null && mallGoodsList.size() > 0) {
                        adapter.addData(mallGoodsList);

                        pageNum++;
                    }

                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }

                // Closes the load-more footer only when a pull-up started it.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }

}
