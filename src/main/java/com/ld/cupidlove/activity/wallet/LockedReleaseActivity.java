/*
 * Shows the user's locked-release total with an approximate ¥ value above a refreshable list of
 * release records. onCreate builds the list adapter first and then starts two independent UserBo
 * requests, whose callbacks may arrive in either order. One request fills the total and its
 * converted value, and the other replaces the adapter's data. Pull-to-refresh repeats only the
 * list request, so the totals stay as first loaded.
 */
package com.ld.cupidlove.activity.wallet;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.LockedReleaseAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.LockedTotalEntity;
import com.ld.cupidlove.entity.ReleaseLockedEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LockedReleaseActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.total)
    TextView totalTv;
    @BindView(R.id.cny)
    TextView cnyTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LockedReleaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_locked);
        ButterKnife.bind(this);
        // The cast needs titleLayout's parent to be a LinearLayout; the title is pushed down by
        // the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        initRecyclerView();
        getLockedReleaseInfo();
        getLockedReleaseList();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        // Starts with an empty list so the adapter exists before either callback can call
        // setNewData.
        adapter = new LockedReleaseAdapter(R.layout.item_release_locked_list, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> getLockedReleaseList());
    }

    private void getLockedReleaseInfo() {
        UserBo.getLockedReleaseInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    LockedTotalEntity entity = JSONUtil.getObj(currentBean.getDataString(), LockedTotalEntity.class);
                    BigDecimal total = entity.getAmountCbit();
                    // The total is cut, not rounded, to two places, and then trailing zeros are
                    // stripped: 12.3456 becomes 12.34, and 100 becomes 1E+2, which toPlainString
                    // prints as 100.
                    total = total.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros();
                    SpannableString spannableString = new SpannableString(total.stripTrailingZeros().toPlainString() + "cbit");
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2f);
                    // The span covers everything but the last four characters, the length of the
                    // cbit suffix, so only the number is drawn at double size.
                    spannableString.setSpan(relativeSizeSpan, 0, spannableString.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    totalTv.setText(spannableString);

                    String cnyRate = StringCache.get("SYS_VALUE");
                    // Converted from the already truncated total: 12.34 times a cached rate of 0.5
                    // gives 6.170, stripped to 6.17.
                    BigDecimal cny = total.multiply(new BigDecimal(cnyRate)).stripTrailingZeros();
                    cnyTv.setText("≈" + cny.toPlainString() + "(¥)");
                }
            }
        });
    }

    private void getLockedReleaseList() {
        UserBo.getLockedReleaseList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<ReleaseLockedEntity> entityList = JSONUtil.getListObj(String.valueOf(currentBean.getData()), ReleaseLockedEntity.class);
                    // Replaces the whole list rather than appending, so a refresh shows only the
                    // latest response.
                    adapter.setNewData(entityList);
                }
                // Runs whether or not the request succeeded, so a failed refresh still stops the
                // spinner.
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            }
        });
    }
}
