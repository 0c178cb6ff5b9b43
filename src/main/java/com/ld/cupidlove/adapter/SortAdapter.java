/*
 * Shows a list of CitySortModel entries as name rows grouped under letter headers, and implements
 * SectionIndexer so a section is the character code of an entry's first sort letter. getView asks
 * getSectionForPosition for a row's section and getPositionForSection for the first index holding
 * it, and draws the header only when the two match. The constructor runs the same check once per
 * entry to fill positionMap, mapping each letter to its first index. Headers read correctly only
 * when entries with equal letters sit next to each other.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.CitySortModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<CitySortModel> list = null;

    private Map<String, Integer> positionMap = new HashMap<>();

    /**
     * The list must be non-null, and every sort letter must be non-empty, because charAt(0) is
     * read for each entry. For letters A, A, B the loop stores A→0, skips index 1 because the
     * search returns 0, and stores B→2. Each check is a linear scan, so this loop is quadratic in
     * the list size.
     */
    public SortAdapter(Context mContext, List<CitySortModel> list) {
        this.mContext = mContext;
        this.list = list;

        /*****get Map<letter,position>*****/
        for (int i = 0; i < list.size(); i++) {
            int section = getSectionForPosition(i);
            CitySortModel mContent = list.get(i);
            String letter = mContent.getSortLetters();
            if (i == getPositionForSection(section) && !positionMap.containsKey(letter)) {
                positionMap.put(letter, i);
            }
        }
    }

    /**
     * Swaps in the new list and redraws the rows, but positionMap is not rebuilt here; setMap is
     * the way to supply a matching map.
     */
    public void updateListView(List<CitySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final CitySortModel mContent = list.get(position);
        // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when a
        // row is first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //这个是index
        int section = getSectionForPosition(position);
        // show the letter header only on the first item of each section
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            // Recycled rows may still show a header from their earlier position, so it is hidden
            // here explicitly.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getName());
        return view;

    }

    public Map<String, Integer> getPositionMap() {
        return positionMap;
    }

    public void setMap(Map<String, Integer> map) {
        this.positionMap = map;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the code of the first sort character, so "B" gives 66.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from the top for the first entry whose upper-cased first letter equals the section
     * code, and returns -1 if none matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = (list.get(i)).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
