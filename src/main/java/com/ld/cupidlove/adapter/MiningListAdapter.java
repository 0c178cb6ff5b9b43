/*
 * Shows one reward record: the remark, the creation time converted by DateUtil.timeStamp2Date with
 * a null format argument, and the amount prefixed with "+".
 */
package com.ld.cupidlove.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.NodeRewadBean;
import com.ld.cupidlove.utils.DateUtil;

import java.util.List;

public class MiningListAdapter extends BaseQuickAdapter<NodeRewadBean, BaseViewHolder> {
    public MiningListAdapter(int layoutResId, List<NodeRewadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeRewadBean item) {
        helper.setText(R.id.tv_info, item.getRemark());
        // Concatenating with "" turns createTime into the String the converter takes; the null
        // second argument leaves the format choice to DateUtil.
        String timeStr = DateUtil.timeStamp2Date(item.getCreateTime() + "", null);
        helper.setText(R.id.tv_time, timeStr);
        helper.setText(R.id.tv_money, "+" + item.getAmount());
    }
}
