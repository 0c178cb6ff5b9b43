/*
 * Shows how much of a given wallet can be extracted and lets the user extract it. The caller
 * supplies the AMOUNT and TYPE extras. onCreate pads the title bar, requests user info for the
 * header and wires the pick button to NodeBo.takeSonWallet with that type. On success an analytics
 * event chosen by type is recorded, then NodeRewardActivity and this screen close. withdraw_layout
 * is shown only for "pos" and "node" and opens WithdrawRuleActivity with the same extras.
 */
package com.ld.cupidlove.activity.node;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.wallet.WithdrawRuleActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

public class PutintoMoneyActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData; the AMOUNT value is displayed as given, not parsed.
     */
    public static final String AMOUNT = "AMOUNT";
    public static final String TYPE = "TYPE";
    @FindViewById(id = R.id.extract)
    private TextView extractTv;
    @FindViewById(id = R.id.pick)
    private TextView pickTv;
    @FindViewById(id = R.id.iv_avatar)
    private ImageView avatarIv;
    @FindViewById(id = R.id.tv_name)
    private TextView nameTv;
    @FindViewById(id = R.id.iv_mg)
    private ImageView levelIv;
    @BindView(R.id.withdraw_layout)
    RelativeLayout withdrawLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Wallet type taken from the TYPE extra. It is sent to takeSonWallet and also decides the
     * analytics event and whether the rule row appears.
     */
    private String type;
    /**
     * Shown when extraction starts and dismissed in the result callback after both success and
     * server error.
     */
    private WaitDialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putinto);
        ButterKnife.bind(this);
        // Same status-bar handling as the exit screen: white bar, light icons, title pushed down
        // by the bar height.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        initUserInfo();
        initData();
    }

    private void initData() {
        waitDialog = new WaitDialog(mActivity);
        Intent intent = getIntent();
        // A missing AMOUNT extra is concatenated as the text "null".
        extractTv.setText("当前可提取" + intent.getStringExtra(AMOUNT) + "cbit");
        type = getIntent().getStringExtra(TYPE);
        // For any other type the rule row keeps the visibility set in the layout.
        if("pos".equals(type) || "node".equals(type)){
            withdrawLayout.setVisibility(View.VISIBLE);
        }
        pickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitDialog.show();
                // Sends the type exactly as received from the intent.
                NodeBo.takeSonWallet(type, new NewResultCallBack() {
                    @Override
                    public void onResultSuccess(int code, CurrentBean bean) {
                        if(bean.isSuccess()){
                            // Event per type: "pos" records withdraw_pos; "node" and
                            // "withdraw_merchant" both record withdraw_node; "merchant_bus"
                            // records withdraw_MerchantBusiness; "invitation_reward" records
                            // withdraw_invite. Any other type records none.
                            if("pos".equals(type)){
                                //友盟统计
                                UmengUtil.recordEvent("withdraw_pos");
                            }else if ("node".equals(type)){
                                //友盟统计
                                UmengUtil.recordEvent("withdraw_node");
                            }else if("withdraw_merchant".equals(type)){
                                //友盟统计
                                UmengUtil.recordEvent("withdraw_node");
                            }else if("merchant_bus".equals(type)){
                                //友盟统计
                                UmengUtil.recordEvent("withdraw_MerchantBusiness");
                            }else if("invitation_reward".equals(type)){
                                //友盟统计
                                UmengUtil.recordEvent("withdraw_invite");
                            }
                            PrintUtil.toastMakeText("提取成功");
                            // Also closes the NodeRewardActivity tracked by ActivityManager before
                            // finishing this one.
                            ActivityManager.getActivity().finish(NodeRewardActivity.class);
                            finish();
                        }else{
                            PrintUtil.toastMakeText(bean.getErrorMsg());
                        }
                        // Runs after either branch, so the wait dialog closes whatever the server
                        // answered.
                        waitDialog.dismiss();
                    }
                });
            }
        });
    }

    private void initUserInfo() {
        // Fills avatar, name and level badge from the parsed UserInfo; nothing changes when the
        // request reports failure.
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    // Logs the raw data before parsing.
                    PrintUtil.log("data：" + bean.getData());
                    UserInfo userInfo = JSONUtil.getObj(String.valueOf(bean.getData()), UserInfo.class);
                    if(!TextUtils.isEmpty(userInfo.getAvatar())){
                        GeekBitmap.display(mActivity, avatarIv, "http://cupidimg.oss-cn-hangzhou.aliyuncs.com/"+userInfo.getAvatar());
                    }
                    nameTv.setText(userInfo.getNickName());
                    int nodeId = userInfo.getNodeId();
                    String isNodeNeedCount = userInfo.getIsNodeNeedCount();
                    // Same badge choice as the exit screen: 1 shows pick_ones; 2 to 4 show the
                    // pick_ image only when isNodeNeedCount is "y", otherwise the node_ image;
                    // other ids leave it unchanged.
                    if (1 == nodeId)
                        levelIv.setImageResource(R.mipmap.pick_ones);
                    else if (2 == nodeId){
                        if("y".equals(isNodeNeedCount))
                            levelIv.setImageResource(R.mipmap.pick_two);
                        else
                            levelIv.setImageResource(R.mipmap.node_six);
                    } else if (3 == nodeId){
                        if("y".equals(isNodeNeedCount))
                            levelIv.setImageResource(R.mipmap.pick_three);
                        else
                            levelIv.setImageResource(R.mipmap.node_nine);
                    }else if (4 == nodeId){
                        if("y".equals(isNodeNeedCount))
                            levelIv.setImageResource(R.mipmap.pick_four);
                        else
                            levelIv.setImageResource(R.mipmap.node_eight);
                    }
                }
            }
        });
    }

    @OnClick(R.id.withdraw_layout)
    public void onViewClicked() {
        // setClass retargets this activity's own launching intent, so WithdrawRuleActivity
        // receives the same AMOUNT and TYPE extras.
        Intent intent = getIntent();
        intent.setClass(mActivity, WithdrawRuleActivity.class);
        startActivity(intent);
    }
}
