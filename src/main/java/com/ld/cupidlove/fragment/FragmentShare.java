/*
 * Shows an invitation-reward wallet summary and a paged list of invitation records, using static
 * NodeBo queries with callbacks. onCreateView binds the views and then starts both the wallet and
 * the list requests. A pull-down repeats both requests, and a pull-up fetches the next page. The
 * wallet answer stores myPosBean, fills the summary and converts the totals to CNY with the rate
 * read from RateCache. The extract button does nothing until myPosBean is set.
 */
package com.ld.cupidlove.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.node.PutintoMoneyActivity;
import com.ld.cupidlove.adapter.FragNodeShareAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.cache.RateCache;
import com.ld.cupidlove.entity.SonWalletDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.MyPosBean;
import com.alranex.android.geek.utils.JSONUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentShare extends Fragment {


    @BindView(R.id.tv_node)
    TextView tvNode;
    @BindView(R.id.tv_lj)
    TextView tvLj;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_moneys)
    TextView tvMoneys;
    @BindView(R.id.tv_lj_two)
    TextView tvLjTwo;
    @BindView(R.id.tv_money_two)
    TextView tvMoneyTwo;
    @BindView(R.id.tv_moneys_two)
    TextView tvMoneysTwo;
    @BindView(R.id.tv_ytq)
    TextView tvYtq;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_ktq)
    TextView tvKtq;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.btn_tq)
    Button btnTq;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    private FragNodeShareAdapter adapter;
    /**
     * Zero-based page index. getMerchantList resets it to 0 and each successful page adds one, so
     * the first loadMore asks for page 1.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Read once from RateCache when the fragment object is created; getRatio parses it as a
     * decimal string and does not re-read the cache.
     */
    private String sysValue = RateCache.getRateData();
    private MyPosBean myPosBean;
    /**
     * Sent as the wallet request's type and handed to the extract screen as the TYPE extra.
     */
    private String type = "invitation_reward";


    /**
     * 提取
     */
    @OnClick(R.id.btn_tq)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tq:
                //跳转提取
                if (myPosBean == null) {
                    // Extraction waits until a wallet answer has stored myPosBean.
                    break;
                }
                Intent intent = new Intent(getActivity(), PutintoMoneyActivity.class);
                intent.putExtra("TYPE", type);
                intent.putExtra("AMOUNT", String.valueOf(myPosBean.getFreezeProfit()));
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // Requests start only after binding, since their callbacks write to the bound views.
        unbinder = ButterKnife.bind(this, view);
        getChildWalletInfo();
        initRecyclerView();
        return view;
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        adapter = new FragNodeShareAdapter(R.layout.item_share_node, new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads both the summary and the first page; only the list callback
                // stops the refresh indicator.
                getChildWalletInfo();
                getMerchantList();
            }
        });
        //设置上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        getMerchantList();
    }

    private void getMerchantList() {
        // Reset so this call always fetches page 0, and its result replaces the list rather than
        // appending.
        pageNum = 0;
        NodeBo.queryInvitationList(pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                // On failure the list and pageNum stay as they were, but the refresh indicator is
                // still finished as successful.
                if (bean.isSuccess()) {
                    List<SonWalletDetailEntity> orderList = JSONUtil.getListObj(
                            String.valueOf(bean.getData()), SonWalletDetailEntity.class);
                    // getData is turned back into text and parsed as a list of entries, which
                    // replaces the adapter's contents.
                    adapter.setNewData(orderList);
                    pageNum++;
                }
                // mRefreshLayout is null once the view has been destroyed.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(true);
                }
                // The empty placeholder is configured only after the first list answer.
                adapter.setEmptyView(R.layout.view_empty_detail);
            }
        });
    }


    /**
     * Fetches the page pageNum points to and appends it; pageNum moves on only when that page
     * succeeds.
     */
    private void loadMore() {
        NodeBo.queryInvitationList(pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<SonWalletDetailEntity> orderList = JSONUtil.getListObj(
                            String.valueOf(bean.getData()), SonWalletDetailEntity.class);
                    adapter.addData(orderList);
                    pageNum++;
                }
                if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }


    /**
     * Asks for the "invitation_reward" wallet summary; myPosBean is stored before the view check,
     * so a late answer still updates it.
     */
    private void getChildWalletInfo() {
        NodeBo.getSonWalletInfo(type, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    myPosBean = JSONUtil.getObj(String.valueOf(bean.getData()),
                            MyPosBean.class);
                    if (tvMoney == null) {
                        return;
                    }
                    tvMoney.setText(myPosBean.getAllProfit().stripTrailingZeros().toPlainString() + "cbit");
                    tvMoneyTwo.setText(myPosBean.getYesterdayProfit() + "cbit");
                    tvNum.setText(myPosBean.getRaiseProfit() + "cbit");
                    tvNums.setText(myPosBean.getFreezeProfit() + "cbit");
                    // Here the node line shows getInvitationReward as a count of people.
                    tvNode.setText("间接邀请人数：" + myPosBean.getInvitationReward() + "个");
                    // Runs only after the views passed the null check and myPosBean has just been
                    // set.
                    getRatio();
                }
            }
        });
    }

    /**
     * 拿汇率计算
     */
    private void getRatio() {

        //总矿池
        BigDecimal bigDecimal = myPosBean.getAllProfit().stripTrailingZeros();
        //汇率
        BigDecimal ratio = new BigDecimal(sysValue);
        //算法
        BigDecimal multiply = bigDecimal.multiply(ratio).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        // Example: a total of 12.5 at rate "6.5" gives 81.25; an exact tie such as 81.245 rounds
        // down to 81.24 under HALF_DOWN.
        tvMoneys.setText("≈" + multiply + "(CNY)");

        //昨日挖矿
        double yesterdayProfit = myPosBean.getYesterdayProfit();
        // Built from a double, so its exact binary value is multiplied and then rounded to two
        // places.
        BigDecimal bigDecimalYesterday = new BigDecimal(yesterdayProfit);
        //算法
        BigDecimal ratioYesterday = bigDecimalYesterday.multiply(ratio).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        tvMoneysTwo.setText("≈" + ratioYesterday + "(CNY)");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later check tvMoney or mRefreshLayout
        // before using them.
        unbinder.unbind();
    }
}
