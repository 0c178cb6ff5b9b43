package com.ld.cupidlove.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alranex.android.geek.GeekFragment;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.views.NoMoreDataFootView;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: onCreateView inflates getContentLayoutId, binds the ButterKnife
 * fields and runs initView and initData. The first time the fragment is shown onLazyLoad runs,
 * each later time onReload. While its view lives it gets the EventMsgManger events meant for it
 * in onGetEventBusData.
 */
public abstract class BaseFragment extends GeekFragment {

    /**
     * Main-thread handler for delayed work; what is still pending when the fragment is destroyed
     * is dropped.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Footer of the fragment's list: it says the list has ended, or shows the empty state.
     */
    protected NoMoreDataFootView footView;

    /**
     * Whether the last page loaded left the list empty, for setNoDataTips.
     */
    private boolean isNoData;

    /**
     * Whether onLazyLoad has run.
     */
    private boolean isLoaded;

    /**
     * This is null until onCreateView runs.
     */
    private View parentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = setContentView(inflater, getContentLayoutId(), container, false);
        // Bound before initView, so the ButterKnife fields are set when it runs.
        ButterKnife.bind(this, parentView);
        // Made before initView and initData, so they can attach it to their list.
        footView = new NoMoreDataFootView(mActivity);
        // Registered once per view and unregistered in onDestroyView. A view made again registers
        // again without a duplicate.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return parentView;
    }

    /**
     * The fragment's root view, already while initView and initData run.
     */
    public View getParentView() {
        return parentView;
    }

    protected abstract int getContentLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        // This covers a fragment outside a ViewPager, whose hint defaults to true, and a page
        // marked visible before it resumed.
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * A ViewPager marks its current page visible: the page loads the first time and reloads
     * after.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume nothing loads here, and onResume makes the first load instead.
        if (isVisibleToUser && isResumed()) {
            if (isLoaded) {
                onReload();
            } else {
                isLoaded = true;
                onLazyLoad();
            }
        }
    }

    /**
     * The fragment is shown for the first time.
     */
    public void onLazyLoad() {
    }

    /**
     * The fragment is shown again after its first load.
     */
    public void onReload() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBean(EventBean eventBean) {
        // An event without a class is for every screen.
        if (eventBean.getClazz() == null || eventBean.getClazz() == getClass()) {
            onGetEventBusData(eventBean);
        }
    }

    /**
     * An event sent to this fragment's class, or to all; its values carry the "type" code.
     */
    public void onGetEventBusData(EventBean eventBean) {
    }

    public void showtoast(String text) {
        mActivity.showToast(text);
    }

    /**
     * Ends the refresh (pageNum 0) or load-more that brought size rows. An empty first page shows
     * the empty state, the last page the end of the list.
     */
    public void setDataLoadFinish(int pageNum, int size, SmartRefreshLayout refreshLayout) {
        // Same as the activity's: RefreshManager decides whether the list has ended.
        showFootState(pageNum, size, RefreshManager.getInstance().finishLoad(pageNum, size, refreshLayout));
    }

    /**
     * As setDataLoadFinish, for lists whose server says how many pages there are: pages count
     * from 0, so page totalPage - 1 is the last, as is any short page.
     */
    public void setDataLoadFinish(int pageNum, int size, String totalPage, SmartRefreshLayout refreshLayout) {
        // Page counting is as in BaseActivity, e.g. totalPage "3" makes page 2 the last. A
        // non-numeric total throws.
        boolean end = size < RefreshManager.PAGE_SIZE || pageNum + 1 >= Integer.parseInt(totalPage);
        if (pageNum == 0) {
            refreshLayout.finishRefresh(0, true, end);
        } else {
            refreshLayout.finishLoadMore(0, true, end);
        }
        showFootState(pageNum, size, end);
    }

    /**
     * Ends the refresh of a list that comes in one response: no more pages follow.
     */
    public void setDataLoadEnd(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefreshWithNoMoreData();
        isNoData = false;
        footView.setFootViewState(1);
    }

    /**
     * As setDataLoadEnd(refreshLayout); an empty list shows the empty state.
     */
    public void setDataLoadEnd(SmartRefreshLayout refreshLayout, int size) {
        refreshLayout.finishRefreshWithNoMoreData();
        // Counts as page 0 and the end, so an empty list shows the empty state and any other list
        // shows the end.
        showFootState(0, size, true);
    }

    private void showFootState(int pageNum, int size, boolean end) {
        isNoData = pageNum == 0 && size == 0;
        if (isNoData) {
            footView.setFootViewState(2);
        } else if (end) {
            footView.setFootViewState(1);
        } else {
            footView.setFootViewState(3);
        }
    }

    /**
     * The text of the empty state; call it after the page is loaded.
     */
    public void setNoDataTips(String tips) {
        if (isNoData) {
            footView.setFootText(tips);
        }
    }

    /**
     * A page failed: the spinner stops and the server's message is shown.
     */
    public void loadErrorMsg(String msg, SmartRefreshLayout refreshLayout) {
        // Both spinners are stopped, since the caller does not say which one runs.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        showtoast(msg);
    }

    /**
     * A request for page pageNum failed: its spinner stops.
     */
    public void loadDataFail(int pageNum, SmartRefreshLayout refreshLayout) {
        // Page 0 is the refresh, and any later page is a load-more.
        if (pageNum == 0) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // A view made again loads again when shown.
        isLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
