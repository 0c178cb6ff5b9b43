/*
 * Shows the signed-in user's node and routes to upgrading it, its rewards and quitting it.
 * onCreate wires the three buttons and calls getNodeInfo. getNodeInfo fetches UserNodeInfoBean
 * through UserBo and fills the name, bond and daily profit. The upgrade screen is opened for
 * result with request code 1. An OK answer makes onActivityResult call getNodeInfo again, so the
 * figures follow an upgrade.
 */
package com.ld.cupidlove.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.UserNodeInfoBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

/**
 * 节点详情: the user's node (type, bond, daily profit), with the ways on to upgrading it, its
 * rewards and quitting it. OutNodeActivity closes this screen once the user has quit.
 */
public class NodeDetailsActivity extends BaseActivity {

    @FindViewById(id = R.id.tv_nodeName)
    private TextView nodeNameTv;
    @FindViewById(id = R.id.tv_posBond)
    private TextView posBondTv;
    @FindViewById(id = R.id.tv_daysProfit)
    private TextView daysProfitTv;
    @FindViewById(id = R.id.tv_upgrade)
    private View upgradeTv;
    @FindViewById(id = R.id.tv_reward)
    private View rewardTv;
    @FindViewById(id = R.id.btn_out)
    private View outBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_details);
        upgradeTv.setOnClickListener(v -> {
            // NodeUpgrateActivity hands its intent on to PickNodeActivity, which offers only
            // the levels above "nodeId".
            Intent intent = new Intent(mActivity, NodeUpgrateActivity.class);
            UserInfo user = UserCache.getUser();
            // With no cached user, the "nodeId" extra is left out entirely.
            if (user != null) {
                intent.putExtra("nodeId", user.getNodeId());
            }
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(intent, 1);
        });
        // Rewards and quitting are plain starts, so their outcome never triggers a reload here.
        rewardTv.setOnClickListener(v -> startActivity(new Intent(mActivity, NodeRewardActivity.class)));
        outBtn.setOnClickListener(v -> startActivity(new Intent(mActivity, OutNodeActivity.class)));
        getNodeInfo();
    }

    /**
     * 获取个人节点信息
     */
    private void getNodeInfo() {
        UserBo.getNodeInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean bean) {
                if (bean.isSuccess()) {
                    // Data that does not parse leaves the views unchanged.
                    UserNodeInfoBean info = JSONUtil.getObj(bean.getDataString(), UserNodeInfoBean.class);
                    if (info != null) {
                        nodeNameTv.setText(info.getNodeName());
                        // The numeric bond and profit become strings before formatting, and then
                        // "cbit" is appended to each.
                        posBondTv.setText(BigDecimalUtil.rvZeroAndDot(String.valueOf(info.getPosBond())) + "cbit");
                        daysProfitTv.setText(BigDecimalUtil.rvZeroAndDot(String.valueOf(info.getDaysProfit())) + "cbit");
                    }
                } else {
                    // A failed request only shows the server message.
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // NodeUpgrateActivity answers RESULT_OK after an upgrade: the node shown has changed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Any other request code, or a cancelled upgrade, keeps the figures already shown.
            getNodeInfo();
        }
    }
}
