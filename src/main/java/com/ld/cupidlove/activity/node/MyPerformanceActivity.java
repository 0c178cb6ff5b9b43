/*
 * Loads the current user's achievement counts once on creation and shows them in three groups,
 * each with a personal figure, a team figure and their sum. A wait dialog covers the single
 * UserBo.getAchievement request and is dismissed when its reply arrives, whether or not it
 * succeeded. The node group is filled and shown only for users whose cached node id is above 1.
 * The back button closes the screen.
 */
package com.ld.cupidlove.activity.node;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.UserAchievementEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;

public class MyPerformanceActivity extends BaseActivity {

    @BindView(R.id.tv_one_number)//累计节点总数
            TextView nodeTotalTv;
    @BindView(R.id.tv_two_number)//累计入驻商家总数
            TextView merchantTotalTv;
    @BindView(R.id.tv_three_number)//累计物资供应总数
            TextView supplyTotalTv;

    @BindView(R.id.tv_one_numbers)//个人累计节点总数
            TextView myTotalTv;
    @BindView(R.id.tv_two_numbers)//个人累计商家总数
            TextView myMerchantTv;
    @BindView(R.id.tv_three_numbers)//个人累计入驻物资总数
            TextView mySupplyTotalTv;

    @BindView(R.id.tv_one_numberss)//团队累计节点数
            TextView teamNodeTv;
    @BindView(R.id.tv_two_numberss)//团队累计商家总数
            TextView teamMerchantTv;
    @BindView(R.id.tv_three_numberss)//团队累计物源总数
            TextView tamSupplyTotalTv;
    @BindView(R.id.node_layout)
            LinearLayout nodeLayout;//是节点有此布局

    private WaitDialog waitDialog;
    private int mColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myperformance);
        // The dialog must exist before getNode shows it, so it is created ahead of the request.
        waitDialog = new WaitDialog(mActivity);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(mActivity, mColor);
        getNode();
    }

    private void getNode() {
        waitDialog.show();
        UserBo.getAchievement(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestId, CurrentBean result) {
                if (result.isSuccess()) {
                    UserAchievementEntity data = JSONUtil.getObj(String.valueOf(result.getData()), UserAchievementEntity.class);
                    // A cached node id of 0 or 1 hides the node row and leaves its three counts
                    // unset. A node id of 2 or more fills the row and shows it.
                    if (UserCache.getUser().getNodeId() > 1) {
                        int myTotal = data.getMyNodeTotal();
                        int teamTotal = data.getTeamNodeTotal();
                        myTotalTv.setText(myTotal + "");
                        teamNodeTv.setText(teamTotal + "");
                        // The overall figure is computed here rather than read from the reply: 3
                        // personal plus 5 team shows 8.
                        nodeTotalTv.setText((myTotal + teamTotal) + "");
                        nodeLayout.setVisibility(View.VISIBLE);
                    }else {
                        nodeLayout.setVisibility(View.GONE);
                    }

                    // Merchant and supply counts are shown for every user, whatever the node check
                    // above decided.
                    int myMerchant = data.getMyMerchantTotal();
                    int merchantTotal = data.getTeamMerchantTotal();
                    myMerchantTv.setText(myMerchant + "");
                    teamMerchantTv.setText(merchantTotal + "");
                    merchantTotalTv.setText((myMerchant + merchantTotal) + "");

                    int mySupply = data.getMySupplyTotal();
                    int supplyTotal = data.getTeamSupplyTotal();
                    mySupplyTotalTv.setText(mySupply + "");
                    tamSupplyTotalTv.setText(supplyTotal + "");
                    supplyTotalTv.setText((mySupply + supplyTotal) + "");
                }
                // Dismissed outside the success branch so a failed reply does not leave the dialog
                // up. No message is shown on failure.
                waitDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

}
