/*
 * Lists supplier wallet entries: the amount in cbit signed by entry type, the entry's remark shown
 * as the name, and the creation time in TimeUtil's default format.
 */
package com.ld.cupidlove.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.SonWalletDetailEntity;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class FragSupplierAdapter extends BaseQuickAdapter<SonWalletDetailEntity, BaseViewHolder> {
    public FragSupplierAdapter(int layoutResId, List<SonWalletDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SonWalletDetailEntity item) {
        // Only the exact value "income" shows a plus sign; any other value shows a minus.
        if ("income".equals(item.getInType())){
            helper.setText(R.id.money,"+"+item.getAmount()+"cbit");
        }else {
            helper.setText(R.id.money,"-"+item.getAmount()+"cbit");
        }
        // The remark, not a user name, fills the name field.
        helper.setText(R.id.name,item.getRemark());
        helper.setText(R.id.time, TimeUtil.getDateToString(item.getCreateTime()));
    }
}
