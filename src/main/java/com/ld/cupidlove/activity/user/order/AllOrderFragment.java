/*
 * Shows one paged list of orders filtered by the "status" argument, and turns taps on each row's
 * buttons into screen changes or order actions. onCreateView reads the status and builds the
 * dialogs and the list. onResume, pull-to-refresh and every successful cancel, delete or receipt
 * confirmation go through getData, which reloads the first page, while load-more appends the next
 * one. pageNum is the shared cursor between the two loaders: getData resets it, and both advance
 * it only after a non-empty page. Row buttons are routed by their displayed text, so the labels
 * the adapter sets and the strings compared here must stay identical.
 */
package com.ld.cupidlove.activity.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.shop.PayOrderActivity;
import com.ld.cupidlove.adapter.OrderAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.dialog.CancelOrderDialog;
import com.ld.cupidlove.dialog.ConfirmReceiptDialog;
import com.ld.cupidlove.entity.order.OrderEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.GeekFragment;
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

public class AllOrderFragment extends GeekFragment {

    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;

    /**
     * Index of the next page to request; it starts at 0 and is advanced only by pages that
     * returned rows.
     */
    private int pageNum = 0;
    /**
     * Filter sent unchanged with every order-list request; it is read once from the fragment
     * arguments.
     */
    private String status;
    private WaitDialog waitDialog;
    private ConfirmReceiptDialog receiptDialog;
    private CancelOrderDialog cancelOrderDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setContentView(inflater, R.layout.fragment_order_all, container, false);

        // Must be read before init and any load, because getData sends it with each request.
        status = getArguments().getString("status");

        init();

        Log.e("TAG", "我是订单" + status);

        return rootView;
    }

    private void init() {
        waitDialog = new WaitDialog(mActivity);
        receiptDialog = new ConfirmReceiptDialog(mActivity);
        cancelOrderDialog = new CancelOrderDialog(mActivity);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OrderAdapter(R.layout.item_order_list, new ArrayList<>());
        // One child-click listener serves all rows: it dispatches first by the clicked view id,
        // then for the two buttons by their current label, so a label not compared here does
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content_layout) {
                    /*** 跳转订单详情 */
                    Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                    intent.putExtra("ID", ((OrderEntity) AllOrderFragment.this.adapter.getData().get(position)).getId());
                    AllOrderFragment.this.startActivity(intent);
                } else if (view.getId() == R.id.button_left) {
                    String text = ((TextView) view).getText().toString();

                    if ("取消订单".equals(text)) {
                        // The confirm listener is replaced on every tap, so the dialog acts on the
                        // row tapped last; position is captured now and used only when the user
                        // confirms.
                        cancelOrderDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The reason is read from the dialog at confirm time, not when it
                                // was opened.
                                cancel(cancelOrderDialog.getReason(), position);
                            }
                        });
                        cancelOrderDialog.show();
                    } else if ("查看物流".equals(text)) {
                        Intent intent = new Intent(mActivity, LogisticsActivity.class);
                        Log.e("查看物流", "查看物流------------------" + ((OrderEntity) AllOrderFragment.this.adapter.getData().get(position)).getId());
                        intent.putExtra("ID", ((OrderEntity) AllOrderFragment.this.adapter.getData().get(position)).getId());
                        AllOrderFragment.this.startActivity(intent);
                    } else if ("删除订单".equals(text)) {
                        // Deleting runs at once with no confirmation dialog, unlike cancelling and
                        // confirming receipt.
                        deleteOrder(position);
                    }
                } else if (view.getId() == R.id.button_right) {

                    String text = ((TextView) view).getText().toString();

                    if ("付款".equals(text)) {

                        OrderEntity orderEntity = (OrderEntity) AllOrderFragment.this.adapter.getData().get(position);

                        Intent intent = new Intent(mActivity, PayOrderActivity.class);
                        intent.putExtra("ID", orderEntity.getId());
                        intent.putExtra("ORDER_NO", orderEntity.getOrderNo());
                        // toPlainString keeps the price out of exponent form, so a total of 1E+2
                        // is sent as "100".
                        intent.putExtra("ORDER_PRICE", orderEntity.getTotalPrice().toPlainString());
                        AllOrderFragment.this.startActivity(intent);
                    } else if ("确认收货".equals(text)) {
                        receiptDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmReceipt(position);
                            }
                        });
                        receiptDialog.show();
                    } else if ("评价".equals(text)) {
                        Intent intent = new Intent(mActivity, GoodsEvaluationActivity.class);
                        intent.putExtra("ID", ((OrderEntity) AllOrderFragment.this.adapter.getData().get(position)).getId());
                        AllOrderFragment.this.startActivity(intent);
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Pull-to-refresh restarts from the first page; load-more asks for whatever page pageNum
        // holds.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after coming back from detail, payment,
        // logistics or evaluation screens, but also drops any pages already appended.
        getData();
    }

    /**
     * 取消订单
     */
    private void cancel(String reason, int position) {
        waitDialog.show();

        // Sends the action "cancel" with the chosen reason; success reloads the first page so the
        // row shows its new state, failure only shows the server message and leaves the list
        // unchanged.
        OrderBo.cancelOrder(adapter.getData().get(position).getId(), "cancel", reason, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errCode, CurrentBean bean) {
                waitDialog.dismiss();

                if (bean.isSuccess()) {
                    getData();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(int position) {
        waitDialog.show();

        // Deletion reuses the cancel request with the action "delete" and an empty reason.
        OrderBo.cancelOrder(adapter.getData().get(position).getId(), "delete", "", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errCode, CurrentBean bean) {
                waitDialog.dismiss();

                if (bean.isSuccess()) {
                    getData();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(int position) {
        waitDialog.show();

        // Same result handling as cancel: reload on success, message on failure.
        OrderBo.harvestOrder(adapter.getData().get(position).getId(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errCode, CurrentBean bean) {
                waitDialog.dismiss();

                if (bean.isSuccess()) {
                    getData();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    private void getData() {
        // Reset first so page 0 is requested; after a non-empty reply pageNum becomes 1 and the
        // next load-more asks for page 1, while an empty reply leaves it at 0.
        pageNum = 0;
        OrderBo.getOrderList(status, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean mBean) {
                if (mBean.isSuccess()) {
                    List<OrderEntity> orderEntityList = JSONUtil.getListObj(String.valueOf(mBean.getData()), OrderEntity.class);
                    // setNewData replaces the whole list, discarding rows appended by earlier
                    // load-mores.
                    adapter.setNewData(orderEntityList);
                    if (orderEntityList != null && orderEntityList.size() > 0) {
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(mBean.getErrorMsg());
                }

                // Only a pull leaves the header refreshing; calls from onResume or after an action
                // have nothing to finish.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }

                // Set after every reply, success or not, so the placeholder appears whenever the
                // list ends up empty.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    private void loadMoreData() {
        // Uses pageNum as left by the last non-empty load, without resetting it.
        OrderBo.getOrderList(status, pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean mBean) {
                if (mBean.isSuccess()) {
                    List<OrderEntity> orderEntityList = JSONUtil.getListObj(String.valueOf(mBean.getData()), OrderEntity.class);
                    // An empty page appends nothing and does not advance pageNum, so the next
                    // load-more asks for the same page again.
                    if (orderEntityList != null && orderEntityList.size() > 0) {
                        adapter.addData(orderEntityList);
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(mBean.getErrorMsg());
                }

                // The footer is closed on both success and error replies.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
