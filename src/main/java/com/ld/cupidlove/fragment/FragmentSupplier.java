/*
 * Shows a merchant account's profit totals and a paged list of wallet records, and opens
 * PutintoMoneyActivity to withdraw. Once the activity exists, it sends a profit request through
 * ClickNoticePresenterImp. The ClickNotice callback stores the reply in myPosBean, fills the text
 * views and shows CNY estimates using the cached rate. It then sets up the list and loads page 0.
 * Pull-to-refresh repeats both requests, and load-more appends the page at pageNum. Views are
 * bound in onCreateView and unbound in onDestroyView, so late callbacks check views for null.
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
import com.ld.cupidlove.adapter.FragSupplierAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.cache.RateCache;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.SonWalletDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.MyPosBean;
import com.ld.cupidlove.presenter.ClickNoticePresenterImp;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentSupplier extends Fragment {
    @BindView(R.id.tv_node)
    TextView tvNode;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Latest profit reply. It stays null until the first successful response, and the withdraw
     * button does nothing until then.
     */
    private MyPosBean myPosBean;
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
    private ClickNoticePresenterImp clickNoticePresenterImp;
    /**
     * Index of the next page to request. getMerchantList resets it to 0, and each successful page
     * reply adds 1.
     */
    private int pageNum = 0;
    private FragSupplierAdapter adapter;
    /**
     * Read once when the fragment object is constructed, so later changes to the cached rate are
     * not seen by this instance.
     */
    private String sysValue= RateCache.getRateData();//汇率
    /**
     * Account type sent with the profit request and passed to the withdraw screen as the TYPE
     * extra.
     */
    private String type="merchant_bus";//商户账户
    @OnClick(R.id.btn_tq)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tq:
                //提取
                Intent intent = new Intent(getActivity(), PutintoMoneyActivity.class);
                intent.putExtra("TYPE", type);
                // If no profit data has arrived yet, the intent is discarded and no screen opens.
                if (myPosBean == null) {
                    break;
                }
                // Frozen profit is passed as a string in the AMOUNT extra.
                intent.putExtra("AMOUNT", String.valueOf(myPosBean.getFreezeProfit()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplier, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The profit request is sent before the list exists, but its callback only touches text
        // views, never the adapter.
        getChildWalletInfo();
        initRecyclerView();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        // The adapter starts empty. The first page replaces its data through setNewData.
        adapter = new FragSupplierAdapter(R.layout.item_node_supplier_list,new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads both the profit totals and the first list page.
                getChildWalletInfo();
                getMerchantList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        getMerchantList();//子账户列表
    }

    private void getMerchantList() {
        // Paging restarts from page 0. After a successful reply pageNum becomes 1, so the next
        // load-more asks for page 1.
        pageNum=0;
        NodeBo.getBusWalletList(pageNum, new NewResultCallBack() {

            @Override
            public void onResultSuccess(int code, CurrentBean result) {
                if (result.isSuccess()) {
                    List<SonWalletDetailEntity> list = JSONUtil.getListObj(String.valueOf(result.getData()),  SonWalletDetailEntity.class);
                    adapter.setNewData(list);
                    pageNum++;
                }
                // Stops the refresh animation. The null check skips this when the reply arrives
                // after the views were unbound.
                if(mRefreshLayout!=null &&mRefreshLayout.isRefreshing()){
                    mRefreshLayout.finishRefresh(true);
                }
                // Set after every reply, successful or not, so an empty list shows the placeholder
                // layout.
                adapter.setEmptyView(R.layout.view_empty_detail);
            }
        });
    }

    private void loadMore() {
        NodeBo.getBusWalletList(pageNum, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean result) {
                // On failure pageNum is left unchanged, so the next load-more asks for the same
                // page again.
                if (result.isSuccess()) {
                    List<SonWalletDetailEntity> list = JSONUtil.getListObj(String.valueOf(result.getData()),  SonWalletDetailEntity.class);
                    adapter.addData(list);
                    pageNum++;
                }
                // The null check covers a reply that arrives after onDestroyView.
                if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * Receives the profit reply from the presenter, updates the views and then derives the CNY
     * estimates.
     */
    private class ClickNotice implements MContant.BackResult<CurrentBean<MyPosBean>> {

        @Override
        public void success(CurrentBean<MyPosBean> s) {
            // A null view means onDestroyView has already unbound the views, so the reply is
            // ignored.
            if (tvMoney == null) {
                return;
            }
            // A retCode of "0" is treated as success.
            if (s != null && s.getRetCode().equals("0")) {
                myPosBean = s.getData();
                // stripTrailingZeros plus toPlainString turns 12.5000 into "12.5" and 100.00 into
                // "100" rather than "1E+2".
                tvMoney.setText(myPosBean.getAllProfit().stripTrailingZeros().toPlainString()  + "cbit");
                tvMoneyTwo.setText(myPosBean.getYesterdayProfit() + "cbit");
                tvNum.setText(myPosBean.getRaiseProfit() + "cbit");
                tvNums.setText(myPosBean.getFreezeProfit() + "cbit");
                tvNode.setText("挖矿商家：" + myPosBean.getMerchantCount() + "个");
            }else {

                Toast.makeText(getActivity(), s.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            // Runs after both branches. On failure it reuses an earlier myPosBean if there is one,
            // and returns early if there is none.
            getRatio();//换算成人民币
        }

        @Override
        public void fail(Throwable e) {

        }
    }
  /**
   * Computes CNY estimates for the total and yesterday's profit from the rate read at
   * construction.
   */
  private void getRatio() {
      if (myPosBean == null) {
          return;
      }
      BigDecimal allProfit=  myPosBean.getAllProfit().stripTrailingZeros();//总金额
      // new BigDecimal(String) throws NumberFormatException if the cached rate is not numeric, and
      // NullPointerException if it is null.
      BigDecimal sysValue1 = new BigDecimal(sysValue);//汇率

      // Rounds to 2 decimals and sends an exact tie downward. For example, a profit of 1.5 at a
      // rate of 7.03 gives 10.545, which becomes 10.54.
      BigDecimal allProfitCny = allProfit.multiply(sysValue1).setScale(2, BigDecimal.ROUND_HALF_DOWN);
      tvMoneys.setText("≈"+allProfitCny+"(CNY)");

      double  ytProfit =  myPosBean.getYesterdayProfit();
      // new BigDecimal(double) keeps the double's exact binary value, so 0.1 becomes
      // 0.1000000000000000055…, and rounding works on that value.
      BigDecimal yesterdayProfitCny = new BigDecimal(ytProfit).multiply(sysValue1).setScale(2, BigDecimal.ROUND_HALF_DOWN);
     tvMoneysTwo.setText("≈"+yesterdayProfitCny+"(CNY)");

  }
    /**
     * 获取收益
     */
    private void getChildWalletInfo() {
        // Each call creates a new presenter with its own ClickNotice callback.
        clickNoticePresenterImp = new ClickNoticePresenterImp(new ClickNotice());
        // The stored token and the account type form the JSON sent with the request.
        String token = StringCache.get("token");
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("token", token);
        clickNoticePresenterImp.mPresenter(json);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Any reply arriving later sees them as null, which the callbacks
        // above check for.
        unbinder.unbind();

    }
}
