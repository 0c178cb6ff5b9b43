package com.ld.cupidlove.widget.refresh;

/**
 * What a list screen does on pull-to-refresh and on load-more. The screen keeps its own page
 * number or cursor: onRefresh goes back to the first page, onLoadMore asks for the next one.
 */
public interface IRefreshCallBack {

    /**
     * Pull-down: reload from the first page.
     */
    void onRefresh();

    /**
     * Pull-up at the end of the list: ask for the next page.
     */
    void onLoadMore();
}
