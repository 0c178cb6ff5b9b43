/*
 * Shows a merchant earnings screen with a profit summary, a CNY estimate, and a paged list of
 * wallet detail rows, all requested with the fixed type "merchant_more". On activity creation it
 * sends the summary request, then sets up the list and loads its first page. Pull-to-refresh
 * repeats both, and load-more appends the page held in pageNum. A successful summary reply stores
 * myPosBean and only then requests system config, whose "cbit_rate" entry converts two of
 * myPosBean's profits to CNY. Callbacks check a bound view for null before updating it, because
 * onDestroyView nulls the views while replies may still arrive.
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
import com.ld.cupidlove.adapter.FragMerchantAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.SonWalletDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.MyPosBean;
import com.ld.cupidlove.model.bean.SystemBean;
import com.ld.cupidlove.presenter.ClickNoticePresenterImp;
import com.ld.cupidlove.presenter.SystemConfigPresenterImp;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentMerchant extends Fragment {

    private FragMerchantAdapter mAdapter;
    /**
     * Index of the next page to request. getMerchantList resets it to 0 and each successful page
     * reply adds one, so after the first page loadMore asks for 1, then 2. A failed reply leaves
     * it unchanged, so the next load-more asks for the same page again.
     */
    private int pageNum = 0 ;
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


    private ClickNoticePresenterImp clickNoticePresenterImp;
    private MyPosBean myPosBean;
    private List<SystemBean> systemBeanList;
    private String sysValue;
    private SystemConfigPresenterImp systemConfigPresenterImp;


    /**
     * Sent with the list and summary requests and forwarded as the TYPE extra.
     */
    private String type = "merchant_more";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant, container, false);
        // The Unbinder is kept for onDestroyView, which nulls every bound field.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The summary request does not use the adapter, so it can be sent first. The first page
        // request needs mAdapter, which is why initRecyclerView creates it and only then calls
        // getMerchantList.
        getChildWalletInfo();
        initRecyclerView();

    }

    private void initRecyclerView(){

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//上下滑动
        rvList.setLayoutManager(mLayoutManager);

        // Starts empty; replies fill it through setNewData and addData.
        mAdapter = new FragMerchantAdapter(R.layout.item_merchant_node,new ArrayList<SonWalletDetailEntity>());
        rvList.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvList);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A pull reloads the summary and restarts paging from page 0. The refresh spinner
                // is stopped in getMerchantList's callback, not by the summary.
                getChildWalletInfo();//刷新
                getMerchantList();               ;}
        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        getMerchantList();

    }

    //获取信息
     private void getMerchantList() {
         pageNum = 0;
         NodeBo.getSonWalletList(pageNum, type, new NewResultCallBack() {
             @Override
             public void onResultSuccess(int position, CurrentBean response) {
                 // unbind nulls mRefreshLayout, so a reply arriving after the view is destroyed is
                 // dropped here before any view is touched.
                 if (mRefreshLayout == null) {
                     return;
                 }
                 if (response.isSuccess()){
                     Object data = response.getData();
                     // The payload is turned back into text with String.valueOf and parsed as a
                     // list of SonWalletDetailEntity.
                     List<SonWalletDetailEntity> listObj = JSONUtil.getListObj(String.valueOf(data), SonWalletDetailEntity.class);
                     // Replaces all rows, matching pageNum having been reset to 0.
                     mAdapter.setNewData(listObj);
                     pageNum ++ ;
                 }

                 // Runs after both success and failure, so the spinner stops either way. On the
                 // initial load no pull started it, so isRefreshing is false.
                 if (mRefreshLayout.isRefreshing()){
                     mRefreshLayout.finishRefresh(true);
                 }

                 mAdapter.setEmptyView( R.layout.view_empty_detail);
             }
         });
    }


    //加载更多
    private void loadMore(){
        NodeBo.getSonWalletList(pageNum, type, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int position, CurrentBean response) {
                if (mRefreshLayout == null) {
                    return;
                }
                if (response.isSuccess()){
                    Object data = response.getData();
                    List<SonWalletDetailEntity> listObj = JSONUtil.getListObj(String.valueOf(data), SonWalletDetailEntity.class);
                    // Appends to the rows already shown.
                    mAdapter.addData(listObj);
                    pageNum ++ ;
                }
                // Stops the load-more indicator whether or not the page succeeded.
                if (mRefreshLayout.isLoading()){
                    mRefreshLayout.finishLoadMore(true);
                }

            }
        });
    }

    //所有钱包信息加载
    private void getChildWalletInfo() {
        // Builds a new presenter on each call with a fresh ClickNotice callback. The token is read
        // from StringCache under "token".
        clickNoticePresenterImp = new ClickNoticePresenterImp(new ClickNotice());
        String token = StringCache.get("token");
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("token",token);
        clickNoticePresenterImp.mPresenter(json);


    }
    //兑换比例
    private void getRatio() {
        // Called only from ClickNotice on success, so myPosBean is already set when
        // ExtractSystemConfig reads it.
        systemConfigPresenterImp = new SystemConfigPresenterImp(new ExtractSystemConfig());
        String token = StringCache.get("token");
        systemConfigPresenterImp.mPresenter(token);


    }

    @OnClick({R.id.btn_tq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tq:


                // myPosBean is only set after a successful summary reply. Before that, the click
                // does nothing.
                if (myPosBean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), PutintoMoneyActivity.class);
                intent.putExtra("TYPE",type);
                // The amount is the freeze profit as text, the same value shown in tvNums.
                intent.putExtra("AMOUNT",String.valueOf(myPosBean.getFreezeProfit()));
                startActivity(intent);

                break;
        }
    }





    //所有数据
    private class ClickNotice implements MContant.BackResult < CurrentBean < MyPosBean > > {
        @Override
        public void success( CurrentBean < MyPosBean > cBean ) {
            // tvMoney is null once the view is unbound, so a late reply is ignored.
            if (tvMoney == null) {
                return;
            }
            // A retCode of "0" counts as success; any other code shows the reply's errorMsg as a
            // toast.
            if (cBean != null && cBean.getRetCode().equals("0")) {

                myPosBean = cBean.getData();
                // The total is a BigDecimal printed with toPlainString after dropping trailing
                // zeros, so 12.50 shows "12.5cbit". The other three values are concatenated as
                // returned.
                tvMoney.setText(myPosBean.getAllProfit().stripTrailingZeros().toPlainString() + "cbit");
                tvMoneyTwo.setText(myPosBean.getYesterdayProfit() + "cbit");
                tvNum.setText(myPosBean.getRaiseProfit() + "cbit");
                tvNums.setText(myPosBean.getFreezeProfit() + "cbit");
                tvNode.setText("已拓展商家：" + myPosBean.getMerchantCount() + "个");

                // The rate is requested only after a successful summary reply, because the CNY
                // values are computed from myPosBean's profits.
                getRatio();
            } else {
                Toast.makeText(getActivity(), cBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        }
        @Override
        public void fail( Throwable e ) {

        }

    }



    private class ExtractSystemConfig implements MContant.BackResult<CurrentBean<List<SystemBean>>>{

        @Override
        public void success(CurrentBean<List<SystemBean>> cBean) {
            if (cBean != null && cBean.getRetCode().equals("0")) {
                // sysValue is a field, so a rate found in an earlier reply is kept if a later list
                // has no "cbit_rate" entry.
                systemBeanList = cBean.getData();
                // The first entry with key "cbit_rate" wins. If none matches, sysValue stays null
                // and nothing is converted, nor once the view is gone.
                for (int i = 0 ;i <systemBeanList.size();i++){
                    if (systemBeanList.get(i).getSysKey().equals("cbit_rate")){
                        sysValue = systemBeanList.get(i).getSysValue();
                        break;
                    }
                }
                if (sysValue == null || tvMoneys == null) {
                    return;
                }
                // The estimate is total profit × rate, rounded to 2 places with ties toward zero.
                // So 12.5 × 0.2 shows "≈2.50(CNY)", and 10 × 0.1005 = 1.005 becomes 1.00. new
                // BigDecimal(sysValue) throws NumberFormatException if the value is not a decimal
                // number.
                BigDecimal bigDecimal = myPosBean.getAllProfit().stripTrailingZeros();
                BigDecimal rate = new BigDecimal(sysValue);
                BigDecimal value = (bigDecimal.multiply(rate)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tvMoneys.setText("≈"+value + "(CNY)");
                // Yesterday's profit is a double, and new BigDecimal(double) keeps its exact
                // binary value. For example, 0.005 is stored slightly above 0.005, so at rate 1 it
                // rounds to 0.01 rather than 0.00.
                double cbit = myPosBean.getYesterdayProfit();
                BigDecimal multiplyTwo = new BigDecimal(cbit);
                BigDecimal valueTwo = (multiplyTwo.multiply(rate)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tvMoneysTwo.setText("≈"+valueTwo + "(CNY)");

            } else {
                Toast.makeText(getContext(), cBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable e) {

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view and removes the button listener; the callbacks' null checks rely
        // on this.
        unbinder.unbind();
    }
}
