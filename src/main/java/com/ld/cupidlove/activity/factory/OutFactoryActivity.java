/*
 * Screen for leaving the factory role, which the dialog text warns removes all of its rights and
 * earnings. onCreate binds views, moves the title below the status bar and sends two independent
 * requests: one for the frozen amount shown in freezeBalanceTv, one for the profile that fills the
 * name, avatar and level icon. Tapping btn_go opens a confirmation dialog, and only its positive
 * button calls outMerchant. outMerchant shows waitDialog, asks the server to leave and, on
 * success, closes FactoryDetailsActivity and then this screen. Every response arrives in
 * NewResultCallBack.onResultSuccess and is checked with CurrentBean.isSuccess before any view is
 * touched.
 */
package com.ld.cupidlove.activity.factory;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.math.BigDecimal;

/**
 * 退出厂家
 */
public class OutFactoryActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_mg)
    ImageView levelIv;
    @BindView(R.id.tv_je)
    TextView freezeBalanceTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Created once in onCreate and shown only while the leave request in outMerchant is pending.
     */
    private WaitDialog waitDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_out);
        // Must run right after setContentView, because it fills the @BindView fields and wires
        // btn_go, and every later step reads those fields.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 沉浸式透明状态栏
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            // The top margin equals the status bar height, so the title sits below the bar instead
            // of under it. The cast requires titleLayout's parent to be a LinearLayout.
            titleLayoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(titleLayoutParams);
            // 状态栏颜色和状态栏字体颜色
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        waitDialog = new WaitDialog(mActivity);

        // The two requests do not depend on each other and may return in either order; each
        // callback updates only its own views.
        getAmount();
        getUserInfo();
    }

    @OnClick({R.id.btn_go})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Guard keeps the handler tied to btn_go even if more ids are bound to it.
        if (id != R.id.btn_go) {
            return;
        }
        showDialog();
    }

    /**
     * 查询用户详情
     */
    private void getUserInfo() {
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    // data is turned into a string and parsed as UserInfo; a null result leaves
                    // every profile view as it was.
                    UserInfo userInfo = JSONUtil.getObj(String.valueOf(currentBean.getData()), UserInfo.class);
                    if (userInfo != null) {
                        tvName.setText(userInfo.getNickName());
                        // An empty avatar path skips loading and leaves ivAvatar unchanged.
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            //加载头像
                            GeekBitmap.display(mActivity, ivAvatar, "http://img-bucket.example/" + userInfo.getAvatar());
                        }
                        // The level icon depends on nodeId and, for ids 2 to 4, on whether
                        // isNodeNeedCount is exactly "y". For example, nodeId 3 with "y" shows
                        // pick_three, while "n" or null shows node_nine. nodeId 1 ignores the
                        // flag, and any other id leaves levelIv unchanged.
                        int nodeId = userInfo.getNodeId();
                        String isNodeNeedCount = userInfo.getIsNodeNeedCount();
                        //等级节点
                        if (1 == nodeId) {
                            levelIv.setImageResource(R.mipmap.pick_ones);
                        } else if (2 == nodeId) {
                            if ("y".equals(isNodeNeedCount)) {
                                levelIv.setImageResource(R.mipmap.pick_two);
                            } else {
                                levelIv.setImageResource(R.mipmap.node_six);
                            }

                        } else if (3 == nodeId) {
                            if ("y".equals(isNodeNeedCount)) {
                                levelIv.setImageResource(R.mipmap.pick_three);
                            } else {
                                levelIv.setImageResource(R.mipmap.node_nine);
                            }
                        } else if (4 == nodeId) {
                            if ("y".equals(isNodeNeedCount)) {
                                levelIv.setImageResource(R.mipmap.pick_four);
                            } else {
                                levelIv.setImageResource(R.mipmap.node_eight);
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * 冻结Cbit
     */
    private void getAmount() {
        UserBo.getWalletOutInfo("supply", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    String amount = currentBean.getDataString();
                    if (!TextUtils.isEmpty(amount)) {
                        // BigDecimal keeps the exact value. stripTrailingZeros plus toPlainString
                        // drops padding zeros without switching to scientific notation: "12.500"
                        // shows as "12.5cbit", and "100.00", which strips to 1E+2, shows as
                        // "100cbit". An empty amount leaves the text as it was.
                        BigDecimal cNumBigDecimal = new BigDecimal(amount);
                        String cNumStr = cNumBigDecimal.stripTrailingZeros().toPlainString();
                        freezeBalanceTv.setText(cNumStr + "cbit");
                    }
                }
            }
        });
    }

    private void showDialog() {
        // Leaving is triggered only from the positive button; the negative button just closes the
        // dialog.
        new AlertDialog.Builder(mActivity).setMessage("退出厂家您的厂家所有的权益和收益都将会消失，确认是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // outMerchant shows its own waitDialog, so the confirmation can close as soon as
                // the request is sent; the result comes later through the callback.
                outMerchant();
                dialogInterface.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * 退出厂家
     */
    private void outMerchant() {
        waitDialog.show();
        UserBo.outMerchant(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    PrintUtil.toastMakeText("退出厂家成功");
                    // Closes FactoryDetailsActivity through the app's ActivityManager before
                    // finishing this screen, so the user is not returned to that detail page.
                    ActivityManager.getActivity().finish(FactoryDetailsActivity.class);
                    finish();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                // Placed after both branches so the wait dialog closes whether the server accepted
                // or refused.
                waitDialog.dismiss();
            }
        });
    }
}
