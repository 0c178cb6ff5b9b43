/*
 * Shows a node wallet summary and a paged list of node records, using three presenters whose
 * answers come back through inner callback classes. Startup runs two chains. The wallet request
 * fills the summary views and stores myPosBean. Only a successful wallet answer starts the system
 * config request, which converts the totals to CNY using the first "cbit_rate" value. Separately,
 * the list request pages records into the adapter, and each successful answer advances pageNum.
 * All callbacks share the fragment's fields and stop early once onDestroyView has set the bound
 * views to null.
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
import com.ld.cupidlove.adapter.FragNodeAdapter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.FragListBean;
import com.ld.cupidlove.model.bean.MyPosBean;
import com.ld.cupidlove.model.bean.SystemBean;
import com.ld.cupidlove.presenter.ClickNoticePresenterImp;
import com.ld.cupidlove.presenter.NodeExpandPresenterImp;
import com.ld.cupidlove.presenter.SystemConfigPresenterImp;
import com.alranex.android.geek.cache.StringCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentNode extends Fragment {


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
    /**
     * Created in onActivityCreated before any list request; getData and both refresh listeners
     * call it, so none of them may run earlier.
     */
    private NodeExpandPresenterImp nodeExpandPresenterImp;
    private ClickNoticePresenterImp clickNoticePresenterImp;
    private List<SystemBean> systemBeanList;
    Unbinder unbinder;
    private FragNodeAdapter adapter;
    /**
     * Zero-based page index sent as pageNum. A refresh resets it to 0 and each successful list
     * answer adds one, so the first load asks for page 0, the next load-more for page 1, then page
     * 2.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Sent as the wallet request's type and handed to the extract screen as the TYPE extra.
     */
    private String type = "node";
    private SystemConfigPresenterImp systemConfigPresenterImp;
    /**
     * Set by the wallet callback and null until a successful answer; both the extract button and
     * the CNY conversion read it.
     */
    private MyPosBean myPosBean;
    /**
     * Rate text from the first "cbit_rate" config entry; it is parsed with new BigDecimal(String),
     * so it must be a plain decimal string.
     */
    private String sysValue;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound before returning, so every @BindView field is non-null until
        // onDestroyView unbinds them.
        View view = inflater.inflate(R.layout.fragment_node, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before initRecyclerView runs, because that method ends with
        // getData, which uses it.
        nodeExpandPresenterImp = new NodeExpandPresenterImp(new NodeExpand());
        // Starts the wallet chain; its callback then calls getRatio, so the summary views fill in
        // two steps.
        getChildWalletInfo();
        initRecyclerView();
    }


    /**
     * 提取
     */
    @OnClick(R.id.btn_tq)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tq:
                // Does nothing until a wallet answer has stored myPosBean.
                if (myPosBean == null) break;
                Intent intent = new Intent(getActivity(), PutintoMoneyActivity.class);
                intent.putExtra("TYPE",type);
                // The frozen profit is passed as text through String.valueOf.
                intent.putExtra("AMOUNT",String.valueOf(myPosBean.getFreezeProfit()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the current page with the cached token; the first call, from initRecyclerView,
     * sends pageNum 0.
     */
    private void getData(){
        JsonObject object = new JsonObject();
        object.addProperty("token", StringCache.get("token"));
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageNum", pageNum);
        nodeExpandPresenterImp.mPresenter(object);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        adapter = new FragNodeAdapter(R.layout.item_node, new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);
        //设置下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so a pull-down asks for page 0; no load-more is in
                // progress, so the callback replaces the list.
                pageNum=0;
                JsonObject object = new JsonObject();
                object.addProperty("token", StringCache.get("token"));
                object.addProperty("pageSize", pageSize);
                object.addProperty("pageNum", pageNum);
                nodeExpandPresenterImp.mPresenter(object);
            }
        });
        //设置上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends pageNum as the last success left it; the callback increments it only once
                // the page arrives.
                JsonObject object = new JsonObject();
                object.addProperty("token", StringCache.get("token"));
                object.addProperty("pageSize", pageSize);
                object.addProperty("pageNum", pageNum);
                nodeExpandPresenterImp.mPresenter(object);
            }
        });
        getData();

    }
    /**
     * Asks for the wallet summary of the "node" type; the ClickNotice callback handles the answer.
     */
    private void getChildWalletInfo() {
        clickNoticePresenterImp = new ClickNoticePresenterImp(new ClickNotice());
        String s = StringCache.get("token");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",type);
        jsonObject.addProperty("token",s);
        clickNoticePresenterImp.mPresenter(jsonObject);
    }

    /**
     * 拿汇率计算
     */
    private void getRatio() {
        // A new presenter is built on each call; this runs only from the wallet callback, after
        // myPosBean is set.
        systemConfigPresenterImp = new SystemConfigPresenterImp(new ExtractSystemConfig());
        String s = StringCache.get("token");
        systemConfigPresenterImp.mPresenter(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the callbacks' null checks
        // detect when an answer arrives late.
        unbinder.unbind();
    }

    //节点展开
    private class NodeExpand implements MContant.BackResult<CurrentBean<List<FragListBean>>>{

        @Override
        public void success(CurrentBean<List<FragListBean>> listCurrentBean) {
            // Views are null after onDestroyView, so a late answer is dropped.
            if (mRefreshLayout == null) {
                return;
            }
            if(listCurrentBean!=null&&listCurrentBean.getRetCode().equals("0")){
                List<FragListBean> data = listCurrentBean.getData();
                // If a load-more is in progress the page is appended; otherwise, on the first load
                // or a refresh, it replaces the list.
                if(mRefreshLayout.isLoading()){//true
                    adapter.addData(data);
                }else {//false
                    adapter.setNewData(data);
                }
                // Advanced only on success, so a failed page is asked for again on the next
                // load-more.
                pageNum++;
            }else {
                Toast.makeText(getContext(), listCurrentBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            // Whichever indicator started the request is stopped here, whatever the retCode was.
            if(mRefreshLayout.isRefreshing()){
                mRefreshLayout.finishRefresh(true);
            }
            if(mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadMore(true);
            }
            // Set only after a list answer has been handled, so no empty placeholder is configured
            // before then.
            adapter.setEmptyView(R.layout.view_empty_detail);
        }

        @Override
        public void fail(Throwable e) {
            // A failed request still stops the active indicator, marking it unsuccessful, and
            // shows the error message.
            if (mRefreshLayout == null) {
                return;
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(false);
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore(false);
            }
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //获取汇率计算
    private class ExtractSystemConfig implements MContant.BackResult<CurrentBean<List<SystemBean>>> {

        @Override
        public void success(CurrentBean<List<SystemBean>> listCurrentBean) {
            if (listCurrentBean != null && listCurrentBean.getRetCode().equals("0")) {
                // The conversion needs myPosBean, which the wallet callback set before calling
                // getRatio.
                systemBeanList = listCurrentBean.getData();
                // Takes the first "cbit_rate" entry and stops. If none matches, sysValue keeps
                // whatever value it held before; with none, or once the view is gone, nothing is
                // converted.
                for (int i = 0; i < systemBeanList.size(); i++) {
                    if (systemBeanList.get(i).getSysKey().equals("cbit_rate")) {
                        sysValue = systemBeanList.get(i).getSysValue();
                        break;
                    }
                }
                if (sysValue == null || tvMoneys == null) {
                    return;
                }
                //总矿池
                BigDecimal bigDecimal = myPosBean.getAllProfit().stripTrailingZeros();
                //汇率
                BigDecimal ratio = new BigDecimal(sysValue);
                //算法
                BigDecimal multiply = bigDecimal.multiply(ratio).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                // HALF_DOWN rounds an exact tie toward zero: 81.245 becomes 81.24, while 81.2451
                // becomes 81.25, giving text like "≈81.24(CNY)".
                tvMoneys.setText("≈" + multiply + "(CNY)");

                //昨日挖矿
                double yesterdayProfit = myPosBean.getYesterdayProfit();
                // new BigDecimal(double) keeps the double's exact binary value, so 0.1 becomes
                // 0.1000000000000000055511…; the later setScale(2) rounds that away.
                BigDecimal bigDecimalYesterday = new BigDecimal(yesterdayProfit);
                //算法
                BigDecimal ratioYesterday = bigDecimalYesterday.multiply(ratio).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                // Only tvMoneys was checked above; unbind clears both fields together, so that
                // check also covers this view.
                tvMoneysTwo.setText("≈" + ratioYesterday + "(CNY)");
            } else {
                Toast.makeText(getContext(), listCurrentBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * A failed config request leaves the CNY views unchanged.
         */
        @Override
        public void fail(Throwable e) {

        }
    }

    //我得钱包详情
    private class ClickNotice implements MContant.BackResult<CurrentBean<MyPosBean>>{

        @Override
        public void success(CurrentBean<MyPosBean> myPosBeanCurrentBean) {
            // The views are checked first, so an answer after onDestroyView does not even store
            // myPosBean.
            if (tvMoney == null) {
                return;
            }
            if(myPosBeanCurrentBean!=null&&myPosBeanCurrentBean.getRetCode().equals("0")){
                myPosBean = myPosBeanCurrentBean.getData();
                // stripTrailingZeros then toPlainString prints 12.50 as "12.5", and a value that
                // strips to 1E+2 as "100", with no exponent.
                tvMoney.setText(myPosBean.getAllProfit().stripTrailingZeros().toPlainString() + "cbit");
                // The other amounts use default string conversion, so their format can differ from
                // the total's.
                tvMoneyTwo.setText(myPosBean.getYesterdayProfit() + "cbit");
                tvNum.setText(myPosBean.getRaiseProfit() + "cbit");
                tvNums.setText(myPosBean.getFreezeProfit() + "cbit");
                tvNode.setText("已拓展节点：" + myPosBean.getNodeCount() + "个");
                // Called only on success. The rate step reads myPosBean, so it relies on a
                // successful wallet response.
                getRatio();
            }else {
                Toast.makeText(getActivity(), myPosBeanCurrentBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Failures are ignored: the summary text and myPosBean keep their earlier values, and
         * getRatio is not called.
         */
        @Override
        public void fail(Throwable e) {

        }
    }
}
