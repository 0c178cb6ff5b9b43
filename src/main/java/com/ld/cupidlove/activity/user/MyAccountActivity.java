/*
 * Shows the signed-in user's wallet: a paged list of records from MainBo.walletList and a balance
 * fetched through UserInfoPresenterImp. The base activity calls initView to wire up the list,
 * pull-to-refresh and title buttons. It then calls initData, which loads the first record page
 * behind a wait dialog and requests the user info. The shared pageNum field chooses which page is
 * requested, and when the reply arrives it also decides whether the list is replaced (page 0) or
 * extended. Balance replies come back through the inner UserInfoResult, which writes the balance
 * text.
 */
package com.ld.cupidlove.activity.user;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.MyAccountRecordAdapter;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.WalletListBean;
import com.ld.cupidlove.presenter.UserInfoPresenterImp;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.WebUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends NewBaseActivity {

    MyAccountRecordAdapter recordAdapter;
    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.tv_brillNum)
    TextView tvBrillNum;
    @BindView(R.id.tv_balanceRmb)
    TextView tvBalanceRmb;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.rb_time)
    CheckBox rbTime;
    @BindView(R.id.rb_type)
    CheckBox rbType;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;
    UserInfoPresenterImp userInfoPresenterImp;

    /**
     * Zero-based page index of the record list. Refresh resets it, load-more advances it, and
     * getData's callback reads it again to choose between replacing and appending.
     */
    private int pageNum = 0;


    @Override
    public void initView() {
        initRecycleView();
        initRefresh();
        initTitleListener();
    }

    private void initTitleListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View v) {
                WebUtils.loadTitleWeb(mActivity, "https://h5.app.example/diamondDrill.html", "金钻攻略");
            }
        });

    }


    private void getUserData() {
        JsonObject object = new JsonObject();
        // The presenter request carries only the cached login token.
        object.addProperty("token", StringCache.get("token"));
        userInfoPresenterImp.mPresenter(object);
    }

    @Override
    public void initData() {
        getData(true);
        // The presenter must exist before getUserData, which dereferences it. The record request
        // does not use the presenter, so it can be sent first.
        userInfoPresenterImp = new UserInfoPresenterImp(new UserInfoResult());
        getUserData();
    }


    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 0 so the reply replaces the list rather than being
                // appended to it.
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page. For example, after pages 0 and 1 this requests
                // page 2, and its records are appended.
                pageNum++;
                getData(false);
            }
        });
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        recordAdapter = new MyAccountRecordAdapter(new ArrayList<WalletListBean>());
        recycleview.setAdapter(recordAdapter);
        // The same footView is handed to RefreshManager in initRefresh, so the list footer and the
        // refresh logic share one view.
        recordAdapter.addFooterView(footView);
        recordAdapter.bindToRecyclerView(recycleview);
    }

    private void getData(boolean needWaitDialog) {

        if (needWaitDialog) {
            showWaitDialog();
        }
        MainBo.walletList(pageNum, new NetResultCallBack() {

            @Override
            public void onSuccess(int requestCode, CurrentBean result) {
                List<WalletListBean> data = JSONUtil.getListObj(result.getDataString(), WalletListBean.class);
                // pageNum is read when the reply arrives, not when the request was sent, so it
                // reflects the latest refresh or load-more.
                if (pageNum == 0) {
                    recordAdapter.setNewData(data);
                } else {
                    recordAdapter.addData(data);
                }
                setDataLoadFinish(pageNum, data.size(), refreshView);
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestCode, CurrentBean result) {
                loadErrorMsg(result.getErrorMsg(), refreshView);
                dismissWaitDialog();
                Log.e("TAG", "---------------" + result.getErrorMsg());

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }


    private class UserInfoResult implements MContant.BackResult<CurrentBean<UserInfo>> {

        @Override
        public void success(CurrentBean<UserInfo> userInfo) {
            // Only a retCode of "0" counts as success. A null reply returns silently; any other
            // code shows its error message as a toast and leaves the balance unchanged.
            if (userInfo == null || !userInfo.getRetCode().equals("0")) {
                if (userInfo != null) {
                    Toast.makeText(getBaseContext(), userInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            UserInfo infos = userInfo.getData();
            // For example, 12.500 shows as "12.5" and 100.00 as "100". toPlainString avoids the
            // 1E+2 form that stripTrailingZeros alone would give.
            tvBrillNum.setText(infos.getBalance().stripTrailingZeros().toPlainString()); //去掉金额后面的零
            // The second balance line is hidden whenever the info loads successfully.
            tvBalanceRmb.setVisibility(View.GONE);

        }

        @Override
        public void fail(Throwable e) {

        }
    }


}
