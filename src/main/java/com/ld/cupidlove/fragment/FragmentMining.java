/*
 * Shows the user's mining earnings for the "pos" type and a paged list of reward records, all
 * loaded through presenters whose results arrive in inner callback classes. Loading starts in
 * onActivityCreated, which requests the wallet totals and page 0 of the list together. When the
 * wallet callback returns, it requests the system config, whose cbit_rate converts the totals to
 * CNY, and then a node check that may show an end-of-mining banner. The last wallet result is kept
 * in data, which both the conversion and the withdraw button read. Callbacks test bound views for
 * null because onDestroyView clears them and responses can arrive after that.
 */
package com.ld.cupidlove.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.node.PutintoMoneyActivity;
import com.ld.cupidlove.adapter.MiningListAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.NodeCheckEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.MyPosBean;
import com.ld.cupidlove.model.bean.NodeRewadBean;
import com.ld.cupidlove.model.bean.SystemBean;
import com.ld.cupidlove.presenter.ClickNoticePresenterImp;
import com.ld.cupidlove.presenter.NodeRewadPresenterImp;
import com.ld.cupidlove.presenter.SystemConfigPresenterImp;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentMining extends Fragment {

    @BindView(R.id.tv_lj)
    TextView tvLj;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_moneys)
    TextView tvMoneys;

    @BindView(R.id.tv_money_two)
    TextView tvMoneyTwo;

    @BindView(R.id.tv_moneys_two)
    TextView tvMoneysTwo;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_nums)
    TextView tvNums;

    @BindView(R.id.btn_tq)
    Button btnTq;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_ytq)
    TextView tvYtq;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_ktq)
    TextView tvKtq;
    @BindView(R.id.smart)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.end_layout)
    View endLayout;

    @BindView(R.id.end_time)
    TextView endTimeTv;
    private ClickNoticePresenterImp clickNoticePresenterImp;
    private MiningListAdapter adapter;
    /**
     * Index of the next page to request: pull-to-refresh resets it to 0, and each successful page
     * response advances it by one.
     */
    private int pageNum = 0;

    private int pageSize = 10;
    private NodeRewadPresenterImp nodeRewadPresenterImp;

    private SystemConfigPresenterImp systemConfigPresenterImp;
    /**
     * Rate taken from the cbit_rate entry of the system config; while it is null the CNY lines are
     * never filled.
     */
    private String sysValue;
    private List<SystemBean> systemBeanList = null;

    /**
     * Sent as the wallet request type and handed to the withdraw screen as the TYPE extra.
     */
    private String type = "pos";

    @BindView(R.id.tv_lj_two)
    TextView tvLjTwo;
    /**
     * Wallet data from the last response whose retCode was "0"; until one arrives it is null, so
     * the button does nothing and no conversion runs.
     */
    private MyPosBean data;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_tmining, container, false);
        // The unbinder is kept so onDestroyView can release the views; after that every bound
        // field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getChildWalletInfo();
        // The refresh and load-more listeners read nodeRewadPresenterImp when a gesture fires, not
        // when they are registered.
        initRecyclerView();
        nodeRewadPresenterImp = new NodeRewadPresenterImp(new MiningList());
        JsonObject jsonObject5 = new JsonObject();
        jsonObject5.addProperty("token", StringCache.get("token"));
        jsonObject5.addProperty("pageSize", pageSize);
        jsonObject5.addProperty("pageNum", pageNum);
        nodeRewadPresenterImp.mPresenter(jsonObject5);
    }

    private void getChildWalletInfo() {
        clickNoticePresenterImp = new ClickNoticePresenterImp(new ClickNotice());
        String loginState = StringCache.get("token");
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("type", type);
        jsonObject1.addProperty("token", loginState);
        clickNoticePresenterImp.mPresenter(jsonObject1);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new MiningListAdapter(R.layout.item_pos, new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 0 while not loading more makes MiningList replace the whole
                // list with this response.
                pageNum = 0;
                JsonObject jsonObject5 = new JsonObject();
                jsonObject5.addProperty("token", StringCache.get("token"));
                jsonObject5.addProperty("pageSize", pageSize);
                jsonObject5.addProperty("pageNum", pageNum);
                nodeRewadPresenterImp.mPresenter(jsonObject5);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is sent unchanged because each successful response already moved it past
                // the last loaded page.
                JsonObject jsonObject5 = new JsonObject();
                jsonObject5.addProperty("token", StringCache.get("token"));
                jsonObject5.addProperty("pageSize", pageSize);
                jsonObject5.addProperty("pageNum", pageNum);
                nodeRewadPresenterImp.mPresenter(jsonObject5);
            }
        });
    }

    /**
     * Reached only from the wallet callback, so data is already settled when the config result
     * converts it; the node check starts at once, without waiting for the config.
     */
    private void getRatio() {
        systemConfigPresenterImp = new SystemConfigPresenterImp(new ExtractSystemConfig());
        String loginState = StringCache.get("token");
        systemConfigPresenterImp.mPresenter(loginState);
        checkBode();
    }

    @OnClick(R.id.btn_tq)
    public void onViewClicked(View view) {
        // data stays null until the wallet loads, so an early tap is ignored.
        if (view.getId() == R.id.btn_tq&&data!=null) {
            Intent intent=new Intent(getActivity(),PutintoMoneyActivity.class);
            intent.putExtra("TYPE",type);
            // The withdrawable amount is the frozen profit, passed as a string.
            intent.putExtra("AMOUNT",String.valueOf(data.getFreezeProfit()));
            startActivity(intent);
        }
    }

    private class ClickNotice implements MContant.BackResult<CurrentBean<MyPosBean>> {
        @Override
        public void success(CurrentBean<MyPosBean> zjchildWallet) {
            if (zjchildWallet != null && zjchildWallet.getRetCode().equals("0")) {
                data = zjchildWallet.getData();
                // stripTrailingZeros then toPlainString prints 12.500 as "12.5" and 100.00 as
                // "100", not "1E+2".
                BigDecimal bigDecimal = data.getAllProfit().stripTrailingZeros();
                // tvMoney stands for all four text views, since they are bound and cleared
                // together; null means the view is already destroyed.
                if (tvMoney != null) {
                    tvMoney.setText(bigDecimal.toPlainString() + "cbit");
                    tvMoneyTwo.setText(data.getYesterdayProfit() + "cbit");
                    tvNum.setText(data.getRaiseProfit() + "cbit");
                    tvNums.setText(data.getFreezeProfit() + "cbit");
                }
            } else {
                Toast.makeText(getActivity(), zjchildWallet.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            // Runs after both branches, so the config is requested even when retCode is not "0".
            getRatio();
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class MiningList implements MContant.BackResult<CurrentBean<List<NodeRewadBean>>> {

        @Override
        public void success(CurrentBean<List<NodeRewadBean>> listCurrentBean) {
            // A null layout means onDestroyView has run, so nothing may be touched.
            if (mRefreshLayout == null) {
                return;
            }
            if (listCurrentBean != null && listCurrentBean.getRetCode().equals("0")) {
                List<NodeRewadBean> data = listCurrentBean.getData();
                // isLoading is true only during load-more, so that case appends; the first load
                // and refreshes replace. It must be read before finishLoadMore below clears it.
                if (mRefreshLayout.isLoading()) {
                    adapter.addData(data);
                } else {
                    adapter.setNewData(data);
                }
                // Example: first load asks page 0 and leaves pageNum 1; load-more asks page 1 and
                // leaves 2; a refresh resets to 0, replaces the list and leaves 1.
                pageNum++;
            } else {
                Toast.makeText(getContext(), listCurrentBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

            // Each indicator is closed only if it is active, so one handler serves the first load,
            // refresh and load-more.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(true);
            }

            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore(true);
            }
            // Shown by the adapter only when the list holds no items.
            adapter.setEmptyView(R.layout.view_empty);
        }

        @Override
        public void fail(Throwable throwable) {
            if (mRefreshLayout == null) {
                return;
            }
            if (mRefreshLayout.isRefreshing()) {
                // Passing false marks the gesture as failed; pageNum is left unchanged, so a retry
                // asks for the same page.
                mRefreshLayout.finishRefresh(false);
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore(false);
            }
            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private class ExtractSystemConfig implements MContant.BackResult<CurrentBean<List<SystemBean>>> {

        @Override
        public void success(CurrentBean<List<SystemBean>> listCurrentBean) {
            if (listCurrentBean != null && listCurrentBean.getRetCode().equals("0")) {
                systemBeanList = listCurrentBean.getData();
                // The first entry whose key is cbit_rate wins; without one, sysValue keeps its
                // earlier value.
                for (int i = 0; i < systemBeanList.size(); i++) {
                    if (systemBeanList.get(i).getSysKey().equals("cbit_rate")) {
                        sysValue = systemBeanList.get(i).getSysValue();
                        break;
                    }
                }
                // Wallet info may have failed to load, no rate was found, or the view is gone;
                // nothing to convert then
                if (data == null || sysValue == null || tvMoneys == null) {
                    return;
                }
                BigDecimal bigDecimal = data.getAllProfit().stripTrailingZeros();
                BigDecimal b = new BigDecimal(sysValue);
                // HALF_DOWN rounds an exact half down: allProfit 4.25 at rate 0.5 gives 2.125,
                // shown as 2.12.
                BigDecimal result = bigDecimal.multiply(b).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tvMoneys.setText("≈" + result + "(CNY)");
                double dayproft = data.getYesterdayProfit();
                // new BigDecimal(double) keeps the exact binary value, so 0.1 carries trailing
                // digits; the scale of 2 below hides them.
                BigDecimal dayP = new BigDecimal(dayproft);
                BigDecimal resultDay = dayP.multiply(b).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tvMoneysTwo.setText("≈" + resultDay + "(CNY)");
            } else {
                Toast.makeText(getContext(), listCurrentBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }


    private void checkBode() {
        NodeBo.checkNode(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean) {
                // The payload is turned back into a string and parsed as a NodeCheckEntity only
                // when the response reports success.
                if (currentBean.isSuccess()) {
                    NodeCheckEntity entity = JSONUtil.getObj(String.valueOf(currentBean.getData()), NodeCheckEntity.class);
                    // Only status "2" shows the banner; any other status leaves endLayout as the
                    // layout defines it.
                    if ("2".equals(entity.getStatus())) {
                        if (endLayout != null) {
                            endLayout.setVisibility(View.VISIBLE);
                            // The node end time is formatted with the day format and followed by a
                            // fixed suffix.
                            endTimeTv.setText(TimeUtil.getDateToString(entity.getNodeEndTime(), TimeUtil.DEFAULT_DAY_FORMAT) + "挖矿已结束");
                        }
                    }
                }
            }
        });
    }
}
