/*
 * Lists the dynamics returned by getmyDynamicsList under the title 我的动态, with pull-to-refresh and
 * load-more. Pages of 10 are requested by the lastId cursor, which is the dynamicId of the last
 * item received. pageNum is never sent to the server and only decides whether a page replaces or
 * extends the list. The first load shows a wait dialog; refresh and load-more do not.
 */
package com.ld.cupidlove.activity.love.dynamic;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.EveryonePlayAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends NewBaseActivity {
    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;

    private EveryonePlayAdapter playAdapter;
    private String lastId;
    private int pageNum = 0;


    @Override
    public void initView() {
        // The title is set first, then the list is built, and only then is it wired to the refresh
        // layout.
        title.setTitleName("我的动态");
        initRecycleView();
        initRefresh();
    }

    @Override
    public void initData() {
        getData(true);
    }

    @Override
    protected void initRecycleView() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview,mContext);
        // Rows are separated by 10dp dividers in colorF2. The footer uses the same background and
        // an empty-state image, and the adapter gets page type 2.
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeResId(R.dimen.dp_10)
                .color(mActivity.getResources().getColor(R.color.colorF2))
                .build();
        recycleview.addItemDecoration(divider);
        playAdapter=new EveryonePlayAdapter(new ArrayList<>());
        playAdapter.addFooterView(footView);
        playAdapter.setPageType(2);
        footView.setCustomBackGroudnColor(R.color.colorF2);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        recycleview.setAdapter(playAdapter);
        playAdapter.bindToRecyclerView(recycleview);
    }

    @Override
    protected void initRefresh() {
        // Refresh resets pageNum to 0 and the cursor to "". Load-more only raises pageNum and
        // keeps lastId, so the request continues after the last shown item.
        RefreshManager.getInstance().initRefresh(mActivity, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                pageNum = 0;
                lastId = "";
                getData(false);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData(false);
            }
        });

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        DecorViewUtil.setStatusBarLightMode(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_title_recycleview;
    }

    private void getData(boolean isShow) {
        if (isShow) {
            showWaitDialog();
        }
        // The first call sends lastId while it still holds its default null, whereas a refresh
        // sends "".
        LoveBo.getmyDynamicsList(lastId, 10, "", new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                List<DynamicEntity> list=JSONUtil.getListObj(currentBean.getDataString(),DynamicEntity.class);
                // Page 0 replaces the adapter data and later pages append to it.
                if(pageNum==0){
                    playAdapter.setNewData(list);
                }else {
                    playAdapter.addData(list);
                }
                if(list.size()>0){
                    // An empty page keeps the previous cursor, so a further load-more asks for the
                    // same position again.
                    lastId=list.get(list.size()-1).getDynamicId();
                }
                setDataLoadFinish(pageNum,list.size(),refreshView);
                // The empty-list hint is set after every successful load, not only when the list
                // is empty.
                setNoDataTips("一条动态都没有");
                dismissWaitDialog();
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                // On failure the dialog is closed and the server message goes to loadErrorMsg with
                // refreshView.
                dismissWaitDialog();
                loadErrorMsg(currentBean.getErrorMsg(),refreshView);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released only if the list was built.
        if(playAdapter!=null){
            playAdapter.onDestory();
        }
    }
}
