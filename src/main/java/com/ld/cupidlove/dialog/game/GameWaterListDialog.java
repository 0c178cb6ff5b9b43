/*
 * Bottom dialog listing watering records for one user tree, with pull-to-refresh and paging. Three
 * radio buttons set a filter type ("all", "usermy" or "userhe") and reload from page 0, and
 * setting a different tree id also reloads. getData replaces the list and loadMoreData appends to
 * it. Both share pageNum as the next page to request, and it only advances after a non-empty page.
 * Each response also ends the matching refresh or load-more animation.
 */
package com.ld.cupidlove.dialog.game;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.game.GameWaterRecordAdapter;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.game.GameWaterRecordEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GameWaterListDialog extends GeekDialog {

    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.all)
    private RadioButton allBtn;

    @FindViewById(id = R.id.mine)
    private RadioButton mineBtn;

    @FindViewById(id = R.id.other)
    private RadioButton otherBtn;

    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;

    private GameWaterRecordAdapter adapter;

    /**
     * Filter key sent with every request; it starts as "all" to match the button checked in the
     * constructor.
     */
    private String type = "all";
    /**
     * Index of the next page to request, reset to 0 by getData and advanced by one per non-empty
     * page. Example: the first page returns 10 records, so pageNum becomes 1 and load-more asks
     * for page 1.
     */
    private int pageNum = 0;
    /**
     * Number of rows asked for per request.
     */
    private int pageSize = 10;

    private int userLoveTreeId;

    public int getUserLoveTreeId() {
        return userLoveTreeId;
    }

    public void setUserLoveTreeId(int userLoveTreeId) {
        // Reloads only on a real change; because the field starts at 0, setting 0 first loads
        // nothing.
        if (this.userLoveTreeId != userLoveTreeId) {
            this.userLoveTreeId = userLoveTreeId;
            getData();
        }
    }

    public GameWaterListDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_list_water_game, -1, -2);
        setGravity(Gravity.BOTTOM);

        // This runs before the listener is attached, so the constructor triggers no load.
        allBtn.setChecked(true);
        allBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "all";
                    getData();
                }
            }
        });

        mineBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "usermy";
                    getData();
                }
            }
        });

        otherBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "userhe";
                    getData();
                }
            }
        });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameWaterListDialog.this.dismiss();
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GameWaterRecordAdapter(R.layout.item_water_list, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Pulling down reloads from the first page, and pulling up fetches the page at pageNum.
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

    private void getData() {
        // Resets paging so this request is page 0 no matter how far load-more has gone.
        pageNum = 0;

        GameBo.getWateringRecordList(userLoveTreeId, type, pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<GameWaterRecordEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()),
                            GameWaterRecordEntity.class);
                    // This runs before the size check, so an empty result clears the old rows.
                    adapter.setNewData(list);

                    // If the first page is empty, pageNum stays 0 and a later load-more asks for
                    // page 0 again.
                    if (null != list && list.size() > 0) {
                        pageNum += 1;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                // Stops the refresh animation only when one is running; loads started by the radio
                // buttons or the id setter have none to finish.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                // A new empty view is set after every response; the adapter shows it when the list
                // has no rows.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    /**
     * Requests the page at pageNum without resetting it. An empty page appends nothing and leaves
     * pageNum unchanged, so repeating load-more asks for the same page.
     */
    private void loadMoreData() {
        GameBo.getWateringRecordList(userLoveTreeId, type, pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<GameWaterRecordEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()),
                            GameWaterRecordEntity.class);
                    if (null != list && list.size() > 0) {
                        adapter.addData(list);
                        pageNum += 1;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                // Ends the load-more animation after both success and failure.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
