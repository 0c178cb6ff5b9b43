/*
 * Shows the wallet screen: the user's balance, any frozen amount, an estimated cash value and a
 * paged list of wallet records. onCreate sends two requests with the token cached under "token":
 * page 0 of the records, and the user info. UserInfoResult.success then calls getRatio, so the
 * exchange-rate request always runs after the user info response. Paging state lives in pageNum.
 * Refresh resets it to 0 and load-more increments it, and the list callback replaces the adapter
 * data on page 0 and appends it otherwise. A failed load-more steps pageNum back.
 */
package com.ld.cupidlove.activity.wallet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.WalletistAdapter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.dialog.FreezeDialog;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.SystemBean;
import com.ld.cupidlove.model.bean.WalletListBean;
import com.ld.cupidlove.presenter.SystemConfigPresenterImp;
import com.ld.cupidlove.presenter.UserInfoPresenterImp;
import com.ld.cupidlove.presenter.WalletistPresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.cache.StringCache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_extract)
    TextView tvExtract;
    /**
     * Holds only the page from the latest successful list response; the full loaded list lives in
     * the adapter.
     */
    private List<WalletListBean> data;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private WalletistPresenterImp walletistPresenterImp;
    private UserInfoPresenterImp userInfoPresenterImp;
    /**
     * Zero-based page index sent with every list request; it is read again in walletist.success to
     * decide between replacing and appending.
     */
    private int pageNum = 0;
    private WalletistAdapter walletistAdapter;
    /**
     * Read once in onCreate and reused for the list, user info and config requests.
     */
    private String token;
    @BindView(R.id.smart)
    MyRefreshLayout smart;
    /**
     * Set by UserInfoResult.success and read by ExtractSystemConfig to multiply the balance by the
     * rate.
     */
    private UserInfo userInfo;
    @BindView(R.id.tv_cbit)
    TextView tv_cbit;
    @BindView(R.id.tv_three)
    TextView freezeTv;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.partner)
    TextView partnerTv;
    @BindView(R.id.relative_one)
    RelativeLayout relativeLayout;
    private SystemConfigPresenterImp systemConfigPresenterImp;
    private List<SystemBean> systemBeanList;
    /**
     * Rate string from the config entry keyed cbit_rate; it is also cached under SYS_VALUE.
     */
    private String sysValue;
    private FreezeDialog freezeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_mymoney);
        ButterKnife.bind(this);
        // On API 21+ the header is pushed down by the status bar height; the cast requires
        // relativeLayout's parent to be a RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0以上
            // 设置状态栏的高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            relativeLayout.setLayoutParams(layoutParams);
        }

        DecorViewUtil.setFullAndTranslucent(mActivity);

        walletistPresenterImp = new WalletistPresenterImp(new walletist());
        userInfoPresenterImp = new UserInfoPresenterImp(new UserInfoResult());
        token = StringCache.get("token");
        // Page 0 is requested before the adapter exists; the response lands in walletist.success.
        walletistPresenterImp.mPresenter(pageNum, token);
        freezeDialog = new FreezeDialog(mActivity);

        setCbitWhite(tvTransfer, "接收", "");
        setCbitWhite(tvExtract, "提取", "");


        /**
         * 初始化列表
         */
        initRecyclerView();

        /**
         * 初始化下拉
         */

        initRefreshListener();

        /**
         * 获取用户信息
         */
        getUserData();

    }

    /**
     * 初始化刷新
     */
    private void initRefreshListener() {
        //初始化刷新
        RefreshManager.getInstance().initRefresh(mActivity,footView, true,smart,new IRefreshCallBack(){
            @Override
            public void onRefresh() {
                pageNum = 0;
                walletistPresenterImp.mPresenter(pageNum, token);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the callback sees the new page; walletist.fail
                // decrements it again if the load fails.
                pageNum++;
                walletistPresenterImp.mPresenter(pageNum, token);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // Starts empty; rows arrive later through setNewData or addData.
        walletistAdapter = new WalletistAdapter(R.layout.item_money_add, new ArrayList<WalletListBean>());
        walletistAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent mIntent = new Intent(mActivity, WalletDetailActivity.class);
            // Reads the id from the adapter's data, which holds every loaded page, so the position
            // stays correct after load-more.
            mIntent.putExtra("ID", walletistAdapter.getData().get(position).getId());
            startActivity(mIntent);
        });
        rvList.setAdapter(walletistAdapter);
        // The same footView is passed to RefreshManager.initRefresh in initRefreshListener.
        walletistAdapter.addFooterView(footView);
        walletistAdapter.bindToRecyclerView(rvList);
    }

    private void getUserData() {
        JsonObject jsonObject = new JsonObject();
        // The user info request takes the token wrapped in a JSON body under the property "token".
        jsonObject.addProperty("token", token);
        userInfoPresenterImp.mPresenter(jsonObject);
    }

    @OnClick({R.id.iv_back, R.id.tv_three, R.id.tv_transfer, R.id.tv_extract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_transfer:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_extract:
                startActivity(new Intent(this,ExtractActivity.class));
                break;
            case R.id.tv_three:
                // Records a named event, then shows the dialog built once in onCreate.
                UmengUtil.recordEvent("viewFreezeDetails");
                freezeDialog.show();
                break;
        }
    }

    /**
     * 获取列表
     */
    private class walletist implements MContant.BackResult<CurrentBean<List<WalletListBean>>> {

        @Override
        public void success(CurrentBean<List<WalletListBean>> data) {
            // A retCode of "0" means success. Other codes show the server's errorMsg, and a null
            // response shows a generic error toast.
            if (data != null && data.getRetCode().equals("0")) {
                MyMoneyActivity.this.data = data.getData();
                // Example: after a refresh pageNum is 0, so the rows are replaced; after two
                // load-mores pageNum is 2, so the page is appended.
                if (pageNum == 0)
                    walletistAdapter.setNewData(MyMoneyActivity.this.data);
                else walletistAdapter.addData(MyMoneyActivity.this.data);
                // Hands the page index and the number of rows just received, together with the
                // refresh layout, to setDataLoadFinish.
                setDataLoadFinish(pageNum, MyMoneyActivity.this.data.size(), smart);
            } else if (data != null) {
                Toast.makeText(getBaseContext(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getBaseContext(), "接口报错", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void fail(Throwable throwable) {
            // Ends whichever gesture is active with a failed state; for load-more, pageNum is
            // stepped back so the next pull requests the same page again.
            if(smart.isRefreshing()){
                smart.finishRefresh(false);
            }
            if(smart.isLoading()){
                pageNum--;
                smart.finishLoadMore(false);
            }
        }
    }

    private class UserInfoResult implements MContant.BackResult<CurrentBean<UserInfo>> {

        @Override
        public void success(CurrentBean<UserInfo> data) {
            if (data != null && data.getRetCode().equals("0")) {
                userInfo = data.getData();
                // Example: a balance of 12.5000 shows as 12.5, and 100.00, which
                // stripTrailingZeros turns into 1E+2, shows as 100 because of toPlainString.
                tv_cbit.setText(userInfo.getBalance().stripTrailingZeros().toPlainString() + "");

                BigDecimal freeze = userInfo.getFreezeBalance();
                // A zero or negative frozen amount hides the label with INVISIBLE, which keeps its
                // space. A positive amount such as 3.50 is shown after the frozen prefix.
                if (freeze.compareTo(new BigDecimal(0)) <= 0) {
                    freezeTv.setVisibility(View.INVISIBLE);
                } else {
                    freezeTv.setText("冻结中：" + freeze.toPlainString() + "cbit");
                }

                // The partner entry is shown only when the flag equals "y"; this code never hides
                // it.
                if ("y".equals(userInfo.getUserEcologyPartner())) {
                    partnerTv.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(getBaseContext(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            // Runs after both branches, so the rate is requested whether or not user info
            // succeeded.
            getRatio();
        }
        @Override
        public void fail(Throwable throwable) {
        }
    }

    /**
     * 获取兑换比例
     */
    private void getRatio() {
        // A new presenter and callback are created on every call.
        systemConfigPresenterImp = new SystemConfigPresenterImp(new ExtractSystemConfig());
        systemConfigPresenterImp.mPresenter(token);
    }

    public class ExtractSystemConfig implements MContant.BackResult<CurrentBean<List<SystemBean>>> {

        @Override
        public void success(CurrentBean<List<SystemBean>> data) {

            if (data != null && data.getRetCode().equals("0")) {
                systemBeanList = data.getData();
                // Stops at the first cbit_rate entry; if no entry matches, sysValue keeps its
                // earlier value.
                for (int i = 0; i < systemBeanList.size(); i++) {
                    if (systemBeanList.get(i).getSysKey().equals("cbit_rate")) {
                        sysValue = systemBeanList.get(i).getSysValue();
                        StringCache.put("SYS_VALUE",sysValue);
                        break;
                    }
                }

                //可提现人民币
                BigDecimal sysValueDeciaml = new BigDecimal(sysValue);
                // Example: a balance of 150 at a rate of 0.0688 gives 10.32. With ROUND_HALF_DOWN,
                // a product of 1.125 becomes 1.12 because an exact half rounds toward zero.
                BigDecimal rmb = userInfo.getBalance().multiply(sysValueDeciaml);
                rmb = rmb.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                tv_two.setText("≈" + rmb + "(CNY)");
            } else {
                Toast.makeText(getBaseContext(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    /**
     * The partner label uses this separate no-argument handler; the other clickable views go
     * through onViewClicked(View).
     */
    @OnClick(R.id.partner)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, LockedReleaseActivity.class));
    }
}
