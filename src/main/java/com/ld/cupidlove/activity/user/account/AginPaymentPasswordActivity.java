/*
 * Second step of setting or changing the payment password: the user enters the password again, and
 * the first entry arrives as the NEW_PASSWORD extra. The go button picks one of two server paths
 * by whether an OLD_PASSWORD extra is present. Without it, the token, the first entry and the
 * confirmation go to PayPwdPresenterImp, whose result arrives in the PayPwd callback. With it,
 * UserBo.resetPassword is called with the old, new and confirmation values. Both paths show the
 * wait dialog first, and on success they close this page and any open
 * UpdatePaymentPasswordActivity and record an analytics event.
 */
package com.ld.cupidlove.activity.user.account;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.main.Main_MyFragment;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.custom.PasswordInputView;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.SetPasswordBean;
import com.ld.cupidlove.presenter.PayPwdPresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.PrintUtil;

/**
 * 二次确认密码
 */
public class AginPaymentPasswordActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Read from the NEW_PASSWORD extra in onCreate and sent as the new password on both paths.
     */
    private String pwd;// 第一次输入的密码
    /**
     * Refreshed from the input view on each go click, just before a request is sent.
     */
    private String qrpwd;
    private PayPwdPresenterImp payPwdPresenterImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aginpaymentpassword);
        ButterKnife.bind(this);

        // From API 21 the title bar is pushed down by the status bar height, and the status bar
        // turns white in light mode. The cast requires titleLayout's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
             LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            mLayoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(mLayoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        pwd = getIntent().getStringExtra("NEW_PASSWORD");
        payPwdPresenterImp = new PayPwdPresenterImp(new PayPwd());
    }

    @OnClick({R.id.iv_back, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go:
                updatePassword();
                break;
        }
    }

    /**
     * 密码判断
     */
    private void updatePassword() {
        // The extra is read on each click rather than stored, and both null and empty count as
        // absent.
        String oldPwd = getIntent().getStringExtra("OLD_PASSWORD");//	原密码
        //没有原密码时设置新密码，否则重置
        if (TextUtils.isEmpty(oldPwd)) {
            setPassword();
        } else {
            resetPasssword(oldPwd);
        }
    }

    /**
     * 重置新密码
     */
    private void resetPasssword(String oldPwd) {
        qrpwd = passwordInputView.getText().toString().trim();
        showWaitDialog();
        // The callback dismisses the wait dialog in both branches, after its toast.
        UserBo.resetPassword(oldPwd, pwd, qrpwd, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int i, CurrentBean bean) {
                if (bean.isSuccess()) {
                    PrintUtil.toastMakeText("重置支付密码成功");
                    // Closes any open UpdatePaymentPasswordActivity as well, so it does not stay
                    // on the back stack after this page finishes.
                    ActivityManager.getActivity().finish(UpdatePaymentPasswordActivity.class);
                    finish();
                    UmengUtil.recordEvent("changePayPwd");
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
                dismissWaitDialog();
            }
        });
    }

    /**
     * 设置新密码
     */
    private void setPassword() {
        qrpwd = passwordInputView.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        String token = StringCache.get("token");
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("password", pwd);
        jsonObject.addProperty("confirmPwd", qrpwd);
        showWaitDialog();
        // The presenter receives the token, the first entry and the confirmation; its outcome
        // arrives in PayPwd.
        payPwdPresenterImp.mPresenter(token, pwd, qrpwd);
    }

    private class PayPwd implements MContant.BackResult<CurrentBean<SetPasswordBean>> {
        @Override
        public void success(CurrentBean<SetPasswordBean> Bean) {
            // Dismissed first so the dialog closes whatever the result.
            dismissWaitDialog();
            // Success needs a non-null bean whose retCode equals "0".
            if (Bean != null && Bean.getRetCode().equals("0")) {
                PrintUtil.toastMakeText("设置支付密码成功");
                ActivityManager.getActivity().finish(UpdatePaymentPasswordActivity.class);
                // Only the set path posts SETTING_PWD_SUCCESS to Main_MyFragment; the reset path
                // does not.
                EventMsgManger.getInstance().postMsg(Main_MyFragment.class, EventMsgManger.SETTING_PWD_SUCCESS);
                finish();
                UmengUtil.recordEvent("setPayPwd");
            } else {
                Toast.makeText(getBaseContext(), Bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * A failed request only closes the dialog, and the page stays open for another try.
         */
        @Override
        public void fail(Throwable error) {
            dismissWaitDialog();
        }
    }
}
