/*
 * Shows one editable row per list item. Each row's EditText gets a MaxEditTextWatcher built with 0
 * and 12, which also updates the tv_numLimit view beside it. The item string itself is never
 * displayed.
 */
package com.ld.cupidlove.adapter;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.length.MaxEditTextWatcher;

import java.util.List;

public class CommitWitnessOfficerAdaper extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommitWitnessOfficerAdaper(@Nullable List<String> data) {
        super(R.layout.adapter_commit_witness_officer_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        EditText editText = helper.getView(R.id.et_content);
        TextView tvNumLimit = helper.getView(R.id.tv_numLimit);
        editText.addTextChangedListener(new MaxEditTextWatcher(0, 12, mContext, editText, tvNumLimit));
    }
}
