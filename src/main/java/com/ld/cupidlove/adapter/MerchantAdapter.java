/*
 * Fills a merchant row with name, mobile number, city, shop name and a status label derived from
 * the numeric status.
 */
package com.ld.cupidlove.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.MerchantEntity;

import java.util.List;

public class MerchantAdapter extends BaseQuickAdapter<MerchantEntity, BaseViewHolder> {
    public MerchantAdapter(int layoutResId, List<MerchantEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantEntity item) {
        TextView name = (TextView) helper.getView(R.id.name);
        TextView mobile = (TextView) helper.getView(R.id.mobile);
        TextView city = (TextView) helper.getView(R.id.city);
        TextView shopName = (TextView) helper.getView(R.id.shop_name);
        TextView state = (TextView) helper.getView(R.id.state);

        name.setText(item.getName());
        mobile.setText(item.getMobileNo());
        city.setText(item.getCity());
        shopName.setText(item.getShopName());
        // Status 0 maps to "完成申请", 1 to "已退出" and 2 to "未完成申请". Any other value leaves the state
        // text untouched, so a recycled row shows the label of whatever row used the view before.
        int status = item.getStatus();
        if (status == 0) {
            state.setText("完成申请");
        } else if (1 == status) {
            state.setText("已退出");
        } else if (2 == status) {
            state.setText("未完成申请");
        }
    }
}
