/*
 * Static helpers that attach a newly built layout manager to a RecyclerView, replacing any manager
 * it already had.
 */
package com.ld.cupidlove.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleviewLayoutMangerUtils {
    //竖排
    public static void setVerticalManager(RecyclerView rv, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    //横排
    public static void setHorizontalManager(RecyclerView rv, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
    }

    //宫格
    public static void setGridManagerForOne(RecyclerView rv, Context context) {
        // A one-column grid places items like a vertical list but uses GridLayoutManager.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
    }

    public static void setGridManager(RecyclerView rv, Context context, int num) {
        // The grid is vertical by default, and num sets the column count; GridLayoutManager
        // rejects a count below 1 with IllegalArgumentException.
        rv.setLayoutManager(new GridLayoutManager(context, num));
    }
}
