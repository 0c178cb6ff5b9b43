/*
 * Shows a list of image paths as a three-column grid with 5dp spacing, or hides the grid when the
 * list is empty. Tapping a cell opens the large-image viewer at that cell's position.
 */
package com.ld.cupidlove.activity.love.databind.impl;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.adapter.GridImagesAdapter;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageBindImpl implements OnImageBindListener {
    @Override
    public void onStartBind(Context context, RecyclerView recyclerImage, List<String> imgList) {
        // The list must not be null, since its size is read directly.
        if (imgList.size() > 0) {
            recyclerImage.setVisibility(View.VISIBLE);
            GridImagesAdapter gridImagesAdapter = new GridImagesAdapter(imgList);
            RecycleviewLayoutMangerUtils.setGridManager(recyclerImage, context, 3);
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 5), false);
            recyclerImage.addItemDecoration(gridSpacingItemDecoration);
            recyclerImage.setAdapter(gridImagesAdapter);
            gridImagesAdapter.bindToRecyclerView(recyclerImage);
            // The viewer gets its own ArrayList copy of the paths, taken at bind time, so later
            // changes to the caller's list do not affect what it browses.
            ArrayList<String> scanList = new ArrayList<String>();
            scanList.addAll(imgList);
            gridImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
                ImageScanMananger.scanBigImage(context, position, scanList);
            });
        } else {
            recyclerImage.setVisibility(View.GONE);
        }
    }
}
