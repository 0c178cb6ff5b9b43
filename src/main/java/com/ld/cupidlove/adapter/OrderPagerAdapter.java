/*
 * Feeds a pager with fragments from a list the caller provides, and takes tab titles from a
 * parallel array with matching indexes.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    private List<Fragment> fragmentList;

    private String[] titleList;

    /**
     * This constructor leaves the fragment list and titles null, so getItem, getCount and
     * getPageTitle depend on the four-argument constructor.
     */
    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public OrderPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, String[] titleList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragmentList needs at least as many entries as
        // titleList for getItem to serve every position.
        return titleList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList[position];
    }
}
