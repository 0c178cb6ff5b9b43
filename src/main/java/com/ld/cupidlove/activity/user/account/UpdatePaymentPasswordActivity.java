package com.ld.cupidlove.activity.user.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.custom.PasswordInputView;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.alranex.android.geek.utils.PrintUtil;

/**
 * 设置/修改支付密码：输入密码
 * <p>
 * A user with a payment password first enters the old one here; once the server accepts it this
 * screen opens again with it as OLD_PASSWORD and asks for the new one. The new password goes on to
 * AginPaymentPasswordActivity, which sets or resets it and then closes every instance of this
 * screen.
 */
public class UpdatePaymentPasswordActivity extends NewBaseActivity {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.btn_go)
    Button btnGo;

    /**
     * The verified old password, or null while setting a first one or entering the old one.
     */
    private String oldPwd;

    /**
     * True on the step that asks for the old password.
     */
    private boolean isCheckOld;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatepaymentpassword;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initView() {
        // Only set on the second pass, after checkOldPassword has accepted the old password.
        oldPwd = getIntent().getStringExtra("OLD_PASSWORD");
        UserInfo user = UserCache.getUser();
        // isPayPwd "y" means the user already has a payment password.
        isCheckOld = TextUtils.isEmpty(oldPwd) && user != null && "y".equals(user.getIsPayPwd());
        // The tip follows the step: the old password when one exists and none has been verified
        // yet, otherwise the new one.
        tvTips.setText(isCheckOld ? "请输入原支付密码" : "请输入新的支付密码");
        ClickUtils.viewClick(btnGo, view -> next());
    }

    @Override
    public void initData() {

    }

    private void next() {
        // Trimmed so an entry of only spaces counts as empty.
        String pwd = passwordInputView.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            PrintUtil.toastMakeText("请输入支付密码");
            return;
        }
        // Only the old-password step talks to the server here; the new password is sent on without
        // a check.
        if (isCheckOld) {
            checkOldPassword(pwd);
        } else {
            Intent intent = new Intent(mActivity, AginPaymentPasswordActivity.class);
            intent.putExtra("NEW_PASSWORD", pwd);
            // Null when the user has no payment password yet.
            intent.putExtra("OLD_PASSWORD", oldPwd);
            startActivity(intent);
        }
    }

    /**
     * 校验原支付密码
     */
    private void checkOldPassword(String pwd) {
        showWaitDialog();
        // On success a fresh instance of this screen is opened instead of changing this one's
        // state, so this one stays underneath.
        UserBo.verCode(pwd, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean bean) {
                // The wait dialog is closed before the result is read, so it goes away on either
                // outcome.
                dismissWaitDialog();
                if (bean.isSuccess()) {
                    Intent intent = new Intent(mActivity, UpdatePaymentPasswordActivity.class);
                    intent.putExtra("OLD_PASSWORD", pwd);
                    startActivity(intent);
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }
}
