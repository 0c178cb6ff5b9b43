/*
 * Searches check-in points by keyword. Each edit that leaves non-blank trimmed text sends a query
 * through LoveBo.getPunchPointList, and the parsed points replace the list in addressAdapter. A
 * row tap opens merchant detail when pointType is "MERCHANT" and scenic detail otherwise, passing
 * pointId. Cancel closes the screen, and the keyboard opens on entry.
 */
package com.ld.cupidlove.activity.love.map;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.adapter.LoveMapPunchAddressAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.entity.response.PunchPointResponse;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.ClearEditText;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.SoftUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:地图打卡点搜索
 */

public class PointSearchListActivity extends NewBaseActivity {
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Created once in initRecycleView; each search response swaps its data and does not build a
     * new adapter.
     */
    private LoveMapPunchAddressAdapter addressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_search_list;
    }

    @Override
    public void initView() {
        // This runs before any search can start, so addressAdapter exists by the time a response
        // callback uses it.
        initRecycleView();
    }

    @Override
    public void initData() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After trimming, blank text sends no request and leaves the previous results on
                // screen.
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // One request goes out per edit: typing "abc" sends queries for "a", "ab" and
                    // "abc", and whichever response is handled last fills the list.
                    getData(content);
                }
            }
        });
        ClickUtils.viewClick(tvCancel,view -> finish());
        SoftUtil.showInput(mContext, etContent);
    }

    @Override
    protected void setStatusBar() {
        // The base status-bar setup is not called; this screen draws full screen and translucent,
        // with dark status icons.
        DecorViewUtil.setFullAndTranslucent(mActivity);
        setStatusBarLightMode();
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
        addressAdapter = new LoveMapPunchAddressAdapter(new ArrayList<>());
        // The shared footer sits under the rows and shows the empty-result image and text when a
        // search finds nothing.
        addressAdapter.addFooterView(footView);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(recycleview);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            PunchAddressEntity item = (PunchAddressEntity) adapter.getItem(position);
            String pointType = item.getPointType();
            String pointId = item.getPointId();
            Bundle bundle = new Bundle();
            bundle.putString("pointId", pointId);
            // The match is exact and case-sensitive; any other value, null included, opens the
            // scenic screen.
            if ("MERCHANT".equals(pointType)) {
                startActivity(MerchantDetailActivity.class, bundle);
            } else {
                startActivity(ScenicDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 获取打卡点列表
     */
    private void getData(String content) {
        // Only the keyword is supplied; the other two arguments are empty strings.
        LoveBo.getPunchPointList(content, "", "", new NetResultCallBack() {
            @Override
            public void onSuccess(int requestType, CurrentBean result) {
                if (result.isSuccess()) {
                    // The raw data is turned into a string and then parsed into a
                    // PunchPointResponse to get the point list.
                    String data = String.valueOf(result.getData());
                    PunchPointResponse punchPointResponse = JSONUtil.getObj(data, PunchPointResponse.class);
                    List<PunchAddressEntity> punchAddressEntities = punchPointResponse.getPoints();
                    // setNewData replaces the rows rather than appending, so each response shows
                    // only its own matches.
                    addressAdapter.setNewData(punchAddressEntities);
                    if (punchAddressEntities.size() > 0) {
                        footView.setFootViewState(1);
                    } else {
                        footView.setFootViewState(1);
                        // When nothing matches, the footer shows a note saying no points fit the
                        // search.
                        footView.setFootText("没有符合条件的点位~");
                    }
                }
                // The dialog is dismissed even when the result is not a success and the list is
                // left unchanged.
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestType, CurrentBean result) {
                dismissWaitDialog();
            }
        });
    }
}
