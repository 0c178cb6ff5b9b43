/*
 * Supplies the tabbed wallet pages. A nodeId below 2 gives four tabs without the node-expansion
 * page, and 2 or above gives five tabs. getItem, getCount and getPageTitle all branch on the same
 * nodeId test, so a tab's title and fragment stay paired. FragmentPagerAdapter keeps fragments it
 * has already created, so call setNodeId before the pager first asks for pages.
 */
package com.ld.cupidlove.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ld.cupidlove.fragment.FragmentMerchant;
import com.ld.cupidlove.fragment.FragmentMining;
import com.ld.cupidlove.fragment.FragmentNode;
import com.ld.cupidlove.fragment.FragmentShare;
import com.ld.cupidlove.fragment.FragmentSupplier;

public class FragPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles for the five-tab case, in the same order as getItem's cases.
     */
    private String[] names = {"pos挖矿", "节点拓展", "商家拓展", "商家业务", "邀请挖矿"};
    /**
     * Titles for the four-tab case; same order as names, but without the node-expansion entry.
     */
    private String[] nameNoNodeList = {"pos挖矿", "商家拓展", "商家业务", "邀请挖矿"};
    /**
     * Defaults to 0, which gives the four-tab layout until setNodeId is called.
     */
    private int nodeId;

    public FragPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public Fragment getItem(int position) {
        // For example, nodeId 1 at position 1 gives FragmentMerchant titled "商家拓展", while nodeId 3
        // at position 1 gives FragmentNode titled "节点拓展".
        if (nodeId < 2) {
            switch (position) {
                case 0:
                    return new FragmentMining();
                case 1:
                    return new FragmentMerchant();
                case 2:
                    return new FragmentSupplier();
                case 3:
                    return new FragmentShare();
                default:
                    return null;
            }
        } else {
            switch (position) {
                case 0:
                    return new FragmentMining();
                case 1:
                    return new FragmentNode();
                case 2:
                    return new FragmentMerchant();
                case 3:
                    return new FragmentSupplier();
                case 4:
                    return new FragmentShare();
                default:
                    return null;
            }
        }
    }

    @Override
    public int getCount() {
        // The count comes from the title array that getPageTitle uses, so positions stay within
        // both the titles and getItem's cases.
        if (nodeId < 2) {
            return nameNoNodeList.length;
        } else {
            return names.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (nodeId < 2) {
            return nameNoNodeList[position];
        } else {
            return names[position];
        }
    }
}
