/*
 * Lists node members: name, avatar, phone number, amount in cbit, and node, merchant and supplier
 * counts, each with a Chinese label.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.FragListBean;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class FragNodeAdapter extends BaseQuickAdapter<FragListBean, BaseViewHolder> {
    public FragNodeAdapter(int layoutResId, List<FragListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragListBean item) {
        helper.setText(R.id.tv_name,item.getUserName());
        ImageView img = helper.getView(R.id.iv_avatar);
        // An empty avatar path shows the launcher mipmap; otherwise the path is appended to the
        // fixed image host.
        if (!TextUtils.isEmpty(item.getAvatar())){
            GeekBitmap.display(mContext,img,"http://img.lovelink.example/"+ item.getAvatar());
        }else{
            img.setImageResource(R.mipmap.ic_launcherss);
        }
        // Concatenating with an empty string turns the phone value into text, so a null value
        // shows as the word null.
        helper.setText(R.id.tv_infoss,""+item.getTelNo());
        helper.setText(R.id.tv_money,item.getAmount()+"cbit");
        // Each count follows a fixed Chinese label, for example "节点:" then the node count.
        helper.setText(R.id.tv_jd,"节点:"+item.getNodeNum());
        helper.setText(R.id.tv_sh,"商户:"+item.getMerchantNum());
        helper.setText(R.id.tv_cj,"厂家:"+item.getSupplyNnum());
    }
}
