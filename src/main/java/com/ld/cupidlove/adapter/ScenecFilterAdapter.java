/*
 * Shows scene-type filter options and marks one selected row with red text and a left check icon.
 * The selection is a single position field that setSelectPosition changes and then rebinds every
 * row.
 */
package com.ld.cupidlove.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.utils.TextViewDrawbleUtils;

import java.util.List;

public class ScenecFilterAdapter extends BaseQuickAdapter<ScenesTypeEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row appears selected until setSelectPosition is called. A value of
     * -1 skips the styling branch, and only the text is set.
     */
    private int selectPosition;

    public ScenecFilterAdapter(@Nullable List<ScenesTypeEntity> data) {
        super(R.layout.adapter_scenec_filter_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScenesTypeEntity item) {
        if(selectPosition!=-1){
            // The comparison uses the holder's adapter position, so selectPosition has to be
            // counted the same way the adapter counts positions.
            if (helper.getAdapterPosition() == selectPosition) {
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.textRedColor));
                TextViewDrawbleUtils.setDrawbleLeft(mContext, (TextView) helper.getView(R.id.tv_value), R.mipmap.icon_red_select);

            }else{
                TextViewDrawbleUtils.setDrawbleLeft((TextView) helper.getView(R.id.tv_value), null);
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.textcoloe3));
            }
        }
        helper.setText(R.id.tv_value, item.getText());

    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinding every row is what clears the highlight from the previously selected row,
        // because each convert restyles selected and unselected rows alike.
        notifyDataSetChanged();

    }
}
