/*
 * Shows the places the user has checked in at, filtered by city and scene type. At start a
 * location lookup supplies the city, shows it in the title and loads the scene tags. The first tag
 * becomes the filter and the list is then fetched. Ticking the scene checkbox opens a filter
 * popup, the title's right button opens a city picker, and pull-to-refresh fetches again with the
 * current city and scene. Tapping a row opens a merchant or scenic detail screen chosen by the
 * point type. The list arrives in one request, so load-more does nothing.
 */
package com.ld.cupidlove.activity.love.foot;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.map.CityFilterActivity;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.adapter.LoveMapPunchAddressAdapter;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我来过的
 */
public class MyFootAllActivity extends NewBaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;
    LoveMapPunchAddressAdapter addressAdapter;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.cb_scenicType)
    CheckBox cb_scenicType;

    /**
     * In this class it is only ever set to 0, then passed to setDataLoadFinish when a fetch
     * returns nothing.
     */
    private int pageNum = 0;
    /**
     * Scene filter sent with the list request. It is set to the first tag's value after the tags
     * load, then to whatever the popup picks.
     */
    private String scence;
    /**
     * Holds null until the location callback or the city picker supplies a city.
     */
    private String currentCity;
    private ScenesFilterPop scenesFilterPop;
    private List<ScenesTypeEntity> scenesTagList;

    @Override
    public void initView() {
        title.setTitleName("我来过的");
        // The tag and list loads start from the location callback, so nothing is fetched until a
        // location arrives.
        startLocation();
    }

    @Override
    public void initData() {
        initClickListener();
        initRefresh();
        initRecycleView();
    }

    private void initClickListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSendEventMsg", false);
                // Request code SELECT_CITY_CODE is matched in onActivityResult, which takes the chosen city
                // from the reply.
                startActivityResult(CityFilterActivity.class, bundle, CityFilterActivity.SELECT_CITY_CODE);
            }
        });
        // Unchecking the box does nothing here; both a popup pick and the popup's dismissal set it
        // unchecked.
        cb_scenicType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The popup is built once per loaded tag list and shown again later, so the tag
                // list it holds is the latest one loaded before its opening.
                if (scenesFilterPop != null) {
                    scenesFilterPop.show();
                } else {
                    scenesFilterPop = DialogManager.getInstance().showScenecFilterPop(mContext, ll_filter, false, scenesTagList, v -> {
                        // A pick closes the filter by unchecking the box, resets pageNum, stores
                        // the tag value, shows the tag's text and fetches again without a dialog.
                        cb_scenicType.setChecked(false);
                        ScenesTypeEntity bean = (ScenesTypeEntity) v;
                        pageNum = 0;
                        scence = bean.getVal();
                        Log.e("MyFootAllActivity", "scence--------------" + scence);
                        cb_scenicType.setText(bean.getText());
                        getData(false);
                    }, new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            cb_scenicType.setChecked(false);
                        }
                    });
                }
            }
        });
    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }
    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        // The adapter starts empty and the shared footer shows the no-punch image until data
        // arrives.
        addressAdapter = new LoveMapPunchAddressAdapter(new ArrayList<PunchAddressEntity>());
        addressAdapter.addFooterView(footView);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(recycleview);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            PunchAddressEntity punchAddressEntity = (PunchAddressEntity) adapter.getItem(position);
            String pointType = punchAddressEntity.getPointType();
            String pointId = punchAddressEntity.getPointId();
            Bundle bundle = new Bundle();
            bundle.putString("pointId", pointId);
            // Only the exact "MERCHANT" value opens the merchant detail; any other value, null
            // included, opens the scenic detail. Both screens get the same pointId.
            if ("MERCHANT".equals(pointType)) {
                startActivity(MerchantDetailActivity.class, bundle);
            } else {
                Log.e("获取打卡点详情", "获取打卡点详情****-----***---获取打卡点详情");
                startActivity(ScenicDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initRefresh() {
        // A refresh fetches again with the current city and scene.
        RefreshManager.getInstance().initRefresh(mContext, footView, false, refresh, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                getData(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * The returned list replaces the adapter data whole. A non-empty list marks loading ended; an
     * empty one marks it finished and sets the footer's no-match text. When isSuccess is false the
     * old rows stay, but the dialog is still dismissed.
     */
    private void getData(boolean needShowDialog) {
        if (needShowDialog) {
            showWaitDialog();
        }
        MapBo.getMyFootList(mContext, currentCity, scence, new NetResultCallBack() {
            @Override
            public void onSuccess(int returnCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<PunchAddressEntity> list = JSONUtil.getListObj(currentBean.getDataString(), PunchAddressEntity.class);
                    addressAdapter.setNewData(list);
                    if (list.size() > 0) {
                        setDataLoadEnd(refresh);
                    } else {
                        setDataLoadFinish(pageNum, list.size(), refresh);
                        footView.setFootText("没有符合条件的点位~");
                    }
                }
                dismissWaitDialog();
            }

            @Override
            public void onFail(int returnCode, CurrentBean currentBean) {
                loadErrorMsg(currentBean.getErrorMsg(), refresh);
                dismissWaitDialog();
            }
        });
    }
    private void getPointsScenes() {
        // The success path does not dismiss this dialog; the getData(false) call does so after its
        // own reply.
        showWaitDialog();
        MapBo.getPointsTab(new NetResultCallBack() {
            @Override
            public void onSuccess(int returnCode, CurrentBean currentBean) {
                scenesTagList = JSONUtil.getListObj(currentBean.getDataString(), ScenesTypeEntity.class);
                // Dropping the old popup makes the next tick build a new one with the new tag
                // list.
                scenesFilterPop = null;
                if (scenesTagList.size() > 0) {
                    // The view is null after the binding's unbind, and then no tag is selected and
                    // no list is fetched.
                    if (cb_scenicType != null) {
                        scence = scenesTagList.get(0).getVal();
                        cb_scenicType.setText(scenesTagList.get(0).getText());
                    }
                }
                if (cb_scenicType != null) {
                    getData(false);
                }
            }

            @Override
            public void onFail(int returnCode, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        LocationUtils.getInstance().startLocation(mActivity, aMapLocation -> {
            String city = aMapLocation.getCity();
            title.setTitleRightText(city);
            currentCity = city;
            getPointsScenes();
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the city request code is handled; a reply with no Intent is ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (CityFilterActivity.SELECT_CITY_CODE == requestCode) {
                    if (data == null)
                        return;
                    // The scene filter is kept, and the list reloads for the new city with a wait
                    // dialog shown.
                    currentCity = data.getStringExtra("SELECTED_CITY_NAME");
                    title.setTitleRightText(currentCity);
                    getData(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foot_all;
    }

}
