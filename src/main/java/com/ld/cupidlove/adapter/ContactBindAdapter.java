/*
 * Shows each string in the list as the text of tv_content in an item_contact_bind_list row.
 */
package com.ld.cupidlove.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;

import java.util.List;

public class ContactBindAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ContactBindAdapter(@Nullable List<String> data) {
        super(R.layout.item_contact_bind_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The item is set as is; holders are recycled, so each bind overwrites the previous text.
        helper.setText(R.id.tv_content, item);

    }
}
