/*
 * Shows the details of one wallet balance record. It reads the record id from the intent, requests
 * the record through UserBo, and fills the screen from the parsed response. The record's type
 * string chooses the title, the description and the label text. The inType string chooses the sign
 * of the amount, and inside love_record it also chooses the sub-case and whether the fee row
 * appears. Nothing on screen changes unless the response reports success.
 */
package com.ld.cupidlove.activity.wallet;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.WalletDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.remark)
    TextView remarkTv;
    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.amount)
    TextView amountTv;
    @BindView(R.id.fee)
    TextView feeTv;
    @BindView(R.id.fee_layout)
    LinearLayout feeLayout;
    /**
     * Record id taken from the "ID" extra. It is 0 when the extra is absent, and 0 is still sent
     * in the request.
     */
    private int balanceRecordId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_wallet);
        ButterKnife.bind(this);
        // From Lollipop on, the title bar is pushed down by the status bar height and the status
        // bar is made white with dark icons. The cast assumes titleLayout sits inside a
        // LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        balanceRecordId = getIntent().getIntExtra("ID",0);
        // Runs only after ButterKnife.bind, because the callback writes into the bound views.
        intiData();
    }

    private void intiData() {
        UserBo.getWalletListInfo(balanceRecordId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean currentBean) {
                // On an unsuccessful response the views keep whatever their layout defines.
                if(currentBean.isSuccess()){
                    // The payload is turned into a string and parsed into a WalletDetailEntity.
                    // Every branch below reads from that entity.
                    String dataStr = String.valueOf(currentBean.getData());
                    WalletDetailEntity walletDetailEntity = JSONUtil.getObj(dataStr, WalletDetailEntity.class);
                    String type = walletDetailEntity.getType();
                    String inType = walletDetailEntity.getInType();
                    //type  invitation_reward:邀请奖励 ; love_record:爱情表达；node：节点收益 ；recharge：充值；recharge_log:合伙人充值；to_cash:提现
                    String title = "";
                    String remark = "";
                    String remarkTitle = "";
                    // Each branch sets three texts: title goes to the heading, remark to the
                    // content line and remarkTitle to the label. For example, type "recharge" with
                    // address A gives the content "转入地址：A".
                    if("invitation_reward".equals(type)){
                        title = "邀请奖励";
                        // When sonRemark is empty the description falls back to the title text.
                        // recharge_log, pos, merchant and supply follow the same pattern.
                        remark = TextUtils.isEmpty(walletDetailEntity.getSonRemark())?"邀请奖励":walletDetailEntity.getSonRemark();
                        remarkTitle = "奖励丘比特";
                    }else if("love_record".equals(type)){
                        //inType  income （收到表达）;out （表达爱情） ;
                        if("income".equals(inType)){
                            title = "收到表达";
                            remark = TextUtils.isEmpty(walletDetailEntity.getNickName())?"收到表达":"收到"+walletDetailEntity.getNickName()+"表达";
                            remarkTitle = "收到丘比特";
                        }else if("out".equals(inType)){
                            title = "表达爱情";
                            remark = "我向"+(TextUtils.isEmpty(walletDetailEntity.getNickName())?"":walletDetailEntity.getNickName())+"表达";
                            remarkTitle = "送出丘比特";
                            // The fee row is made visible only for an outgoing love_record. Every
                            // other type leaves the layout's own visibility for that row.
                            feeLayout.setVisibility(View.VISIBLE);
                            feeTv.setText("-"+walletDetailEntity.getFee().toPlainString()+"cbit");
                        }
                    }else if("node".equals(type)){
                        title = "节点收益";
                        // Unlike most other types, node shows sonRemark with no fallback, so it
                        // may be empty.
                        remark = walletDetailEntity.getSonRemark();
                        remarkTitle = "奖励丘比特";
                    }else if("recharge".equals(type)){
                        title = "充值";
                        remark = "转入地址："+walletDetailEntity.getAddress();
                        remarkTitle = "转入地址";
                    }else if("recharge_log".equals(type)){
                        title = "合伙人充值";
                        remark = TextUtils.isEmpty(walletDetailEntity.getSonRemark())?"合伙人充值":walletDetailEntity.getSonRemark();
                        remarkTitle = "奖励丘比特";
                    }else if("to_cash".equals(type)){
                        title = "提现";
                        remark = "提现地址："+walletDetailEntity.getAddress();
                        remarkTitle = "提取CBIT";

                    }else if("pos".equals(type)){
                        title = "POS挖矿收益提现";
                        remark = TextUtils.isEmpty(walletDetailEntity.getSonRemark())?"POS挖矿收益提现":walletDetailEntity.getSonRemark();
                        remarkTitle = "提现丘比特";

                    }else if("merchant".equals(type)){
                        title = "子账户商户提现";
                        remark = TextUtils.isEmpty(walletDetailEntity.getSonRemark())?"子账户商户提现":walletDetailEntity.getSonRemark();
                        remarkTitle = "提现丘比特";

                    }else if("supply".equals(type)){
                        title = "子账户厂家提现";
                        remark = TextUtils.isEmpty(walletDetailEntity.getSonRemark())?"子账户厂家提现":walletDetailEntity.getSonRemark();
                        remarkTitle = "提现丘比特";

                    }
                    else{
                        title = walletDetailEntity.getSonRemark();
                        remark = walletDetailEntity.getSonRemark();
                        remarkTitle = "丘比特";
                    }
                    titleTv.setText(title);
                    contentTv.setText(remark);
                    remarkTv.setText(remarkTitle);
                    // The sign comes only from inType, whatever the type. For example, amount
                    // 12.50 with inType "out" shows "-12.50cbit", because toPlainString keeps the
                    // scale. With any other inType the amount text is left unset.
                    if("income".equals(inType)){
                        amountTv.setText("+"+walletDetailEntity.getAmount().toPlainString()+ "cbit");
                    }else if("out".equals(inType)){
                        amountTv.setText("-"+walletDetailEntity.getAmount().toPlainString()+"cbit");
                    }

                    // The record time is turned into display text by TimeUtil before it is shown.
                    String dateToString = TimeUtil.getDateToString(walletDetailEntity.getTime());

                    timeTv.setText(dateToString);
                }
            }
        });
    }


}
