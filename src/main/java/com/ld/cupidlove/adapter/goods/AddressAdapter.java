/*
 * Binds a user's saved delivery addresses to rows, showing recipient name, phone number, one
 * combined address line and a default marker. Both the whole row and its edit control are
 * registered as child-click targets. The owner's listener tells them apart by view id.
 */
package com.ld.cupidlove.adapter.goods;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.AddressEntity;

import java.util.List;

/**
 * 地址列表
 */
public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List<AddressEntity> data) {
        super(layoutResId, data);
    }

    /**
     * This convenience constructor uses the standard address list item layout.
     */
    public AddressAdapter(List<AddressEntity> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AddressEntity addressEntity) {
        baseViewHolder.addOnClickListener(R.id.address_layout);
        baseViewHolder.addOnClickListener(R.id.edit);

        TextView name = baseViewHolder.getView(R.id.name);
        TextView mobile = baseViewHolder.getView(R.id.mobile);
        TextView address = baseViewHolder.getView(R.id.address);
        TextView default_add = baseViewHolder.getView(R.id.default_add);

        name.setText(addressEntity.getNickName());
        mobile.setText(addressEntity.getMobileNo());
        // Province, city, area and street detail are joined in that order with no separators
        // between them.
        address.setText(addressEntity.getProvinceName() + addressEntity.getCityName() + addressEntity.getAreaName() + addressEntity.getAddress());
        // Only "y" marks the default address. Otherwise the marker is invisible but keeps its
        // space.
        if ("y".equals(addressEntity.getIsDefault())) {
            default_add.setVisibility(View.VISIBLE);
        } else {
            default_add.setVisibility(View.INVISIBLE);
        }
    }
}
