package com.ld.cupidlove.adapter;

import android.view.View;

import com.ld.cupidlove.views.VerticalScrollNoticeView;

import java.util.List;

/**
 * Feeds the rows of a VerticalScrollNoticeView: one view per item, made by getView and filled by
 * setItem.
 */
public abstract class BaseVerticalScrollAdapter<T> {

    /**
     * The caller's list is kept as given, so later changes to it show up in getCount and getItem.
     * A null list fails on the first getCount.
     */
    private List<T> dataList;

    public BaseVerticalScrollAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * getView only creates an empty row; setItem fills it, so one view can show different items in
     * turn.
     */
    public abstract View getView(VerticalScrollNoticeView parent);

    public abstract void setItem(View view, T item);
}
