/*
 * Shows the punch points for one city and one scene value as a tappable list with pull-to-refresh.
 * newsInstance puts both strings into the arguments, and initView reads them back before it builds
 * the adapter and the refresh layout. The first lazy load fetches with a wait dialog, while
 * pull-to-refresh and onReload fetch without one. setCurrentCity swaps the city and arms onReload
 * to refetch. Tapping a row opens the merchant or scenic detail screen and passes along the row's
 * pointId.
 */
package com.ld.cupidlove.activity.love.map;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.adapter.LoveMapPunchAddressAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.entity.response.PunchPointResponse;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class PunchPointListFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefresh)
    MyRefreshLayout refresh;
    private LoveMapPunchAddressAdapter addressAdapter;
    private String currentCity;
    private String scence;
    /**
     * Set only by setCurrentCity and never cleared in this class, so after the first city change
     * every onReload refetches.
     */
    private boolean isChangeCity;

    /**
     * The first argument is stored under NAME and read back as currentCity; the second is stored
     * under TYPE and becomes scence.
     */
    public static PunchPointListFrg newsInstance(String type, String scence) {
        PunchPointListFrg newFragment = new PunchPointListFrg();
        Bundle bundle = new Bundle();
        bundle.putString("NAME", type);
        bundle.putString("TYPE", scence);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_refresh_recycleview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentCity = bundle.getString("NAME");
            scence = bundle.getString("TYPE");
        }
        initRecycleView();
        initRefresh();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        getData(true);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reloads that come before any city change keep the list already shown.
        if (isChangeCity) {
            getData(false);
        }
    }

    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        addressAdapter = new LoveMapPunchAddressAdapter(new ArrayList<>());
        addressAdapter.addFooterView(footView);
        // This image is what the footer shows when the result is empty.
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(recycleview);

        PunchPointListFrg frg = this;
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            PunchAddressEntity addressEntity = addressAdapter.getItem(position);
            String pointType = addressEntity.getPointType();
            String pointId = addressEntity.getPointId();
            Bundle bundle = new Bundle();
            bundle.putString("pointId", pointId);
            // Any type other than MERCHANT, including null, opens the scenic screen.
            if ("MERCHANT".equals(pointType)) {
                frg.startActivity(MerchantDetailActivity.class, bundle);
            } else {
                frg.startActivity(ScenicDetailActivity.class, bundle);
            }
        });

    }

    protected void initRefresh() {
        RefreshManager.getInstance().initRefresh(mActivity, footView, false, refresh,
                new IRefreshCallBack() {
                    @Override
                    public void onRefresh() {
                        getData(false);
                    }

                    // Left empty because each request returns the whole list, so there is no
                    // paging.
                    @Override
                    public void onLoadMore() {
                    }
                });
    }

    /**
     * isLoad is true only for the lazy first load, which shows the wait dialog; refresh and reload
     * pass false. The first request argument is always an empty string.
     */
    private void getData(boolean isLoad) {
        if (isLoad) {
            showWaitDialog();
        }
        LoveBo.getPunchPointList("", currentCity, scence, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestTag, CurrentBean jsonStr) {
                // A response that is not a success leaves the list as it was and only closes the
                // dialog.
                if (jsonStr.isSuccess()) {
                    PunchPointResponse pointResponse = JSONUtil.getObj(String.valueOf(jsonStr.getData()), PunchPointResponse.class);
                    List<PunchAddressEntity> datas = pointResponse.getPoints();
                    addressAdapter.setNewData(datas);
                    // For example, three points end loading normally, while zero points call
                    // setDataLoadFinish(0, 0, refresh) and put the no-match text in the footer.
                    if (datas.size() > 0) {
                        setDataLoadEnd(refresh);
                    } else {
                        setDataLoadFinish(0, datas.size(), refresh);
                        footView.setFootText("没有符合条件的点位~");
                    }
                }
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestTag, CurrentBean jsonStr) {
                loadErrorMsg(jsonStr.getErrorMsg(), refresh);
                dismissWaitDialog();
            }
        });
    }

     /**
      * Package-private so callers in this package can use it; it only records the city and sends
      * no request until the next onReload.
      */
     void setCurrentCity(String currentCity) {
        this.isChangeCity = true;
        this.currentCity = currentCity;
    }
}
