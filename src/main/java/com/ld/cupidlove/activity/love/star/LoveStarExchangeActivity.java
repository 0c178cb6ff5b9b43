/*
 * Shows a paged list of star records the user can tick and exchange, with the selected total and
 * its converted amount shown at the bottom. initData builds the list, wires pull-to-refresh and
 * load-more, loads page 0 with a wait dialog and then attaches the select-all listener. Every
 * change to a row's selection or to the select-all box ends in caculateSelectItem, which rebuilds
 * the comma-joined id string sent by the exchange button and refreshes both totals. The
 * isClickSelectAll flag lets code tick or untick the select-all box without its listener clearing
 * every row's selection.
 */
package com.ld.cupidlove.activity.love.star;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.LoveStarExchangeAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.cache.RateCache;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.header.LoveStarExchangeHeadView;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoveStarExchangeActivity extends NewBaseActivity {
    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;

    @BindView(R.id.rb_select)
    CheckBox rbSelect;

    @BindView(R.id.tv_starNum)
    TextView tvStarNum;

    @BindView(R.id.tv_drillNum)
    TextView tvDrillNum;

    @BindView(R.id.btn_exchange)
    SelectorView btnExchange;

    LoveStarExchangeAdapter adapter;

    /**
     * Zero-based page index shared by refresh, load-more and the exchange callback; page 0
     * replaces the list, any higher page is appended.
     */
    private int pageNum = 0;

    private LoveStarExchangeHeadView headView;

    /**
     * Comma-separated ids of the ticked rows, rebuilt from scratch by caculateSelectItem; an empty
     * value means nothing is selected.
     */
    private String ids;

    /**
     * When false, the next change of rbSelect came from code: the listener only resets the flag to
     * true and leaves the rows untouched.
     */
    private boolean isClickSelectAll = true;

    @Override
    public void initView() {
        btnExchange.setOnClickListener(v -> {
            // Empty ids means no row is ticked, so no exchange request is sent.
            if (TextUtils.isEmpty(ids)){
                showToast("请选择需要兑换的记录");
                return;
            }
            exchangeStar();
        });
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View button) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View button) {
                startActivity(LoveStarExchangeRecordActivity.class, null);
            }
        });
    }

    private void exchangeStar(){
        showWaitDialog();
        LoveBo.exchangeStar(ids, new NetResultCallBack() {
            @Override
            public void onSuccess(int id, CurrentBean data) {
                dismissWaitDialog();
                showToast("兑换成功");
                // After a successful exchange the selection is cleared and page 0 is reloaded
                // without the wait dialog; that reload also unticks the select-all box and
                // recomputes the totals.
                ids = "";
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onFail(int id, CurrentBean data) {
                dismissWaitDialog();
                showToast(data.getErrorMsg());
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * 根据监听点击全选
     */
    private void initSelectAllListener() {
        rbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A tap by the user applies the box's new state to every row; ids is cleared first and
            // caculateSelectItem rebuilds it from the rows' new state.
            if (isClickSelectAll){
                ids = "";
                adapter.setSelectAll(isChecked);
                if (isChecked) {
                    caculateSelectItem();
                } else {
                    adapter.notifyDataSetChanged();
                    caculateSelectItem();
                }
            } else {
                isClickSelectAll = true;
            }

        });
    }

    @Override
    public void initData() {
        initRecycleView();
        initRefresh();
        getData(true);

        initSelectAllListener();
    }

    @Override
    protected void initRecycleView() {
        adapter = new LoveStarExchangeAdapter(new ArrayList<>());
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        headView = new LoveStarExchangeHeadView(mContext);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        recycleview.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.fl_cb:
                    MainFirstPageEntity item = LoveStarExchangeActivity.this.adapter.getItem(position);
                    // Unticking a row ends the all-select state; if the box is ticked it is
                    // unticked with the flag set to false, so the listener keeps the other rows'
                    // selections.
                    if (item.isSelect()) {
                        LoveStarExchangeActivity.this.adapter.setAllSelect(false);
                        if (rbSelect.isChecked()){
                            isClickSelectAll = false;
                            rbSelect.setChecked(false);
                        } else {
                            isClickSelectAll = true;
                        }
                    } else {
                        isClickSelectAll = true;
                    }
                    // The row's own state is toggled only after the select-all handling above,
                    // then the row is redrawn and the totals recomputed.
                    item.setSelect(!item.isSelect());
                    LoveStarExchangeActivity.this.adapter.refreshNotifyItemChanged(position);
                    caculateSelectItem();
                    break;
            }
        });
    }

    @Override
    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 0, while load-more advances the page before fetching,
                // so pageNum always names the page last requested.
                pageNum = 0;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData(false);
            }
        });
    }

    /**
     * Walks every loaded row, adding up the amount of each ticked row and joining their ids with
     * commas; for example, ticked rows with ids "7" and "9" and amounts 2 and 3.5 give ids "7,9"
     * and a total of 5.5.
     */
    private void caculateSelectItem(){
        ids = "";
        List<MainFirstPageEntity> data = adapter.getData();
        boolean allSelect = true;
        BigDecimal totalPrice = BigDecimal.ZERO;

        for (int i = 0; i < data.size(); i++) {
            MainFirstPageEntity entity = data.get(i);
            if (entity.isSelect()){

                totalPrice = totalPrice.add(entity.getAmount());
                String id = entity.getId();

                if (TextUtils.isEmpty(ids)){
                    ids = id;
                } else {
                    ids += "," + id;
                }
            } else {
                allSelect = false;
            }
        }
        // If every row turned out to be ticked while the box is still unticked, the box is ticked
        // from code with the flag set to false, so the listener does not reapply the selection.
        if (allSelect && !rbSelect.isChecked()){
            isClickSelectAll = false;
            adapter.setAllSelect(true);
            rbSelect.setChecked(true);
        }

        setNumData(totalPrice);
    }

    private void setNumData(BigDecimal totalPrice){
        // The rate string is read from RateCache and parsed as a BigDecimal, which throws
        // NumberFormatException if it is not a decimal number.
        String data = RateCache.getHeartToDrillData();
        tvStarNum.setText(String.format("共%s", BigDecimalUtil.rvZeroAndDot(totalPrice.toPlainString())));

        // Converted amount is the selected total times the rate; a total of 5.5 with a rate of 2
        // gives 11.0 before BigDecimalUtil formats it for display.
        BigDecimal drillPrice = totalPrice.multiply(new BigDecimal(data));

        tvDrillNum.setText(String.format("可兑换%s", BigDecimalUtil.rvZeroAndDot(BigDecimalUtil.decimalDownAndFormats(drillPrice.toPlainString()))));

        // The button is enabled only while at least one id is selected.
        if (TextUtils.isEmpty(ids)){
            btnExchange.setEnabled(false);
        } else {
            btnExchange.setEnabled(true);
        }
    }

    private void getData(boolean isShowDialog) {
        if (isShowDialog)
            showWaitDialog();
        LoveBo.getExchangeStarList(pageNum, new NetResultCallBack() {
            @Override
            public void onSuccess(int id, CurrentBean data) {
                dismissWaitDialog();
                List<MainFirstPageEntity> exchangeStarEntityList = JSONUtil.getListObj(data.getDataString(), MainFirstPageEntity.class);
                // A first page replaces the data and clears all selections, unticking the box from
                // code so the listener leaves the new rows alone.
                if (pageNum == 0) {
                    adapter.setNewData(exchangeStarEntityList);
                    adapter.setSelectAll(false);
                    if (rbSelect.isChecked()){
                        isClickSelectAll = false;
                        rbSelect.setChecked(false);
                    }
                    caculateSelectItem();
                } else {
                    adapter.addData(exchangeStarEntityList);
                    // On later pages, if the adapter is in the all-select state, the newly
                    // appended rows are ticked as well and the totals recomputed to include them.
                    if (adapter.isAllSelect()){
                        adapter.setSelectAll(true);
                        caculateSelectItem();
                    }
                }
                // Passes the page index and the number of rows received to the base class to end
                // the refresh or load-more state.
                setDataLoadFinish(pageNum, exchangeStarEntityList.size(), refreshView);
            }

            @Override
            public void onFail(int id, CurrentBean data) {
                dismissWaitDialog();
                showToast(data.getErrorMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_star_exchange;
    }
}
