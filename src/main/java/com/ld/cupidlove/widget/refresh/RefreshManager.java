package com.ld.cupidlove.widget.refresh;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Paging for the list screens. A screen keeps its own page number (or cursor): its onRefresh goes
 * back to the first page (0) and its onLoadMore moves to the next. When a page arrives, finishLoad
 * ends the spinner and decides whether more pages can follow.
 */
public class RefreshManager {

    /**
     * Rows the screens ask for per page; a page that comes back shorter is the last one.
     */
    public static final int PAGE_SIZE = 10;

    private static RefreshManager instance;

    public static RefreshManager getInstance() {
        if (instance == null) {
            instance = new RefreshManager();
        }
        return instance;
    }

    /**
     * Wires pull-to-refresh and load-more of the layout to the screen's callback. Screens whose
     * whole list comes in one response pass enableLoadMore false. The footer view belongs to the
     * screen's list, whose setDataLoadFinish sets its state; context and footView are not needed
     * here.
     */
    public void initRefresh(Context context, View footView, boolean enableLoadMore,
                            SmartRefreshLayout refreshLayout, IRefreshCallBack callBack) {
        // Pull-to-refresh is left as the layout has it; only load-more is switched here.
        refreshLayout.setEnableLoadMore(enableLoadMore);
        refreshLayout.setOnRefreshListener(layout -> callBack.onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> callBack.onLoadMore());
    }

    /**
     * Ends the refresh (pageNum 0) or load-more (any later page) that brought size rows, and
     * returns whether that was the last page: a page shorter than PAGE_SIZE ends load-more until
     * the next refresh, which starts over from the first page.
     */
    public boolean finishLoad(int pageNum, int size, SmartRefreshLayout refreshLayout) {
        // With PAGE_SIZE 10, a page of 10 rows keeps load-more on and one of 7 or 0 rows ends it.
        // When the last page is exactly full, the end shows only after the next, empty page comes
        // back.
        boolean end = size < PAGE_SIZE;
        if (pageNum == 0) {
            // Delay 0 finishes the spinner at once, and true reports the load as succeeded.
            refreshLayout.finishRefresh(0, true, end);
        } else {
            refreshLayout.finishLoadMore(0, true, end);
        }
        // The finish calls pass the end on only while the layout is refreshing or loading; a page
        // asked for without a pull (the first load) sets it here.
        refreshLayout.setNoMoreData(end);
        return end;
    }
}
