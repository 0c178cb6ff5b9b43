/*
 * Shows one wallet ledger entry: a sign taken from inType, a type label taken from tableType, and
 * the amount and time. Some table types get fixed text and the rest show the record's remark.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.WalletListBean;
import com.ld.cupidlove.utils.DateUtil;

import java.util.List;

public class MyAccountRecordAdapter extends BaseQuickAdapter<WalletListBean, BaseViewHolder> {

    public MyAccountRecordAdapter(@Nullable List<WalletListBean> data) {
        super(R.layout.adapter_my_account_record_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final WalletListBean item) {
        String tabelType = item.getTableType();
        String inType = item.getInType();
        // The sign defaults to "+", so only inType "out" produces "-"; the "income" branch only
        // restates the default.
        String isAdd = "+";
        if ("income".equals(inType)) {
            isAdd = "+";
        } else if ("out".equals(inType)) {
            isAdd = "-";
        }
        // The chain always sets tv_type, so recycled rows never keep a stale label. Unknown table
        // types fall back to the remark, just as invitation_reward, recharge_log and usernode do.
        if ("invitation_reward".equals(tabelType)) {//奖励
            helper.setText(R.id.tv_type, item.getRemark());

        } else if ("love_record".equals(tabelType)) {
            // For love_record, income always reads "收到表达". Outgoing entries show the remark only
            // when it is non-empty and contains "分享爱情大厅", and otherwise show "爱情表达".
            if ("income".equals(inType)) {//收到表达
                helper.setText(R.id.tv_type, "收到表达");
            } else {
                String remark = item.getRemark();
                if (!TextUtils.isEmpty(remark) && remark.contains("分享爱情大厅")){
                    helper.setText(R.id.tv_type, item.getRemark());
                }else {
                    helper.setText(R.id.tv_type, "爱情表达");
                }

            }
        } else if ("node".equals(tabelType)) {//节点的挖矿收益提现
            helper.setText(R.id.tv_type, "节点挖矿收益提现");
        } else if ("pos".equals(tabelType)) {//挖矿收益
            helper.setText(R.id.tv_type, "POS挖矿收益提现");
        } else if ("recharge".equals(tabelType)) {//充值
            helper.setText(R.id.tv_type, "CBIT充值");
        } else if ("recharge_log".equals(tabelType)) {
            helper.setText(R.id.tv_type, item.getRemark());
        } else if ("to_cash".equals(tabelType)) {
            helper.setText(R.id.tv_type, "提取CBIT");
        } else if ("user_profit_wallet_record".equals(tabelType)) {//POS收益
            helper.setText(R.id.tv_type, "POS挖矿收益提现");
        } else if ("usernode".equals(tabelType)) {
            helper.setText(R.id.tv_type, item.getRemark());
        } else {
            helper.setText(R.id.tv_type, item.getRemark());
        }
        // For example, inType "out" with an amount of 2.50 shows "-2.50".
        helper.setText(R.id.tv_number, isAdd + item.getAmount().toPlainString());
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(item.getCreateTime() + "", null));


    }
}
