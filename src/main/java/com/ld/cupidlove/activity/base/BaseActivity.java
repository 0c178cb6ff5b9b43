package com.ld.cupidlove.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import com.alranex.android.geek.GeekActivity;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.NoMoreDataFootView;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the app's screens that set their own layout in onCreate. It gives list screens the
 * footer view their adapter shows below the rows, and ends a page load with setDataLoadFinish.
 */
public class BaseActivity extends GeekActivity {

    /**
     * Footer of the screen's list: it says the list has ended, or shows the empty state.
     */
    protected NoMoreDataFootView footView;

    /**
     * Whether the last page loaded left the list empty, for setNoDataTips.
     */
    private boolean isNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so subclasses can use it once their own super call
        // returns.
        footView = new NoMoreDataFootView(this);
    }

    /**
     * Ends the refresh (pageNum 0) or load-more that brought size rows. An empty first page shows
     * the empty state, the last page the end of the list.
     */
    public void setDataLoadFinish(int pageNum, int size, SmartRefreshLayout refreshLayout) {
        showFootState(pageNum, size, RefreshManager.getInstance().finishLoad(pageNum, size, refreshLayout));
    }

    /**
     * As setDataLoadFinish, for lists whose server says how many pages there are: pages count
     * from 0, so page totalPage - 1 is the last, as is any short page.
     */
    public void setDataLoadFinish(int pageNum, int size, String totalPage, SmartRefreshLayout refreshLayout) {
        // A page ends the list when it is short or is the last one. For example, totalPage "5"
        // with pageNum 4 gives 5 >= 5. totalPage must be a decimal number, or parseInt throws.
        boolean end = size < RefreshManager.PAGE_SIZE || pageNum + 1 >= Integer.parseInt(totalPage);
        if (pageNum == 0) {
            // Zero delay, success, and the no-more-data flag set to end.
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
        // Cleared so a later setNoDataTips leaves the footer text alone.
        isNoData = false;
        footView.setFootViewState(1);
    }

    private void showFootState(int pageNum, int size, boolean end) {
        // Only an empty first page is no data. An empty later page shows the end state. State 3 is
        // used when more pages may follow.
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
        endRefreshing(refreshLayout);
        showToast(msg);
    }

    /**
     * Stops the refresh or load-more spinner, whichever runs, as failed.
     */
    public void endRefreshing(SmartRefreshLayout refreshLayout) {
        // Both are stopped, since the caller does not say which one is running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Shows value1, the white cbit icon, then value2.
     */
    public void setCbitWhite(TextView textView, String value1, String value2) {
        StringUtils.setCbitWhite(mContext, textView, value1, value2);
    }
}
