/*
 * Renders the index letters of a side bar and highlights the currently selected letter with white
 * text on a red dot background. setSelect stores the letter and rebinds every row, so exactly the
 * matching rows are restyled.
 */
package com.ld.cupidlove.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;

import java.util.List;

public class SlideBarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at "A", so the "A" entry is highlighted before setSelect is first called. It must not
     * be set to null, because convert calls equalsIgnoreCase on it.
     */
    private String selectValue="A";

    public SlideBarAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_slidebar_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_value = helper.getView(R.id.tv_value);

        tv_value.setText(item);
        // The match ignores case, so a selected value of "a" still highlights the entry "A". The
        // else branch clears the background, so reused rows do not keep an old highlight.
        if (selectValue.equalsIgnoreCase(item)) {

            helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.white));
            tv_value.setBackground(mContext.getResources().getDrawable(R.drawable.circle_dot_red));
        } else {
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.textcoloe3));
                tv_value.setBackground(null);

        }

    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelect(String selectValue) {
        this.selectValue = selectValue;
        // notifyDataSetChanged rebinds every row, which moves the highlight to the new letter and
        // removes it from the old one.
        notifyDataSetChanged();
    }

}
