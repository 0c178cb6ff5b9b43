/*
 * Binds WalletListBean records to rows that show a signed amount, a type label and a formatted
 * time. inType sets the sign and colour, and tableType picks the label.
 */
package com.ld.cupidlove.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.WalletListBean;
import com.ld.cupidlove.utils.DateUtil;

import java.util.List;

public class WalletistAdapter extends BaseQuickAdapter<WalletListBean,BaseViewHolder> {
    public WalletistAdapter(int layoutResId, @Nullable List<WalletListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBean item) {
        String tabletype = item.getTableType();
        String intype = item.getInType();
        // "income" draws a pink "+" and "out" draws a grey "-". Any other inType sets neither, so
        // a recycled row keeps its earlier sign and colours.
        if ("income".equals(intype)) {
            helper.setText(R.id.income_type,"+");
            helper.setTextColor(R.id.income_type, Color.parseColor("#F84C94"));

            helper.setTextColor(R.id.unit, Color.parseColor("#F84C94"));
            helper.setTextColor(R.id.tv_number, Color.parseColor("#F84C94"));
        }else if ("out".equals(intype)) {
            helper.setText(R.id.income_type,"-");
            helper.setTextColor(R.id.income_type, Color.parseColor("#666666"));

            helper.setTextColor(R.id.unit, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_number, Color.parseColor("#666666"));
        }
        // Each known tableType maps to a fixed label or to the record's remark. Unknown types fall
        // back to the remark as well.
        if("invitation_reward".equals(tabletype)) {
            // 分享赠送
            helper.setText(R.id.tv_type, item.getRemark());
        }else if("love_record".equals(tabletype)) {
            // For love_record, income always gets a fixed label. Outgoing records show their
            // remark only when it contains the given sharing phrase, and otherwise get a fixed
            // label.
            if ("income".equals(intype)) {
                helper.setText(R.id.tv_type, "收到表达");
            }else{

                String remark = item.getRemark();
                if (!TextUtils.isEmpty(remark) && remark.contains("分享爱情大厅")) {
                    helper.setText(R.id.tv_type, item.getRemark());
                } else {

                    helper.setText(R.id.tv_type, "爱情表达");
                }
            }
        }else if("node".equals(tabletype)) {
            helper.setText(R.id.tv_type, "节点挖矿收益提现");
        }else if("pos".equals(tabletype)) {
            helper.setText(R.id.tv_type, "POS挖矿收益提现");
        }else if("recharge".equals(tabletype)) {
            helper.setText(R.id.tv_type, "CBIT充值");
        }else if("recharge_log".equals(tabletype)) {

            helper.setText(R.id.tv_type, item.getRemark());
        }else if("to_cash".equals(tabletype)) {
            helper.setText(R.id.tv_type, "提取CBIT");

        }else if("user_profit_wallet_record".equals(tabletype)) {
            helper.setText(R.id.tv_type, "POS挖矿收益提现");
        }else if  ("usernode".equals(tabletype)) {

            helper.setText(R.id.tv_type, item.getRemark());
        }else{

            helper.setText(R.id.tv_type, item.getRemark());
        }

        // toPlainString writes the amount without exponent notation.
        helper.setText(R.id.tv_number,"" + item.getAmount().toPlainString());


        // The timestamp is turned into a string before DateUtil formats it, and null is passed as
        // the format argument.
        String dateStr = DateUtil.timeStamp2Date(item.getCreateTime() + "", null);
        helper.setText(R.id.tv_time,dateStr);


    }
}
