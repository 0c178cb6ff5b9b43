/*
 * Lists share rewards: the amount in cbit with a plus sign, the nickname and the creation time in
 * TimeUtil's default format.
 */
package com.ld.cupidlove.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.SonWalletDetailEntity;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class FragNodeShareAdapter extends BaseQuickAdapter<SonWalletDetailEntity, BaseViewHolder> {
    public FragNodeShareAdapter(int layoutResId, List<SonWalletDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SonWalletDetailEntity item) {
        // The sign is always plus, whatever the entry's type.
        helper.setText(R.id.money,"+"+item.getAmount()+"cbit");
        helper.setText(R.id.name,item.getNickName());
        helper.setText(R.id.time, TimeUtil.getDateToString(item.getCreateTime()));
    }
}
