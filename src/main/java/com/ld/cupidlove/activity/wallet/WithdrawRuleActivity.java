/*
 * Shows the withdrawal rule for the kind named by the "TYPE" extra. It asks NodeBo for the data
 * and, on success, shows the withdrawable amount and the amount still held back. When the data is
 * not marked full and the counts are not both zero, it also shows how many more merchants must be
 * gained and the percentage done.
 */
package com.ld.cupidlove.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.entity.WithdrawRuleEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;

/**
 * 提现规则
 */
public class WithdrawRuleActivity extends BaseActivity {

    @BindView(R.id.raise)
    TextView raise;
    @BindView(R.id.not_raise)
    TextView notRaise;
    @BindView(R.id.cause_layout)
    LinearLayout causeLayout;
    @BindView(R.id.cause1)
    TextView causeTv1;
    @BindView(R.id.cause2)
    TextView causeTv2;
    /**
     * Kind of withdrawal to query, taken from the "TYPE" extra and passed unchanged to NodeBo.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_withdraw);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("TYPE");
        getData();
    }

    /**
     * The back button only closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        NodeBo.getRaiseInfo(type, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean currentBean) {
                if(currentBean.isSuccess()){
                    String dataStr = String.valueOf(currentBean.getData());
                    WithdrawRuleEntity withdrawRuleEntity = JSONUtil.getObj(dataStr, WithdrawRuleEntity.class);
                    // Trailing zeros are stripped so that values such as 40.500 show as 40.5.
                    BigDecimal amount = withdrawRuleEntity.getAmount().stripTrailingZeros();
                    BigDecimal raise1 = withdrawRuleEntity.getRaise().stripTrailingZeros();
                    raise.setText(raise1.toPlainString()+"cbit");
                    // The amount held back is the total minus the withdrawable part. For example,
                    // amount 100.50 and raise 40.5 give 60.
                    BigDecimal notRaise1 = amount.subtract(raise1).stripTrailingZeros();
                    notRaise.setText(notRaise1.toPlainString()+"cbit");


                    int currentNum = withdrawRuleEntity.getCurrentNum();
                    int needNum = withdrawRuleEntity.getNeedNum();
                    int total = currentNum+needNum;
                    // The total != 0 check prevents a division by zero in the percentage below.
                    // When isFull is anything other than "n", the explanation block keeps its
                    // layout visibility.
                    if("n".equals(withdrawRuleEntity.getIsFull())&&total!=0){
                        // Integer division rounds down. For example, currentNum 3 and needNum 7
                        // give total 10, so completion is 30 and the remainder is 70.
                        int completion = (currentNum*100)/total;
                        causeLayout.setVisibility(View.VISIBLE);
                        causeTv1.setText("三级内拓展的商家（商家+厂家）数量不够，当前已拓展"+currentNum+"家，还需要再拓展"+needNum+"家才能全部提取。(直推、一级和二级拓展的商家都统计在内)");
                        causeTv2.setText("三级内总拓展的商家数量为"+currentNum+"，三级内总拓展的节点数量为"+total+"，当前只完成了"+
                                completion+"%的商家拓展数，剩余的"+(100-completion)+"未完成。");
                    }


                }
            }
        });
    }
}
