/*
 * Shows the user's check-in points (footprints) for the city they are in, as a list. initData sets
 * up the adapter and starts a location request; its callback stores the city and calls
 * getMyFootList, which pull-to-refresh also calls. The isLoadAll flag from the fragment arguments
 * decides whether the success callback shows every entry or only the first three. Tapping a row
 * opens a merchant or scenic detail screen by the row's point type. "More" opens the full-list
 * activity, and the switch button forwards to an optional listener.
 */
package com.ld.cupidlove.activity.love.foot;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.adapter.LoveMapPunchAddressAdapter;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表形式   显示打卡点列表
 * 未加载全部时只显示[3]个数据  其余数据可以点"查看全部"查看
 */

public class MyFoot_ScenicListFrg extends BaseFragment {
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.tv_switchMap)
    TextView tv_switchMap;

    private LoveMapPunchAddressAdapter punchAddressAdapter;
    /**
     * Set through setSwitchListener; while it is null, taps on the switch button do nothing.
     */
    OnSwitchListener switchListener;

    /**
     * Stays null until the first location result arrives, so a refresh before then sends a null
     * city to MapBo.
     */
    private String cityName;

    /**
     * 是否加载所有数据（true:加载所有数据，隐藏查看全部按钮
     */
    private boolean isLoadAll;

    /**
     * The flag is stored under the key "isLoadAll", which initView reads back; the two keys must
     * stay the same.
     */
    public static MyFoot_ScenicListFrg newsInstance(boolean isLoadAll) {
        MyFoot_ScenicListFrg frg = new MyFoot_ScenicListFrg();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLoadAll", isLoadAll);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_my_foot_scenic;
    }

    @Override
    protected void initView() {
        tvMore.setOnClickListener(clickListener);
        tv_switchMap.setOnClickListener(clickListener);

        Bundle bundle = getArguments();
        // Without arguments, isLoadAll keeps its default of false and initRefresh is never called,
        // so pull-to-refresh is not set up.
        if (bundle != null) {
            isLoadAll = bundle.getBoolean("isLoadAll");
            if (isLoadAll) {
                tvMore.setVisibility(View.GONE);
            }
            initRefresh();
        }
    }

    @Override
    protected void initData() {

        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        List<PunchAddressEntity> punchAddressEntities = new ArrayList<>();
        punchAddressAdapter = new LoveMapPunchAddressAdapter(punchAddressEntities);
        recycleview.setAdapter(punchAddressAdapter);

        // footView comes from the base class and is also handed to the refresh manager in
        // initRefresh.
        footView.setCustomBackGroudnColor(R.color.colorF2);
        punchAddressAdapter.addFooterView(footView);

        punchAddressAdapter.bindToRecyclerView(recycleview);
        punchAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            PunchAddressEntity item = (PunchAddressEntity) adapter.getItem(position);
            String pointType = item.getPointType();//MERCHANT 商家
            String pointId = item.getPointId();
            Bundle bundle = new Bundle();
            bundle.putString("pointId", pointId);
            // Comparing against the literal means a null point type does not throw: any type other
            // than "MERCHANT", null included, opens the scenic detail screen.
            if ("MERCHANT".equals(pointType)) {
                startActivity(MerchantDetailActivity.class, bundle);
            } else {
                Log.e("获取打卡点详情", "获取打卡点详情-----------1--------");
                startActivity(ScenicDetailActivity.class, bundle);
            }
        });


        //获取当前位置
        LocationUtils.getInstance().startLocation(mActivity, bean -> {
            // The city is saved before fetching so that later pull-to-refresh calls reuse it.
            cityName = bean.getCity();
            //获取足迹
            getMyFootList();
        });
    }

    private void initRefresh() {
        // Only refresh is handled: onLoadMore is empty, and each refresh reloads the whole list.
        RefreshManager.getInstance().initRefresh(mActivity, footView, false, refreshLayout, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                getMyFootList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    //获取我的足迹列表
    private void getMyFootList() {
        // Both onSuccess and onFail dismiss this dialog.
        showWaitDialog();
        MapBo.getMyFootList(mActivity, cityName, "", new NetResultCallBack() {
            @Override
            public void onSuccess(int tagId, CurrentBean currentBean) {
                dismissWaitDialog();
                String dataString = currentBean.getDataString();
                List<PunchAddressEntity> addressEntityList = JSONUtil.getListObj(dataString, PunchAddressEntity.class);
                if (isLoadAll) {
                    punchAddressAdapter.setNewData(addressEntityList);
                } else {
                    // In the short view only the first three entries are shown. For example, 5
                    // results show items 0 to 2, and 2 results show both.
                    if (addressEntityList.size() > 3) {
                        List<PunchAddressEntity> loadData = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            loadData.add(addressEntityList.get(i));
                        }
                        punchAddressAdapter.setNewData(loadData);
                    } else {
                        punchAddressAdapter.setNewData(addressEntityList);
                    }
                }

                // The full result count is passed here, not the number shown: 5 results still
                // report 5 even though only 3 are displayed.
                setDataLoadEnd(refreshLayout, addressEntityList.size());
            }

            @Override
            public void onFail(int tagId, CurrentBean currentBean) {
                showtoast(currentBean.getErrorMsg());
                dismissWaitDialog();

            }
        });
    }

    /**
     * As a field initialiser it is assigned when the fragment is constructed, so it already exists
     * when initView attaches it to both buttons.
     */
    private View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.tv_more) {
            // The full list is opened with no extras.
            startActivity(MyFootAllActivity.class, null);
        } else if (view.getId() == R.id.tv_switchMap && switchListener != null) {
            switchListener.onSwitch();
        }
    };

    public interface OnSwitchListener {
        void onSwitch();
    }

    void setSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }


}
