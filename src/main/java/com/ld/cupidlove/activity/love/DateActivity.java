/*
 * Lists date places of one kind, optionally filtered by a row of category radio buttons, with
 * pull-to-refresh and load-more. Intent extras supply the title, the query type and an optional
 * category type. When the category type is present, initTitleOption first fetches the categories,
 * builds one button per entry and checks the first, whose listener loads the list with that id;
 * otherwise the list loads at once with an empty typeId. Tapping a row's add view calls addRoute,
 * which marks the place as tracked, and tapping its content opens a detail screen chosen by the
 * place's type. type, typeId and pageNum are shared by every list request.
 */
package com.ld.cupidlove.activity.love;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.DatePlaceAdapter;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.RadioButtonEntity;
import com.ld.cupidlove.entity.main.LovePlaceEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.EmptyView;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 约会
 */
public class DateActivity extends BaseActivity {

    @FindViewById(id = R.id.title)
    private TextView titleTv;
    @FindViewById(id = R.id.smart_refresh_layout)
    private SmartRefreshLayout refreshLayout;
    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @FindViewById(id = R.id.option)
    private RadioGroup optionRg;

    private DatePlaceAdapter adapter;
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Query inputs for every list request: type comes from the TYPE extra, and typeId from the
     * checked category button, staying empty when there are no categories.
     */
    private String titleType = "", type = "", typeId = "";
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);

        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 状态栏颜色和状态栏字体颜色
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // Created before initTitleOption, which shows it while the categories load.
        waitDialog = new WaitDialog(mActivity);

        titleTv.setText(getIntent().getStringExtra("TITLE"));
        titleType = getIntent().getStringExtra("TITLE_TYPE");
        type = getIntent().getStringExtra("TYPE");
        // The adapter and listeners must exist before any request, since every response writes
        // into adapter.
        initRecyclerView();
        // With a TITLE_TYPE extra, the first list load waits until a category button is checked.
        // Without it, the option row is hidden and the unfiltered list loads immediately.
        if (!TextUtils.isEmpty(titleType)) {
            initTitleOption();
        } else {
            optionRg.setVisibility(View.GONE);
            getData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DatePlaceAdapter(R.layout.item_date_merchant_list, new ArrayList<LovePlaceEntity>());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row entity is looked up by adapter position; only clicks on add and
                // content_layout do anything.
                LovePlaceEntity entity = adapter.getData().get(position);
                if (view.getId() == R.id.add) {
                    addRoute(position);
                } else if (view.getId() == R.id.content_layout) {
                    Intent intent = new Intent();
                    String type = entity.getType();
                    // scenery and hall both open ScenePlaceDetailActivity, merchant opens
                    // LoveMerchantDetailActivity, and any other type opens nothing. In each case
                    // the entity is passed under "DATA".
                    if ("scenery".equals(type) || "hall".equals(type)) {
                        intent.setClass(mActivity, ScenePlaceDetailActivity.class);
                        intent.putExtra("DATA", entity);
                        startActivity(intent);
                    } else if ("merchant".equals(type)) {
                        intent.setClass(mActivity, LoveMerchantDetailActivity.class);
                        intent.putExtra("DATA", entity);
                        startActivity(intent);
                    }
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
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

    private void initTitleOption() {
        waitDialog.show();
        // waitDialog closes before the result is checked, so it also closes when the category
        // request fails.
        MapBo.getTypeQueryList(titleType, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    List<RadioButtonEntity> list = JSONUtil.getListObj(currentBean.getDataString(), RadioButtonEntity.class);
                    for (int i = 0; list != null && i < list.size(); i++) {
                        RadioButtonEntity buttonEntity = list.get(i);
                        // Inflated without a parent, so size and margin are supplied through
                        // explicit LayoutParams: 102 by 32 with a left margin of 16, each passed
                        // through Window.toPx.
                        RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.item_radio_button, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(102), Window.toPx(32));
                        layoutParams.leftMargin = Window.toPx(16);
                        radioButton.setText(buttonEntity.getName());
                        // typeId is seeded with the first category's id; checking the first button
                        // below sets it again and starts the first load.
                        if (i == 0) {
                            typeId = buttonEntity.getId();
                        }
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                                // Only the newly checked button reacts; the call for the button
                                // losing its check has checked false and is ignored. Each switch
                                // reloads from page 0.
                                if (checked) {
                                    typeId = buttonEntity.getId();
                                    getData();
                                }
                            }
                        });
                        optionRg.addView(radioButton, layoutParams);
                    }
                    // Checking the first child fires its listener, which loads the list. With no
                    // categories, the list still loads once, with typeId still empty.
                    if (optionRg.getChildCount() > 0) {
                        ((RadioButton) optionRg.getChildAt(0)).setChecked(true);
                    } else {
                        getData();
                    }
                }
            }
        });
    }

    private void getData() {
        // Every call restarts at page 0, whether it comes from a refresh, a category switch or the
        // first load.
        pageNum = 0;
        MapBo.getMerchantQueryList(type, typeId, pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<LovePlaceEntity> list = JSONUtil.getListObj(currentBean.getDataString(), LovePlaceEntity.class);
                    // Replaces all rows. After a non-empty page, pageNum becomes 1, so load-more
                    // fetches page 1 next.
                    adapter.setNewData(list);
                    if (list != null && list.size() > 0) {
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                // The placeholder is attached only after a response arrives, so it does not show
                // while the first load is pending; each call attaches a new one.
                adapter.setEmptyView(new EmptyView(mActivity, R.mipmap.ic_no_email));
            }
        });
    }

    private void loadMoreData() {
        MapBo.getMerchantQueryList(type, typeId, pageNum, pageSize, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<LovePlaceEntity> list = JSONUtil.getListObj(currentBean.getDataString(), LovePlaceEntity.class);
                    // A null or empty page appends nothing and leaves pageNum unchanged, so a
                    // further load-more repeats the same page.
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        pageNum++;
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * 点击添加路线
     */
    private void addRoute(final int position) {
        waitDialog.show();

        // The entity object itself is held, so the flag set on success lands on the same object
        // the adapter shows.
        final LovePlaceEntity entity = adapter.getData().get(position);
        MapBo.addWishRoute(entity.getType(), entity.getTypeId(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int i, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    // Marks the place as added to the route and redraws only that row, so the
                    // change shows without reloading the list.
                    entity.setIsTrack("y");
                    adapter.notifyItemChanged(position);
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }
}
