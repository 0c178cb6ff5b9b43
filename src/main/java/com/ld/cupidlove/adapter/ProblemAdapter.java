/*
 * Binds each ProblemEntity to a row by putting its title in the title view. The caller chooses the
 * row layout through the constructor.
 */
package com.ld.cupidlove.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.ProblemEntity;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<ProblemEntity, BaseViewHolder> {
    public ProblemAdapter(int layoutResId, @Nullable List<ProblemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemEntity item) {
        helper.setText(R.id.title, item.getTitle());
    }
}
