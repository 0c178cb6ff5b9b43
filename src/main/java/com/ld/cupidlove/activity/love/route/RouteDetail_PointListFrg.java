/*
 * Lists a route's points in a vertical list, and tapping a point opens a merchant or scenic detail
 * screen. initView sets the layout manager, and initData then builds the adapter with the shared
 * footer and attaches it. The host fills the list later through setData, which replaces the items;
 * the fragment requests nothing itself.
 */
package com.ld.cupidlove.activity.love.route;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.adapter.LoveMapPunchAddressAdapter;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteDetail_PointListFrg extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private LoveMapPunchAddressAdapter punchAddressAdapter;
    public static RouteDetail_PointListFrg newsInstance() {
        RouteDetail_PointListFrg frg = new RouteDetail_PointListFrg();
        Bundle bundle = new Bundle();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected void initView() {
        getArguments();
        initRecycleView();
    }

    @Override
    protected void initData() {
        initPointListAdapter();
    }

    /**
     * setData must not be called before this has run, since punchAddressAdapter is null until
     * then.
     */
    private void initPointListAdapter() {
        recycleview.setBackgroundColor(mActivity.getResources().getColor(R.color.colorF2));
        punchAddressAdapter = new LoveMapPunchAddressAdapter(new ArrayList<>());
        punchAddressAdapter.addFooterView(footView);
        punchAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
             PunchAddressEntity entity = punchAddressAdapter.getItem(position);
             String pointType=entity.getPointType();
             String pointId=entity.getId();
             Bundle bundle=new Bundle();
            bundle.putString("pointId", pointId);
             // Only the point type "MERCHANT" opens the merchant screen; any other type, including
             // null, opens the scenic screen, both with the point id under "pointId".
             if ("MERCHANT".equals(pointType)) {
                 startActivity(MerchantDetailActivity.class, bundle);
             } else {
                 startActivity(ScenicDetailActivity.class, bundle);
             }

        });
        recycleview.setAdapter(punchAddressAdapter);
    }

    public void setData(List<PunchAddressEntity> data)
    {
        // Replaces rather than appends: each call shows only the given list.
        punchAddressAdapter.setNewData(data);
        footView.setFootViewState(1);
    }

    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_single_recycleview;
    }


}
