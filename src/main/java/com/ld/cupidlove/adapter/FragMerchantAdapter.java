/*
 * Lists merchant wallet entries: avatar, a signed amount in cbit, nickname, phone number and shop
 * name. The layout comes from the caller but must contain all the ids used here.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.SonWalletDetailEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class FragMerchantAdapter extends BaseQuickAdapter<SonWalletDetailEntity, BaseViewHolder> {
    public FragMerchantAdapter(int layoutResId, List<SonWalletDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SonWalletDetailEntity item) {
        ImageView img = helper.getView(R.id.avatar);
        // An empty avatar path falls back to the launcher mipmap; otherwise the path is appended
        // to the fixed image host.
        if (!TextUtils.isEmpty(item.getAvatar())){
            GeekBitmap.display(mContext,img,"http://img.lovelink.example/"+ item.getAvatar());
        }else{
            img.setImageResource(R.mipmap.ic_launcherss);
        }
        // Only the exact value "income" gets a plus sign; every other type, null included, is
        // shown with a minus.
        if ("income".equals(item.getInType())){
            helper.setText(R.id.money,"+"+item.getAmount()+"cbit");
        }else {
            helper.setText(R.id.money,"-"+item.getAmount()+"cbit");
        }
        helper.setText(R.id.name,item.getNickName());
        helper.setText(R.id.mobile,item.getTelNo());
        helper.setText(R.id.shop_name,item.getShopName());
    }
}
