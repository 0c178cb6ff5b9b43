/*
 * Shows the screen for leaving a node and carries out the exit request. onCreate binds views,
 * moves the title bar below the status bar and reads the cached token. It then starts two
 * independent requests: one fills the exit amount, the other fills name, avatar and level badge.
 * Each writes different views, so they may finish in either order. The button opens a confirmation
 * dialog; confirming sends the token through OutNodePresenterImp, and the inner OutNode class
 * receives the result and closes this screen and NodeDetailsActivity on success.
 */
package com.ld.cupidlove.activity.node;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.presenter.OutNodePresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.math.BigDecimal;

/**
 * 退出节点
 */

public class OutNodeActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_mg)
    ImageView levelIv;
    @BindView(R.id.tv_je)
    TextView freezeBalanceTv;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.iv_sj)
    ImageView ivSj;
    @BindView(R.id.iv_zs)
    ImageView ivZs;
    @BindView(R.id.iv_hg)
    ImageView ivHg;
    @BindView(R.id.tv_tq)
    TextView tvTq;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Built in onCreate with an OutNode instance as its result callback; it must exist before the
     * dialog's confirm button can be pressed.
     */
    private OutNodePresenterImp outNodePresenterImp;
    /**
     * Read once from StringCache under "token" in onCreate and sent unchanged as the only field of
     * the exit request.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outnode);
        ButterKnife.bind(this);
        // From API 21 the status bar is coloured white with light-mode icons, so the title bar
        // gets a top margin equal to the status bar height. The cast requires titleLayout's parent
        // to be a LinearLayout, otherwise it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        outNodePresenterImp = new OutNodePresenterImp(new OutNodeActivity.OutNode());
        token = StringCache.get("token");
        getAmount();
        getUserInfo();
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        // Only btn_go is bound to this handler, so each tap reaches the dialog.
        if(view.getId() == R.id.btn_go){
            showDialog();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Parses the response data as JSON into UserInfo; nothing on screen changes when the
        // request reports failure or parsing yields null.
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    UserInfo userInfo = JSONUtil.getObj(String.valueOf(bean.getData()), UserInfo.class);
                    if (userInfo != null) {
                        tvName.setText(userInfo.getNickName());
                        if(!TextUtils.isEmpty(userInfo.getAvatar())){
                            // The avatar field holds a relative path appended to a fixed image
                            // base; when it is empty the ImageView keeps what the layout gave it.
                            GeekBitmap.display(mActivity, ivAvatar, "http://cupidimg.oss-cn-hangzhou.aliyuncs.com/" + userInfo.getAvatar());
                        }
                        // Badge choice: nodeId 1 always shows pick_ones; for 2 to 4 the pick_
                        // image is used only when isNodeNeedCount is exactly "y", otherwise the
                        // node_ image. For example, nodeId 3 with "n" or null shows node_nine, and
                        // any other nodeId, including 0, leaves the badge unchanged.
                        int nodeId = userInfo.getNodeId();
                        String isNodeNeedCount = userInfo.getIsNodeNeedCount();
                        if (1 == nodeId)
                            levelIv.setImageResource(R.mipmap.pick_ones);
                        else if (2 == nodeId) {
                            if ("y".equals(isNodeNeedCount))
                                levelIv.setImageResource(R.mipmap.pick_two);
                            else
                                levelIv.setImageResource(R.mipmap.node_six);
                        } else if (3 == nodeId) {
                            if ("y".equals(isNodeNeedCount))
                                levelIv.setImageResource(R.mipmap.pick_three);
                            else
                                levelIv.setImageResource(R.mipmap.node_nine);
                        } else if (4 == nodeId) {
                            if ("y".equals(isNodeNeedCount))
                                levelIv.setImageResource(R.mipmap.pick_four);
                            else
                                levelIv.setImageResource(R.mipmap.node_eight);
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取节点退出金额
     */
    private void getAmount() {
        // Asks for the amount of the "node" wallet; an empty data string leaves the amount view as
        // it was.
        UserBo.getWalletOutInfo("node", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    String dataString = bean.getDataString();
                    if (!TextUtils.isEmpty(dataString)) {
                        // BigDecimal trims the trailing zeros without exponent notation: "12.500"
                        // becomes "12.5cbit", and "100.00" strips to 1E+2 but prints as "100cbit".
                        // Data that is not a number throws NumberFormatException.
                        freezeBalanceTv.setText(new BigDecimal(dataString).stripTrailingZeros().toPlainString() + "cbit");
                    }
                }
            }
        });
    }

    /**
     * The warning says every right and earning of the user's lower nodes will be lost; only the
     * positive button sends the request.
     */
    private void showDialog() {
        new AlertDialog.Builder(this).setMessage("退出节点您的下线节点所有的权益和收益都将会消失，确认是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                // The request is asynchronous, so the dialog closes at once and the outcome is
                // handled later in OutNode.
                outNodePresenterImp.mPresenter(jsonObject);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Receives the exit result; retCode "0" counts as success.
     */
    private class OutNode implements MContant.BackResult<CurrentBean> {

        @Override
        public void success(CurrentBean data) {
            // On success an "exitNode" analytics event is recorded and a toast shown. Any other
            // code shows the server's error message, and null data does nothing.
            if (data != null && data.getRetCode().equals("0")) {
                //友盟统计
                UmengUtil.recordEvent("exitNode");
                PrintUtil.toastMakeText("退出节点成功");
                // Also closes the NodeDetailsActivity tracked by ActivityManager, so going back
                // does not return to it.
                ActivityManager.getActivity().finish(NodeDetailsActivity.class);
                finish();
            } else if (data != null) {
                Toast.makeText(getBaseContext(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Failures such as network errors are ignored: no message is shown and the screen stays
         * open.
         */
        @Override
        public void fail(Throwable data) {
        }
    }
}
