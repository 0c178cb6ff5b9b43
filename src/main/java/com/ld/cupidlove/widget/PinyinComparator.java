package com.ld.cupidlove.widget;

import com.ld.cupidlove.entity.CitySortModel;

import java.util.Comparator;

/**
 * Orders cities by their index letter, A to Z, with "#" (no letter) after Z.
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel o1, CitySortModel o2) {
        String letter1 = o1.getSortLetters();
        String letter2 = o2.getSortLetters();
        boolean other1 = "#".equals(letter1);
        boolean other2 = "#".equals(letter2);
        // "#" sorts after every letter: Boolean.compare(false, true) is -1, so "A" against "#"
        // gives -1. Two "#" entries compare as equal.
        if (other1 || other2) {
            return Boolean.compare(other1, other2);
        }
        // Plain string order, so the index letters must share one case for A to Z to hold.
        return letter1.compareTo(letter2);
    }
}
