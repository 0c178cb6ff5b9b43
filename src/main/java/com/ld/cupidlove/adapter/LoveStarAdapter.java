/*
 * Supplies star views to a PlanetAdapter-based view from a list of LoveStarInfo. The count and
 * item lookups read the held list. Each call to getView builds a new PlanetView, styled and sized
 * according to its position.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ld.cupidlove.entity.LoveStarInfo;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.views.lovestart.adapter.PlanetAdapter;
import com.ld.cupidlove.views.lovestart.view.PlanetView;

import java.util.ArrayList;
import java.util.List;

public class LoveStarAdapter extends PlanetAdapter {

    /**
     * Starts empty, so getCount returns 0 until addData supplies a list.
     */
    List<LoveStarInfo> starInfoList = new ArrayList<>();

    @Override
    public int getCount() {
        return starInfoList.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        PlanetView plantView = new PlanetView(context);
        // Even and odd positions get two alternating star colors, so neighboring stars differ.
        plantView.setStarColor(position % 2 == 0 ? 16505048 : 12710386);
        plantView.setHasShadow(false);
        plantView.setStarInfo((LoveStarInfo) getItem(position));
        plantView.setMatchColor(0xffffff);
        // Each view is 50 dp wide and 85 dp tall with 20 dp of top padding, all converted to
        // pixels for the current screen density.
        int width = DisplayUtil.dip2px(context, 50);
        int height = DisplayUtil.dip2px(context, 85);
        int paddingTop = DisplayUtil.dip2px(context, 20);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        plantView.setPadding(0, paddingTop, 0, 0);
        plantView.setLayoutParams(params);
        return plantView;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }

    @Override
    public Object getItem(int position) {
        return starInfoList.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Cycles from 0 to 9 by position; for example, position 23 gives 3.
        return position % 10;
    }


    public void addData(List<LoveStarInfo> loveStarInfos) {
        // Replaces the held list with the given reference instead of appending to it; later
        // getCount and getItem calls read this list.
        this.starInfoList = loveStarInfos;
    }
}
