/*
 * Shows a user id and an address per row, and registers iv_more so its clicks reach the adapter's
 * child-click listener with the row position.
 */
package com.ld.cupidlove.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.MoneyAddressBean;

import java.util.List;

public class MoneyAddressAdapter extends BaseQuickAdapter<MoneyAddressBean, BaseViewHolder> {
    public MoneyAddressAdapter(int layoutResId, List<MoneyAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyAddressBean item) {
        helper.addOnClickListener(R.id.iv_more);
        helper.setText(R.id.tv_userid,item.getUserId());
        helper.setText(R.id.tv_address,item.getAddress());
    }
}
