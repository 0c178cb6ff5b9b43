/*
 * Collects and checks the first registration data before moving on. The send-code link checks the
 * phone and asks the server for a "register" code, starting a 60-second countdown only when the
 * server accepts. The next button checks phone, code, password length and the repeat in that
 * order, stopping at the first failure with its own toast, and passes all four values to
 * NextRegisterActivity. checkPhone is shared by both paths.
 */
package com.ld.cupidlove.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.JudgeUtil;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

/**
 * First registration step: phone, SMS code and password. NextRegisterActivity takes them on with
 * the nickname and gender and registers; the server checks the code there.
 */
public class RegisterActivity extends BaseActivity {

    @FindViewById(id = R.id.et_phone)
    private EditText etPhone;
    @FindViewById(id = R.id.et_code)
    private EditText etCode;
    @FindViewById(id = R.id.tv_send_code)
    private TextView tvSendCode;
    @FindViewById(id = R.id.et_pwd)
    private EditText etPwd;
    @FindViewById(id = R.id.et_pwd_again)
    private EditText etPwdAgain;
    @FindViewById(id = R.id.btn_next)
    private View btnNext;

    /**
     * Created once in onCreate with tvSendCode; started only after a code request succeeds.
     */
    private GeekCountDownTimer geekCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // 60 s before another code can be asked for.
        geekCountDownTimer = new GeekCountDownTimer(60000, 1000, tvSendCode);
        tvSendCode.setOnClickListener(v -> sendCode());
        btnNext.setOnClickListener(v -> next());
    }

    /**
     * The phone checks of LoginActivity; true when the number can be used.
     */
    private boolean checkPhone(String phone) {
        if (JudgeUtil.isNull(phone)) {
            showToast("手机号码不能为空");
            return false;
        }
        if (!JudgeUtil.isPhone(phone)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // An invalid phone stops here with checkPhone's toast, before any request or wait dialog.
        if (!checkPhone(phone)) {
            return;
        }
        showWaitDialog();
        UserBo.getCode(phone, "register", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean bean) {
                dismissWaitDialog();
                if (bean.isSuccess()) {
                    PrintUtil.toastMakeText("验证码已发送，请注意查收");
                    // A failed request leaves the timer idle, so the user can ask again at once.
                    geekCountDownTimer.start();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    private void next() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        String confirmPassword = etPwdAgain.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // The code is only checked for presence here.
        if (JudgeUtil.isNull(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (JudgeUtil.isNull(password)) {
            showToast("密码不能为空");
            return;
        }
        // A true result from JudgeUtil.isPass is treated as a password that is too short.
        if (JudgeUtil.isPass(password)) {
            showToast("密码不能少于6位");
            return;
        }
        // Both passwords are compared after trimming, so they still match when only surrounding
        // spaces differ.
        if (!password.equals(confirmPassword)) {
            showToast("密码不一致");
            return;
        }
        Intent intent = new Intent(mActivity, NextRegisterActivity.class);
        intent.putExtra("mobile", phone);
        intent.putExtra("code", code);
        intent.putExtra("password", password);
        intent.putExtra("confirmPassword", confirmPassword);
        // This screen is not finished, so going back from the next step shows the filled-in fields
        // again.
        startActivity(intent);
    }
}
