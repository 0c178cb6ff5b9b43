/*
 * Lets a merchant leave merchant status. On creation it starts two requests, one for the user's
 * profile and one for the merchant wallet amount, and their replies fill the name, avatar, level
 * badge and amount views. Views are bound by ButterKnife in onCreate, so the view fields can only
 * be used after ButterKnife.bind. Tapping the go button opens a confirmation dialog. Confirming
 * sends the exit request behind a wait dialog, and on success MerchantDetailsActivity and this
 * screen are closed.
 */
package com.ld.cupidlove.activity.merchant;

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
 * 退出商户
 */
public class OutMerchantActivity extends BaseActivity
{
    /**
     * Bound only to btn_go, so the switch has a single case; clicks arrive through the debouncing
     * listener installed by the binding class.
     */
    @OnClick(R.id.btn_go)
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.btn_go:
                //退出
                showDialog();
                break;
        }
    }

    /**
     * These view fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Level badge, chosen from nodeId and isNodeNeedCount in getUserInfo.
     */
    @BindView(R.id.iv_mg)
    ImageView levelIv;
    /**
     * Shows the amount returned by getAmount.
     */
    @BindView(R.id.tv_je)
    TextView freezeBalanceTv;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_out);
        // Must run before titleLayout is touched below, because the view fields stay null until
        // bind assigns them.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        waitDialog = new WaitDialog(mActivity);
        // The two requests are started back to back. Each callback writes only its own views, so
        // the order of their replies does not matter.
        getAmount();
        getUserInfo();
    }

    /**
     * 用户信息
     */
    private void getUserInfo()
    {
        UserBo.getInfo(new NewResultCallBack()
        {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean)
            {
                if (currentBean.isSuccess()) {
                    UserInfo userInfo = JSONUtil.getObj(String.valueOf(currentBean.getData()), UserInfo.class);
                    if (userInfo != null) {
                        tvName.setText(userInfo.getNickName());
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            GeekBitmap.display(mActivity, ivAvatar, "http://avatars.example/" + userInfo.getAvatar());
                        }
                        //商户等级
                        int nodeId = userInfo.getNodeId();
                        String isNodeNeedCount = userInfo.getIsNodeNeedCount();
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

    private void getAmount()
    {
        //type 商户：merchant
        UserBo.getWalletOutInfo("merchant", new NewResultCallBack()
        {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean)
            {
                if (currentBean.isSuccess()) {
                    String data = currentBean.getDataString();
                    if (!TextUtils.isEmpty(data)) {
                        // The string must be a decimal number, or the BigDecimal constructor
                        // throws NumberFormatException. stripTrailingZeros drops fraction padding
                        // and toPlainString avoids exponent form, so "12.500" becomes "12.5" and
                        // "100.00" becomes "100" rather than "1E+2".
                        BigDecimal decimal = new BigDecimal(data);
                        String result = decimal.stripTrailingZeros().toPlainString();
                        freezeBalanceTv.setText(result + "cbit");
                    }
                }
            }
        });
    }

    /**
     * Confirmation step before outMerchant; cancelling only dismisses the dialog and sends no
     * request.
     */
    private void showDialog()
    {
        new AlertDialog.Builder(mActivity).setMessage("退出商户您的商户所有的权益和收益都将会消失，确认是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                //退出商户
                outMerchant();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).show();
    }

    private void outMerchant()
    {
        // Shown before the request and dismissed after either outcome.
        waitDialog.show();
        UserBo.outMerchant(new NewResultCallBack()
        {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean)
            {
                if (currentBean.isSuccess()) {
                    PrintUtil.toastMakeText("退出商户成功");
                    // On success MerchantDetailsActivity is asked to finish through
                    // ActivityManager, and then this activity finishes itself.
                    ActivityManager.getActivity().finish(MerchantDetailsActivity.class);
                    finish();
                } else {
                    // On failure the error message from the response is shown and the screen stays
                    // open, so the user can confirm again.
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });
    }
}
