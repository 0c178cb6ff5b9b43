/*
 * Lists the user's saved addresses and lets them add, edit or pick one. The list reloads on every
 * resume and on pull-to-refresh, so changes made in AddressDetailActivity show up on return.
 * Tapping an address row returns that address to the caller with RESULT_OK and closes, so the
 * screen also works as a picker when started for a result.
 */
package com.ld.cupidlove.activity.user.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.goods.AddressAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.AddressEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
*地址管理
*/
public class ManagerAddressActivity extends BaseActivity {
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;
    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    /**
     * The list adapter; the click handler reads addresses from it by position.
     */
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        initRecyclerView();
        confirmTv.setOnClickListener(new View.OnClickListener() { //添加地址
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AddressDetailActivity.class));
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AddressAdapter(R.layout.item_address_list, new ArrayList<AddressEntity>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.edit) {        //编辑地址
                    Intent intent = new Intent(mActivity, AddressDetailActivity.class);
                    // The tapped address is passed as a Serializable extra so the detail screen
                    // opens in edit mode with it.
                    intent.putExtra("DATA", (Serializable) ManagerAddressActivity.this.adapter.getData().get(position));
                    startActivity(intent);
                } else if (view.getId() == R.id.address_layout) {
                    // The launching intent is reused as the result intent, so the caller receives
                    // the chosen address under "DATA".
                    Intent intent = getIntent();
                    intent.putExtra("DATA", (Serializable) ManagerAddressActivity.this.adapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets it manage the empty view set after each
        // load.
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs on every resume, including the first, so onCreate makes no request of
        // its own.
        getData();
    }

    private void getData() {
        UserBo.getAddressList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    // Reads the payload through String.valueOf(getData()) rather than
                    // getDataString().
                    List<AddressEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), AddressEntity.class);

                    adapter.setNewData(list);
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                // The refresh spinner is stopped only when a pull-to-refresh started this load,
                // not for loads from onResume.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                // The empty view is set after every load, success or failure, and the adapter
                // shows it only when the list is empty.
                adapter.setEmptyView(new EmptyView(mActivity,R.mipmap.ic_no_email));
            }
        });
    }
}
